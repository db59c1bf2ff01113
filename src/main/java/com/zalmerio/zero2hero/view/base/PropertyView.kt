/*
 * Shows transport, accommodation, marital and plane artwork. For each category it picks which of
 * several image slots in the inflated property layout gets a drawable and clears the rest. The
 * init block inflates and binds the layout, fetches the shared LifeEngine and registers a local
 * broadcast receiver. update then reads the three stats from the engine's session and redraws all
 * slots. The receiver calls update when a change broadcast names one of those stats, and the
 * inited flag tracks whether the receiver is registered.
 */
package com.zalmerio.zero2hero.view.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zalmerio.zero2hero.R
import com.zalmerio.zero2hero.databinding.PropertyBinding
import com.zalmerio.zero2hero.engine.LifeEngine
import com.zalmerio.zero2hero.util.ResourceHelper
import java.util.Locale

/**
 * A class, that contains logic about how property like car, accommodation and marital status look like
 */
class PropertyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // Rise a flag that shows if we already configured content
    private var inited = false

    // Rise link to content binding
    private lateinit var binding: PropertyBinding

    // Create local broadcast receiver that will catch external intent
    private var valueChangeReceiver: BroadcastReceiver? = object: BroadcastReceiver() {
        // Only the three stat ids listed trigger a redraw; any other extra_id, or a missing one,
        // is ignored.
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.getStringExtra("extra_id")) {
                "accommodation_stat",
                "marital_stat",
                "transport_stat" -> update()
            }
        }
    }

    // Create link to engine that will be configured
    private var engine: LifeEngine? = null

    // Main method for updating UI. When called - it will check configuration
    // and update corresponding resources by expected values
    fun update() {
        // The init block and onAttachedToWindow call initData, so this is normally a no-op while
        // the view is attached.
        if (!inited) {
            initData()
        }

        // With no engine or no session the method returns without touching any image, so the
        // previous artwork stays visible.
        engine?.session?.let {
            val transportStat = it.getStat("transport_stat")
            // A missing experience becomes an empty identifier, which matches none of the lists
            // below and so falls to the else branch.
            val carIdentifier = transportStat.experience?.identifier ?: ""

            // The four identifier lists share no entries, so the order of the when branches below
            // does not change which slot is chosen.
            val luxury = listOf("transport_stat_modifier_9", "transport_stat_modifier_14","transport_stat_modifier_19")
            val city = listOf("transport_stat_modifier_2", "transport_stat_modifier_4", "transport_stat_modifier_5",
                "transport_stat_modifier_6", "transport_stat_modifier_7", "transport_stat_modifier_8")
            val suv = listOf("transport_stat_modifier_3", "transport_stat_modifier_11")
            val water = listOf("transport_stat_modifier_16", "transport_stat_modifier_18", "transport_stat_modifier_13")

            val carArtIdentifier: String?
            val flyArtIdentifier: String?
            if (luxury.contains(carIdentifier)) {
                // A luxury identifier is drawn in the plane slot, and the ground slot instead
                // shows the highest-valued non-luxury modifier; with no such modifier,
                // carArtIdentifier stays null.
                flyArtIdentifier = carIdentifier
                carArtIdentifier = transportStat.modifierExperiencesList
                    .filter { exp -> !luxury.contains(exp.identifier) }
                    .toMutableList().let { exp ->
                        return@let if (exp.isNotEmpty()) {
                            // The comparator compares t2 to t, so the list ends in descending
                            // value order; for values 3.0 and 5.0, the 5.0 entry comes first and
                            // its identifier is taken.
                            exp.sortWith { t, t2 -> t2.getValue(context).compareTo(t.getValue(context)) }
                            exp[0].identifier
                        } else { null }
                    }
            } else {
                flyArtIdentifier = null
                carArtIdentifier = carIdentifier
            }
            // Luxury identifiers match none of the lists below by carIdentifier, so their
            // substitute ground art goes to the default transportImage slot.
            val transportArt = transportArt(context, carArtIdentifier)
            when {
                // Each branch sets one slot and clears the other four, so at most one transport
                // image is visible; binding properties are nullable, so a slot absent from the
                // inflated layout is skipped.
                city.contains(carIdentifier) -> {
                    binding.transportShortImage?.setImageResource(transportArt)
                    binding.transportImage?.setImageDrawable(null)
                    binding.transportTallImage?.setImageDrawable(null)
                    binding.transportWaterImage?.setImageDrawable(null)
                    binding.transportTrainImage?.setImageDrawable(null)
                }
                suv.contains(carIdentifier) -> {
                    binding.transportTallImage?.setImageResource(transportArt)
                    binding.transportImage?.setImageDrawable(null)
                    binding.transportShortImage?.setImageDrawable(null)
                    binding.transportWaterImage?.setImageDrawable(null)
                    binding.transportTrainImage?.setImageDrawable(null)
                }
                water.contains(carIdentifier) -> {
                    binding.transportWaterImage?.setImageResource(transportArt)
                    binding.transportImage?.setImageDrawable(null)
                    binding.transportShortImage?.setImageDrawable(null)
                    binding.transportTallImage?.setImageDrawable(null)
                    binding.transportTrainImage?.setImageDrawable(null)
                }
                // Modifier 15 is the only identifier routed to the train slot.
                carIdentifier == "transport_stat_modifier_15" -> {
                    binding.transportTrainImage?.setImageResource(transportArt)
                    binding.transportImage?.setImageDrawable(null)
                    binding.transportTallImage?.setImageDrawable(null)
                    binding.transportWaterImage?.setImageDrawable(null)
                    binding.transportShortImage?.setImageDrawable(null)
                }
                else -> {
                    binding.transportImage?.setImageResource(transportArt)
                    binding.transportShortImage?.setImageDrawable(null)
                    binding.transportTallImage?.setImageDrawable(null)
                    binding.transportWaterImage?.setImageDrawable(null)
                    binding.transportTrainImage?.setImageDrawable(null)
                }
            }

            val accommodationStat = it.getStat("accommodation_stat")
            accommodationStat.experience?.let { experience ->
                val accommodationArt = accommodationArt(context, experience.identifier)
                // The slot comes from the stat's value truncated to Int, while the art comes from
                // the experience identifier; a value of 4.0 uses the tall slot whichever
                // identifier supplies the art.
                val valueForInfo = accommodationStat.getValue(context).toInt()
                // elites and smalls share no values, and neither holds 11 or 12, so those two
                // values reach their own branches below.
                val elites = listOf(1, 4, 7, 8, 15, 13, 16)
                val smalls = listOf(2, 3, 5, 6, 9, 10, 14)
                when {
                    elites.contains(valueForInfo) -> {
                        binding.accomodationTallImage?.setImageResource(accommodationArt)
                        binding.accomodationImage?.setImageDrawable(null)
                        binding.accomodationShortImage?.setImageDrawable(null)
                        binding.accomodationBunkerImage?.setImageDrawable(null)
                    }
                    smalls.contains(valueForInfo) -> {
                        binding.accomodationShortImage?.setImageResource(accommodationArt)
                        binding.accomodationTallImage?.setImageDrawable(null)
                        binding.accomodationImage?.setImageDrawable(null)
                        binding.accomodationBunkerImage?.setImageDrawable(null)
                    }
                    valueForInfo == 11 -> {
                        // For value 11 the default slot is used only when the identifier is
                        // modifier 11 itself; any other identifier with that value is drawn in the
                        // short slot.
                        if (experience.identifier == "accommodation_stat_modifier_11") {
                            binding.accomodationImage?.setImageResource(accommodationArt)
                            binding.accomodationShortImage?.setImageDrawable(null)
                        } else {
                            binding.accomodationShortImage?.setImageResource(accommodationArt)
                            binding.accomodationImage?.setImageDrawable(null)
                        }
                        binding.accomodationTallImage?.setImageDrawable(null)
                        binding.accomodationBunkerImage?.setImageDrawable(null)
                    }
                    valueForInfo == 12 -> {
                        binding.accomodationBunkerImage?.setImageResource(accommodationArt)
                        binding.accomodationTallImage?.setImageDrawable(null)
                        binding.accomodationShortImage?.setImageDrawable(null)
                        binding.accomodationImage?.setImageDrawable(null)
                    }
                    else -> {
                        // Any value outside the listed ones, including 0, uses the default
                        // accommodation slot.
                        binding.accomodationImage?.setImageResource(accommodationArt)
                        binding.accomodationTallImage?.setImageDrawable(null)
                        binding.accomodationShortImage?.setImageDrawable(null)
                        binding.accomodationBunkerImage?.setImageDrawable(null)
                    }
                }
            } ?: run {
                // With no accommodation experience, all four accommodation slots are cleared.
                binding.accomodationImage?.setImageDrawable(null)
                binding.accomodationTallImage?.setImageDrawable(null)
                binding.accomodationShortImage?.setImageDrawable(null)
                binding.accomodationBunkerImage?.setImageDrawable(null)
            }

            val maritalStat = it.getStat("marital_stat")
            // Unlike accommodation, marital art is chosen by value alone: a value of 3.7 truncates
            // to 3, selects the small slot and looks up marital_stat_modifier_3_full_size.
            val valueForInfo = maritalStat.getValue(context).toInt()
            val divorce = listOf(3, 4, 10, 8)
            val verySmall = listOf(1, 2)
            val squareImage = listOf(9, 5, 6, 7)
            // maritalArt truncates with toInt just as valueForInfo does, so the chosen slot and
            // the looked-up name always use the same number.
            val maritalArt = maritalArt(context, maritalStat.getValue(context))

            when {
                divorce.contains(valueForInfo) -> {
                    binding.maritalSmallImage?.setImageResource(maritalArt)
                    binding.maritalImage?.setImageDrawable(null)
                    binding.maritalNarrowImage?.setImageDrawable(null)
                    binding.maritalSpecialImage?.setImageDrawable(null)
                }
                verySmall.contains(valueForInfo) -> {
                    binding.maritalNarrowImage?.setImageResource(maritalArt)
                    binding.maritalImage?.setImageDrawable(null)
                    binding.maritalSmallImage?.setImageDrawable(null)
                    binding.maritalSpecialImage?.setImageDrawable(null)
                }
                squareImage.contains(valueForInfo) -> {
                    binding.maritalSpecialImage?.setImageResource(maritalArt)
                    binding.maritalImage?.setImageDrawable(null)
                    binding.maritalSmallImage?.setImageDrawable(null)
                    binding.maritalNarrowImage?.setImageDrawable(null)
                }
                else -> {
                    // Values outside all three lists, including 0, use the default marital slot.
                    binding.maritalImage?.setImageResource(maritalArt)
                    binding.maritalSmallImage?.setImageDrawable(null)
                    binding.maritalNarrowImage?.setImageDrawable(null)
                    binding.maritalSpecialImage?.setImageDrawable(null)
                }
            }

            // flyArtIdentifier is non-null only in the luxury case; it is looked up as given,
            // without the _full_size suffix the other slots use, and otherwise the plane slot is
            // cleared.
            flyArtIdentifier?.let {
                val drawableResource = ResourceHelper.getDrawableResource(context, flyArtIdentifier)
                binding.planeImage?.setImageResource(drawableResource)
            } ?: run {
                binding.planeImage?.setImageDrawable(null)
            }
        }
    }

    // Method to initialize internal data
    private fun initData() {
        // The flag is set before registering, so later calls from update or onAttachedToWindow
        // skip registering the same receiver again.
        inited = true
        valueChangeReceiver?.let {
            LocalBroadcastManager.getInstance(context).also { m ->
                m.registerReceiver(it, IntentFilter("com.zalmerio.zero2hero.ACTION_CHANGE_VALUE"))
            }
        }
    }

    // Help method to pick right car image
    private fun transportArt(context: Context, carIdentifier: String?): Int {
        // A null identifier returns 0 without calling ResourceHelper.
        return carIdentifier?.let { id ->
            val carName = String.format("%s_full_size", id)
            ResourceHelper.getDrawableResource(context, carName)
        } ?: run { 0 }
    }

    // Help method to pick right marital status image
    private fun maritalArt(context: Context, value: Double) : Int {
        // Locale.ROOT keeps the %d digits ASCII whatever the device locale, so the formed name is
        // the same everywhere; the value is truncated, not rounded.
        val name = String.format(Locale.ROOT, "marital_stat_modifier_%d_full_size", value.toInt())
        return ResourceHelper.getDrawableResource(context, name)
    }

    // Help method to pick right accommodation image
    private fun accommodationArt(context: Context, identifier: String) : Int {
        val name = String.format("%s_full_size", identifier)
        return ResourceHelper.getDrawableResource(context, name)
    }

    init {
        // Inflation and binding must happen before anything reads binding, since it is lateinit
        // and update dereferences it.
        inflate(context, R.layout.property, this)
        binding = PropertyBinding.bind(this)

        // engine is fetched only here, and update does nothing while it is null.
        engine = LifeEngine.getSharedEngine(context)
        // Because registration happens here, the first onAttachedToWindow finds inited already
        // true and does not register twice.
        initData()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!inited) {
            initData()
        }
    }

    /**
     * This unregisters the receiver and clears inited, so a reattached view registers it again
     * in onAttachedToWindow.
     */
    override fun onDetachedFromWindow() {
        context?.let { c ->
            valueChangeReceiver?.let {
                // inited is cleared only inside this block, after a successful unregister, so each
                // registration is matched by one unregistration.
                LocalBroadcastManager.getInstance(c).unregisterReceiver(it)
                inited = false
            }
        }
        super.onDetachedFromWindow()
    }

}
