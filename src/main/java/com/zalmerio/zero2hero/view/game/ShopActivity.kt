/*
 * Runs the in-game shop screen: a vertical scroll of sections (rewarded ads, boosters, money,
 * chips, salary, elixir), each a header view followed by a three-column grid, with a tab strip
 * above that follows the scroll position. onCreate builds the sections, registers for rewarded-ad
 * availability and booster changes, and pauses the game engine; finish() resumes it and onDestroy
 * unregisters. The preventTabAutoCheck flag is shared by the scroll listener, the tab delegate,
 * setupTabs and scroll(), so that a tab picked in code does not start a scroll and a scroll in
 * code does not reselect tabs. The megabonus item is blocked until a timestamp kept in the session
 * settings has passed, and a Timer rebuilds the ads block when it expires.
 */
package com.zalmerio.zero2hero.view.game

import android.app.AlertDialog
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.DisplayCutout
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import com.google.android.material.snackbar.Snackbar
import com.zalmerio.zero2hero.R
import com.zalmerio.zero2hero.databinding.ActivityStoreBinding
import com.zalmerio.zero2hero.engine.LifeEngine
import com.zalmerio.zero2hero.manager.BoosterPacksManager
import com.zalmerio.zero2hero.manager.GameManager
import com.zalmerio.zero2hero.manager.Pack
import com.zalmerio.zero2hero.manager.PackType
import com.zalmerio.zero2hero.manager.ads.AdsManager
import com.zalmerio.zero2hero.manager.analytics.AnalyticsManager
import com.zalmerio.zero2hero.manager.inapp.Product
import com.zalmerio.zero2hero.manager.inapp.PurchaseManager
import com.zalmerio.zero2hero.media.AudioManager
import com.zalmerio.zero2hero.util.SharedPrefsHelper
import com.zalmerio.zero2hero.util.Visuals
import com.zalmerio.zero2hero.view.base.activity.LifeActivityKt
import com.zalmerio.zero2hero.view.base.dialog.DonateForAdDialog
import com.zalmerio.zero2hero.view.base.dialog.DonateForAdDialogListener
import com.zalmerio.zero2hero.view.game.pack.UpgradePackDialog
import com.zalmerio.zero2hero.view.status.IconsTabView
import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask

class ShopActivity : LifeActivityKt(), StatusBarController, IconsTabView.IconsTabDelegate, ShopClickListener, AdsManager.AdAvailabilityListener, BoosterPacksManager.BoostersStateUpdateListener {
    /**
     * The "section" intent extra is read as an ordinal of this enum, so reordering the constants
     * changes which section a caller's number opens.
     */
    enum class ShopSection { ADS, BOOSTERS, MONEY, CHIPS, SALARY, ELIXIR }
    companion object { val REQUEST_CODE = 1 }

    /**
     * Section to jump to on the next resume; scroll() sets it back to null, so the jump happens
     * once.
     */
    var scrollTabStart: ShopSection? = null
    lateinit var binding: ActivityStoreBinding

    override fun isResumable(): Boolean = false
    override fun showPurchases() = false
    override fun showPurchases(section: ShopSection?) = false
    override fun name(): String = "shop"

    /**
     * Filled by prepareRecycler only for sections present in views, so CHIPS has no adapter unless
     * casino_type is 1.
     */
    val adapters = HashMap<ShopSection, RecyclerView.Adapter<*>>()
    /**
     * Each entry is header first and RecyclerView last; scrolling targets the first view and
     * prepareRecycler casts the last one.
     */
    val views = HashMap<ShopSection, List<View>>()
    /**
     * Scroll handlers walk sections in this order and select the first whose header is at or below
     * the scroll offset, so the order decides which tab wins.
     */
    val keys = listOf(ShopSection.ADS, ShopSection.BOOSTERS, ShopSection.MONEY, ShopSection.SALARY, ShopSection.ELIXIR, ShopSection.CHIPS)
    /**
     * Maps tab index to section; setupTabs rebuilds it whenever the boosters tab appears or
     * disappears.
     */
    var tabsKey = arrayListOf(ShopSection.ADS)
    /**
     * True while a scroll or tab change is made in code; cleared by the scroll-stopped listener.
     */
    private var preventTabAutoCheck = false

    /**
     * Pending megabonus re-check; onPause cancels it and onResume arms it again through
     * checkMegabonusTime.
     */
    var timer: Timer? = null
    /**
     * False while the megabonus cooldown timestamp is still in the future.
     */
    var enabledMegabonus = false
    var enabledBoosters = false

    /**
     * Set together in fetchSaleProduct's success callback; a non-null saleProduct stops further
     * fetches and adds the SALES item.
     */
    var saleProduct: Product? = null
    var originalProduct: Product? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStoreBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ButterKnife.bind(this)
        tuneForAspect()
        val intent = intent
        if (intent != null) {
            // -1 means no section was requested; any other value must be a valid ordinal, e.g. 2
            // opens MONEY.
            val section = intent.getIntExtra("section", -1)
            if (section >= 0) {
                scrollTabStart = ShopSection.values()[section]
            }
        }

        val adsManager = LifeEngine.getSharedEngine(this).getAdsManager(this)
        adsManager.addRewardedAdAvailabilityListener(this)

        setupUI()

        // onChangedActiveBoosters casts adapters[BOOSTERS] with no null check, so setupUI must
        // have created the adapters before this listener can fire.
        BoosterPacksManager.getSharedManager(this).addBoostersListener(this)

        // Pairs with the resume in finish(); the game stays paused for as long as the shop is
        // open.
        LifeEngine.getSharedEngine(this).pause()
        Log.d("SHOP_STATUS", "ON PAUSE")

        AnalyticsManager.getInstance().startTimeEvent(this, name())
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        BoosterPacksManager.getSharedManager(this).removeBoostersListener(this)
        LifeEngine.getSharedEngine(this).getAdsManager(this).removeListener(this)
    }

    /**
     * Runs the pending section jump, starts the megabonus timer if cooling down, rebuilds the ads
     * block, and retries the sale offer if it was not loaded yet.
     */
    override fun onResume() {
        super.onResume()
        scroll()
        checkMegabonusTime()
        updateAdsBlock(LifeEngine.getSharedEngine(this).getAdsManager(this).isRewardedAdAvailable)
        fetchSaleProduct()
    }

    /**
     * State for the five-finger gesture; touchInterval is the longest gap in milliseconds allowed
     * between counted lifts.
     */
    var touchesCount = 0
    var touchTime: Long = 0L
    var isHandled = false
    val touchInterval: Int = 1200

    /**
     * Each new ACTION_DOWN clears isHandled; once a second pointer lands, the rest of that gesture
     * is consumed and never reaches child views. A lift with five pointers down counts when it
     * comes within 1200 ms of the previous one: lifts at 0, 800, 1500, 2100 and 2900 ms reach five
     * and toggle logging, while a gap of 1300 ms resets the count to zero without counting that
     * lift.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        event?.let {
            val time = System.currentTimeMillis()
            val action = it.actionMasked
            if (action == MotionEvent.ACTION_DOWN) {
                isHandled = false
            }
            if (action == MotionEvent.ACTION_POINTER_DOWN && it.pointerCount > 1) {
                isHandled = true
            }

            // five taps with five fingers toggle purchase logging
            if (action == MotionEvent.ACTION_POINTER_UP && it.pointerCount == 5) {
                isHandled = true
                if (touchesCount == 0 || (time - touchTime) < touchInterval) {
                    touchTime = time
                    touchesCount++

                    if (touchesCount == 5) {
                        // Holds "logging currently enabled"; storing it as the disable flag flips
                        // the setting, and the message names the new state.
                        val logPurchases = !SharedPrefsHelper.isDisabledLogPurchases(this)
                        Snackbar.make(binding.constraintRoot, if (logPurchases) "Purchase log DISABLED" else "Purchase log ENABLED", Snackbar.LENGTH_SHORT).show()
                        SharedPrefsHelper.setDisableLogPurchases(this, logPurchases)
                        touchesCount = 0
                        touchTime = 0L
                    }
                } else {
                    touchesCount = 0
                    touchTime = 0L
                }

                return true
            }
        }

        if (isHandled) {
            return true
        }

        return super.dispatchTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return super.onTouchEvent(event)
    }

    /**
     * A missing session leaves the flags as they are, and a stored value that is not a Long counts
     * as no cooldown. With the timestamp 30 000 ms ahead, the timer fires after 30 000 ms; the
     * second check then finds the time past and enables the megabonus. The WeakReference keeps the
     * pending task from holding the activity, and the ads rebuild is posted to a view because
     * TimerTask runs off the main thread.
     */
    fun checkMegabonusTime() {
        getEngine()?.session?.settings?.let { settings ->
            val timestamp = settings.getValue("shop_megabonus_receive_time") as? Long
            val currentTime = System.currentTimeMillis()
            if (timestamp != null && timestamp > currentTime) {
                // disabled, but you can wait
                enabledMegabonus = false

                timer = Timer()
                val reference = WeakReference(this)
                timer?.schedule(object : TimerTask() {
                    override fun run() {
                        val activity = reference.get()
                        if (activity != null) {
                            activity.timer = null
                            activity.checkMegabonusTime()
                            activity.binding.contentScroll.post {
                                updateAdsBlock(LifeEngine.getSharedEngine(activity).getAdsManager(activity).isRewardedAdAvailable)
                            }
                        }
                    }
                }, timestamp - currentTime)

            } else {
                // enabled
                enabledMegabonus = true
            }
        }
    }

    override fun onPause() {
        super.onPause()
        timer?.cancel()
        timer = null
    }

    /**
     * The ratio sets the status bar pager's width to height, so on tablets it is 7:1 and shorter
     * for its width than the phone's 5:1; on tablets the guidelines also narrow the content.
     */
    private fun tuneForAspect() {
        if (binding.constraintRoot == null) {
            Log.i("Base Mod Activity", "Root view is null, cannot tune for tablet")
            return
        }

        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.constraintRoot)

        val heightConstraintValue = if (Visuals.isTablet()) "7:1" else "5:1"
            constraintSet.setDimensionRatio(binding.statusBarPager.id, heightConstraintValue)
        constraintSet.applyTo(binding.constraintRoot)

        if (Visuals.isTablet()) {
            binding.guidelineVLeft.setGuidelinePercent(Visuals.TABLET_LEFT_GUIDELINE)
            binding.guidelineVRight.setGuidelinePercent(Visuals.TABLET_RIGHT_GUIDELINE)
        }
    }

    /**
     * Only sections present in views get a recycler, an adapter and scroll tracking; with
     * casino_type other than 1 the chips views are hidden and left out.
     */
    protected fun setupUI() {
        val backClicked: View.OnClickListener = View.OnClickListener {
            onBackClicked()
        }

        binding.toolbar.backButton.let {
            it.setOnClickListener(backClicked)
        }
        binding.toolbar.backTapArea.let {
            it.setOnClickListener(backClicked)
        }

        binding.toolbar.titleText?.setText(getString(R.string.label_shop))
        binding.statusBarPager.setup(false)
        binding.titlesTabs.let {
            it.setDelegate(this)
        }

        views[ShopSection.ADS] = listOf(binding.adsOfferHeader, binding.adsOfferRecycle)
        views[ShopSection.BOOSTERS] = listOf(binding.boostersOfferHeader, binding.boostersOfferRecycle)
        views[ShopSection.MONEY] = listOf(binding.moneyHeader, binding.moneyRecycle)
        views[ShopSection.SALARY] = listOf(binding.salaryHeader, binding.salaryRecycle)
        views[ShopSection.ELIXIR] = listOf(binding.elixirHeader, binding.elixirRecycle)

        if (GameManager.getSharedManager().casino_type == 1) {
            views[ShopSection.CHIPS] = listOf(binding.chipsHeader, binding.chipsRecycle)
        }
        else {
            binding.chipsHeader.visibility = View.GONE
            binding.chipsRecycle.visibility = View.GONE
        }

        setupTabs()

        for (e in views) {
            if (enabledBoosters) {
                for (v in e.value) {
                    v.visibility = View.GONE
                }
            }
            // prepareRecycler needs the last view of each entry to be a RecyclerView.
            prepareRecycler(this, e.value.last() as RecyclerView, e.key)
        }

        // The lambda receives the scroll offset. At the bottom the last tab wins: with content
        // 3000 px high, a viewport of 1000 and an offset of 2000, 2000 + 1000 >= 3000. Otherwise,
        // with visible headers at y 0, 600 and 1200 and an offset of 900, the section whose header
        // is at 1200 is selected. The flag is held while selectTab runs so the tab delegate does
        // not answer with a scroll.
        binding.contentScroll.setListener {
            if (preventTabAutoCheck) return@setListener
            preventTabAutoCheck = true
            // A visibility of 0 is View.VISIBLE, so hidden sections such as boosters when disabled
            // are skipped.
            val filteredKeys = keys.filter { k -> adapters[k] != null && views[k]?.firstOrNull()?.visibility == 0 }
            if (it + binding.contentScroll.height >=  binding.contentScroll.getChildAt(0).height) {
                binding.titlesTabs.selectTab(binding.titlesTabs.tabCount - 1)
            } else {
                for (i in filteredKeys.indices) {
                    val item = filteredKeys[i]
                    val topPoint = views[item]?.firstOrNull() ?: return@setListener
                    if (it <= topPoint.y) {
                        val tabIndex = tabsKey.indexOf(item)
                        if (tabIndex in 0 until binding.titlesTabs.tabCount) {
                            binding.titlesTabs.selectTab(tabIndex)
                        }
                        break
                    }
                }
            }

            preventTabAutoCheck = false
        }

        // Ends the block placed by scroll() and tabDidSetWithIndex, so later user scrolling syncs
        // the tabs again.
        binding.contentScroll.setOnScrollStoppedListener {
            preventTabAutoCheck = false
        }
    }

    /**
     * Applies the same tab choice as the scroll listener to the current scrollY, but leaves
     * preventTabAutoCheck alone.
     */
    fun updateCurrentScroll() {
        val currentY = binding.contentScroll.scrollY
        val filteredKeys = keys.filter { k -> adapters[k] != null &&  views[k]?.firstOrNull()?.visibility == 0 }
        if (currentY + binding.contentScroll.height >=  binding.contentScroll.getChildAt(0).height) {
            binding.titlesTabs.selectTab(binding.titlesTabs.tabCount - 1)
        } else {
            for (i in filteredKeys.indices) {
                val item = filteredKeys[i]
                val topPoint = views[item]?.firstOrNull() ?: return
                if (currentY <= topPoint.y) {
                    val tabIndex = tabsKey.indexOf(item)
                    if (tabIndex in 0 until binding.titlesTabs.tabCount) {
                        binding.titlesTabs.selectTab(tabIndex)
                    }
                    break
                }
            }
        }
    }

    /**
     * Only side padding is taken from the cutout's safe insets; top and bottom stay zero.
     */
    override fun adjustForInsets(displayCutout: DisplayCutout) {
        binding.statusBarPager.adjustForInsets(displayCutout)
        binding.constraintRoot.setPadding(displayCutout.safeInsetLeft, 0, displayCutout.safeInsetRight, 0)
    }

    /**
     * The two products are stored only on success; the failure callback is empty, so the SALES
     * item stays absent and the next onResume tries again.
     */
    fun fetchSaleProduct() {
        if (saleProduct != null) return
        val product = PurchaseManager.getSharedManager(this).getDailyOfferProduct()
        val productWithSale = product?.getDailyOfferProduct(this)

        PurchaseManager.getSharedManager(this).retrieveDailyProductInfo(product, productWithSale, {
            originalProduct = product
            saleProduct = productWithSale
            updateAdsBlock(LifeEngine.getSharedEngine(this).getAdsManager(this).isRewardedAdAvailable)
        }, {  })
    }

    /**
     * With no session the shop closes. Items are built in this order: MONEY (always present,
     * enabled by ad availability), SALES when an offer is loaded, then MEGABONUS. The reward sum
     * is truncated to a whole number, e.g. 150.7 is shown as "150".
     */
    fun updateAdsBlock(adsAvailable: Boolean) {
        if (getEngine()?.session == null) {
            onBackClicked()
            return
        }
        val engine = LifeEngine.getSharedEngine(this)
        val sum = engine.adRewardSum(this)
        val sumStr = String.format("%d", sum.toInt())
        val sourceData = ArrayList<ShopAdsItem>()
        sourceData.add(ShopAdsItem(ShopAdsItemType.MONEY, adsAvailable, sumStr))

        if (saleProduct != null) {
            sourceData.add(ShopAdsItem(ShopAdsItemType.SALES, true, null, saleProduct, originalProduct))
        }

        // Enabled only when an ad is available and the cooldown has passed.
        val megabonusItem = ShopAdsItem(ShopAdsItemType.MEGABONUS, (adsAvailable && enabledMegabonus), getString(R.string.donate_for_ad_title))
        val settings = engine.session?.settings
        val megabonusTimeStamp = settings?.getValue("shop_megabonus_receive_time") as? Long
        megabonusTimeStamp?.let {
            val megaInterval = it - System.currentTimeMillis()
            // A countdown is set only when more than a second remains: 5000 ms left gives
            // setupTimer(5000), while 800 ms left shows none.
            if (megaInterval > 1000) {
                megabonusItem.setupTimer(megaInterval)
            }
        }
        sourceData.add(megabonusItem)

        (adapters[ShopSection.ADS] as? ShopAdsRecycleAdapter)?.setupData(sourceData)
        (views[ShopSection.ADS]?.lastOrNull() as? RecyclerView)?.invalidate()
    }

    /**
     * Shows or hides the boosters views, then rebuilds the tabs so the boosters tab matches.
     */
    fun setupBoosters(enable: Boolean) {
        enabledBoosters = enable
        views[ShopSection.BOOSTERS]?.forEach { it.visibility = if (enable) View.VISIBLE else View.GONE }
        setupTabs()
    }

    /**
     * The selected section, not its index, is kept across the rebuild because adding or removing
     * tabs moves the indices.
     */
    fun setupTabs() {
        val currentKey = if (binding.titlesTabs.selectedTabPosition in 0 until tabsKey.size) tabsKey[binding.titlesTabs.selectedTabPosition] else null
        val icons = if (enabledBoosters) arrayListOf(
            R.drawable.ads_button_selector,
            R.drawable.sale_button_selector,
            R.drawable.coins_button_selector,
            R.drawable.salary_button_selector,
            R.drawable.elixir_button_selector
        ) else arrayListOf(
            R.drawable.ads_button_selector,
            R.drawable.coins_button_selector,
            R.drawable.salary_button_selector,
            R.drawable.elixir_button_selector
        )

        // icons and tabsKey must stay parallel, since a tab index from the strip is looked up
        // directly in tabsKey.
        tabsKey = if (enabledBoosters) arrayListOf(
                ShopSection.ADS,
                ShopSection.BOOSTERS,
                ShopSection.MONEY,
                ShopSection.SALARY,
                ShopSection.ELIXIR
            )
        else arrayListOf(
            ShopSection.ADS,
            ShopSection.MONEY,
            ShopSection.SALARY,
            ShopSection.ELIXIR
        )

        if (GameManager.getSharedManager().casino_type == 1) {
            // CHIPS goes right after MONEY: index 3 when BOOSTERS precedes MONEY, index 2 when it
            // does not.
            if (enabledBoosters) {
                icons.add(3, R.drawable.shop_chip_tab_selector)
                tabsKey.add(3, ShopSection.CHIPS)
            } else {
                icons.add(2, R.drawable.shop_chip_tab_selector)
                tabsKey.add(2, ShopSection.CHIPS)
            }
        }

        // Blocks scrolling from any tab callback init triggers while a previous selection is being
        // restored.
        preventTabAutoCheck = (currentKey != null)
        binding.titlesTabs.init(this, icons)
        preventTabAutoCheck = false

        currentKey?.let {
            val selectPos = tabsKey.indexOf(it)
            if (selectPos != -1) {
                binding.titlesTabs.selectTab(selectPos)
            }
        }
    }

    /**
     * Does nothing unless isImmersiveActivityResume() returns true. After 100 ms it smooth-scrolls
     * so the header sits 130 px below the top, and preventTabAutoCheck stays true until the
     * scroll-stopped listener clears it. Exceptions are caught and dropped.
     */
    fun scroll() {
        if (!isImmersiveActivityResume()) return
        scrollTabStart?.let { scrollTab ->
            try {
                val selectPos = tabsKey.indexOf(scrollTab)
                if (selectPos != -1) {
                    binding.titlesTabs.selectTab(selectPos)
                }

                scrollTabStart = null

                views[scrollTab]?.firstOrNull()?.let {
                    preventTabAutoCheck = true
                    binding.contentScroll.postDelayed({
                        binding.contentScroll.smoothScrollTo(0, (it.y - 130).toInt())
                        binding.contentScroll.startScrollerTask()
                    }, 100)
                }
            } catch (e: Exception) {}
        }
    }

    /**
     * Skipped while the flag is set, so selections made in code do not scroll. A user tap scrolls
     * the header to 30 px below the top after 100 ms; index must be below tabsKey.size.
     */
    override fun tabDidSetWithIndex(index: Int?) {
        if (preventTabAutoCheck) return

        index?.let {
            val key = tabsKey[it]
            views[key]?.firstOrNull()?.let { v ->
                preventTabAutoCheck = true
                binding.contentScroll.postDelayed({
                    binding.contentScroll.smoothScrollTo(0, (v.y - 30).toInt())
                    binding.contentScroll.startScrollerTask()
                }, 100)
            }
        }
    }

    private fun prepareRecycler(context: Context, recycler: RecyclerView, type: ShopSection) {
        val lp = recycler.layoutParams as ViewGroup.MarginLayoutParams
        // Grid height is 35 percent of screen width, e.g. 378 px on a 1080 px wide screen.
        lp.height = (Visuals.getScreenWidth() * 0.35f).toInt()
        recycler.layoutParams = lp

        recycler.layoutManager = GridLayoutManager(context,3)
        val columnSpace = Visuals.dpToPx(14)
        val rowSpace = Visuals.dpToPx(5)
        recycler.addItemDecoration(SpaceItemDecoration(rowSpace, columnSpace))

        val adapter = when(type) {
            ShopSection.ADS -> ShopAdsRecycleAdapter(context, columnSpace, this)
            // Boosters get 0 as their spacing argument, while every other adapter gets the column
            // spacing.
            ShopSection.BOOSTERS -> ShopBoostersRecycleAdapter(context, 0, this)
            ShopSection.MONEY -> ShopPurchaseRecycleAdapter(context, columnSpace, PurchaseManager.ProductType.MONEY, this)
            ShopSection.CHIPS -> ShopPurchaseRecycleAdapter(context, columnSpace, PurchaseManager.ProductType.CHIPS, this)
            ShopSection.SALARY -> ShopPurchaseRecycleAdapter(context, columnSpace, PurchaseManager.ProductType.X2_SALARY, this)
            ShopSection.ELIXIR -> ShopPurchaseRecycleAdapter(context, columnSpace, PurchaseManager.ProductType.LIFE_ELIXIR, this)
        }
        adapters[type] = adapter
        recycler.adapter = adapter
    }

    /**
     * Each item gets half the gap on every side, so neighbours add up to a full gap: a 14 dp
     * column space leaves 14 dp between cells and 7 dp at the outer edges.
     */
    class SpaceItemDecoration(val rowSpace: Int, val columnSpace: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.bottom = rowSpace / 2
            outRect.top = rowSpace / 2
            outRect.right = columnSpace / 2
            outRect.left = columnSpace / 2
        }
    }

    /**
     * If the product's timingIdentifier is among the active stat modifiers, an "in use" alert is
     * shown instead and its OK button closes the shop. A product with no store product attached
     * reports an error without starting a purchase; a successful purchase plays a sound and the
     * alert's callback closes the shop.
     */
    override fun onPurchaseClick(product: Product) {
        AudioManager.getInstance(this).playClickSound()

        val packs = PurchaseManager.getSharedManager(this).getStatModifiersWithBonus()
        if (packs.contains(product!!.timingIdentifier)) {
            val builder = AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_Alert)
            if (!isFinishing) {
                builder
                        .setTitle(R.string.title_donate_in_use)
                        .setMessage(R.string.label_donate_in_use)
                        .setPositiveButton("OK") { _, _ -> finish() }
                        .show()
            }
            return
        }

        if (product.product != null) {
            PurchaseManager.getSharedManager(this).purchaseProduct(this, product, {
                AudioManager.getInstance(this).playPurchaseSound()
                showAlertWithText(R.string.alert_message_purchase_buy_success, true) {
                    finish()
                }
            }, {
                showAlertWithText(R.string.alert_message_purchase_buy_error, false)
            })
        } else {
            showAlertWithText(R.string.alert_message_purchase_buy_error, false)
        }
    }

    /**
     * Ends the analytics timer and resumes the engine started and paused in onCreate; this happens
     * only when the shop is closed through finish().
     */
    override fun finish() {
        super.finish()
        AnalyticsManager.getInstance().endTimeEvent(this, name())
        LifeEngine.getSharedEngine(this).resume(this)
        Log.d("SHOP_STATUS", "ON UNPAUSE")
    }

    /**
     * MEGABONUS opens a confirmation dialog, and every other item type requests the FREE_MONEY
     * rewarded ad.
     */
    override fun onAdsClicked(type: ShopAdsItemType) {
        AudioManager.getInstance(this).playClickSound()
        if (type == ShopAdsItemType.MEGABONUS) {
            val dialog = DonateForAdDialog()
            dialog.listener = (object : DonateForAdDialogListener {
                // The cooldown is stored before the ad is shown, and checkMegabonusTime then
                // disables the item and schedules re-enabling; an interval of 3 600 000 ms makes
                // it available an hour later.
                override fun onAcceptClick(bonusAdType: AdsManager.AdType) {
                    val session = getEngine()?.session
                    session?.settings?.let {
                        val shopRepeatInterval = GameManager.getSharedManager().shopMegabonusInterval.toLong()
                        it.setValue("shop_megabonus_receive_time", System.currentTimeMillis() + shopRepeatInterval)
                    }
                    val adsManager = getEngine()?.getAdsManager(this@ShopActivity)
                    adsManager?.showMegaBonusRewardedAd(bonusAdType)
                    checkMegabonusTime()
                }
            })

            showFragment(dialog, "dialog_donate_for_ad")
        } else {
            getEngine()?.getAdsManager(this)?.showRewardedAd(AdsManager.AdType.FREE_MONEY)
        }
    }

    override fun onBoosterClicked(booster: ShopBoosterModel) {
        if (booster.pack.packType == PackType.STARTER_PACK) {
            showStarterPack(false)
        } else {
            showUpgradePack(booster.pack.packType, false)
        }
    }

    override fun onBoosterBuyClicked(model: ShopBoosterModel) {
        UpgradePackDialog.purchasePack(model.pack, this) { }
    }

    override fun onAvailabilityChanged(available: Boolean) {
        updateAdsBlock(available)
    }

    override fun infoClicked(inView: View, product: Product) {
        product ?: return
        getEngine()
    }

    /**
     * Data is rebuilt only when the count differs or an incoming pack type is missing from the
     * current data: with [A, B] shown and [A, C] received, C is missing. Packs with no triggered
     * booster state are left out of the models, so the counts differ and the next call rebuilds
     * again. An empty list clears and hides the section.
     */
    override fun onChangedActiveBoosters(boosters: List<Pack>) {
        val session = getEngine()?.session ?: return
        val adapter = adapters[ShopSection.BOOSTERS] as ShopBoostersRecycleAdapter
        var needUpdate = (adapter.dataSource?.size != boosters.size)
        if (!needUpdate) {
            boosters.forEach { b ->
                if (adapter.dataSource?.firstOrNull { it.pack.packType == b.packType } == null) {
                    needUpdate = true
                }
            }
        }
        if (!needUpdate) return

        if (boosters.size > 0) {
            val models = ArrayList<ShopBoosterModel>()
            boosters.forEach { pack ->
                session.settings.getTriggeredBoosterState(pack.packType)?.let {
                    models.add(ShopBoosterModel(pack, it))
                }
            }
            adapter.setupData(models)
            setupBoosters(true)
        } else {
            adapter.setupData(ArrayList())
            setupBoosters(false)
        }

    }
}
