/*
 * Turns touches on a roulette betting table into bets: a chip follows the finger, the bet under it
 * is highlighted, and on release the chip is placed and reported to a delegate. onTouchEvent
 * drives each gesture through handleTouchWithPoint, which picks a number cell (refined by
 * handleCombinationWithView) or a combination field. Both routes end in highlightViews, which
 * fills the shared highlight fields and betChipCenter. placeChip is posted after release and reads
 * those fields, so every touch recomputes them first. setup must run before any touch, and cap
 * views showing summed stakes are kept per table point.
 */
package com.zalmerio.zero2hero.view.casino

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.zalmerio.zero2hero.R
import com.zalmerio.zero2hero.manager.tutorial.TutorialManager
import com.zalmerio.zero2hero.media.AudioManager
import com.zalmerio.zero2hero.util.ResourceHelper
import com.zalmerio.zero2hero.util.ViewHelper
import com.zalmerio.zero2hero.view.casino.Bet.BetType

/**
 * The children it adds are the drag chip, each placed chip and each cap.
 */
class ClothView : FrameLayout {

    /**
     * Only asked whether all chips are disabled; when they are, touches are swallowed and a
     * release reports tapWithoutChips.
     */
    private var chipAdapter: ChipAdapterInterface? = null
    /**
     * Item view of the number cell under the finger, or null when the touch lands outside the
     * number cells; highlightViews derives the chip center from a frame part only when it is set.
     */
    private var touchedView: View? = null

    /**
     * Where the placed chip will be centered, in this view's coordinates. It is reset to null at
     * the start of each handleTouchWithPoint, so null afterwards means no bet field was hit and
     * placeChip discards the chip.
     */
    private var betChipCenter: Point? = null
    /**
     * The chip that follows the finger; after a placement it stays as a child at the bet spot and
     * a fresh one is created for the next drag.
     */
    private var chipView: ChipView? = null
    /**
     * Scale last applied to a placed chip, reused by addCapWithBetAmt so caps match placed chips;
     * it is 0 until the first placement.
     */
    private var chipScale: Float = 0f
    private var delegate: ClothTouchDelegate? = null
    /**
     * One cap per table point; android.graphics.Point compares by x and y, so a cap added at an
     * equal point replaces the old entry.
     */
    private val sumCaps = HashMap<Point, ChipView>()

    /**
     * Bet type of the current highlight, read by placeChip; unhighlightViews sets it back to
     * STRAIGHT_UP rather than null.
     */
    private var highlightedType: BetType? = null
    /**
     * Numbers covered by the highlight, leaving out those of combination fields; null between
     * gestures and after a touch that hits nothing.
     */
    private var highlightedNumbers: MutableList<Int>? = null

    /**
     * Views that are currently highlighted.
     */
    private var highlightedNumberTableViews: List<BetTableAdapter.TableViewHolder>? = mutableListOf()

    /**
     * Source of the current chip; set by setup and read on every touch, so while it is null
     * onTouchEvent returns false.
     */
    private var rouletteSimulator: RouletteSimulator? = null
    /**
     * Supplies the table's view holders, frame-part tests and chip sizes; the touch handlers
     * return early while it is null, and chip sizes fall back to 0.
     */
    private var betTableViewProvider: BetTableViewProvider? = null
    /**
     * Number sets of the three columns, fetched once; handleCombinationWithView uses them to
     * decide which neighbors a street, corner, six-line or split may take.
     */
    private val column1Numbers = Bet.numbersWithType(BetType.COLUMN_1)
    private val column2Numbers = Bet.numbersWithType(BetType.COLUMN_2)
    private val column3Numbers = Bet.numbersWithType(BetType.COLUMN_3)

    @JvmOverloads
    constructor(
            context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        initView()
    }

    constructor(
            context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        initView()
    }

    private fun initView() {
        // Lets chip children draw beyond their own bounds, for example when scaled or centered on
        // a cell border.
        clipChildren = false
    }

    fun setup(
            rouletteSimulator: RouletteSimulator,
            delegate: ClothTouchDelegate?,
            betTableViewProvider: BetTableViewProvider
    ) {
        this.rouletteSimulator = rouletteSimulator
        this.delegate = delegate
        this.betTableViewProvider = betTableViewProvider
        // The drag chip is created here and stays invisible until a touch shows it; with no
        // current chip none is made, and the fallback in onTouchEvent creates one once a chip is
        // current.
        rouletteSimulator.getCurrentChip()?.let {
            chipView = createChipView(it)
        }
    }

    private fun createChipView(chip: Chip): ChipView {
        // Size comes from the provider's dynamic diameter, truncated to whole pixels, or 0 before
        // setup has set a provider.
        val size = betTableViewProvider?.dynamicChipDiameter?.toInt() ?: 0
        val chipView = ChipView(context)
        chipView.setDenomination(chip.denomination)
        chipView.setImageResource(ResourceHelper.getDrawableResource(context, chip.image))
        chipView.layoutParams = LayoutParams(size, size)
        // Added invisible; callers show it by setting a center and visibility.
        chipView.visibility = View.INVISIBLE
        addView(chipView)
        return chipView
    }

    /**
     * Works out which bet the point selects and stores it in the highlight fields and
     * betChipCenter; number cells are tested before combination fields.
     */
    private fun handleTouchWithPoint(point: Point) {
        val provider = betTableViewProvider ?: return
        if (provider.numberViews.isEmpty()) return

        // The number area is the rectangle from the first number view's top-left to the last one's
        // bottom-right, so the list must run in table order.
        val zeroView = provider.numberViews.first().itemView
        val twoToOneView = provider.numberViews.last().itemView
        val field = Rect(zeroView.left, zeroView.top, twoToOneView.right, twoToOneView.bottom)

        // Cleared so a center from an earlier event cannot reach placeChip.
        betChipCenter = null

        if (field.contains(point.x, point.y)) {
            // The user tapped inside the playing area.

            val viewHolder = provider.numberViews.find { ViewHelper.viewContains(it.itemView, point.x, point.y) }

            if (viewHolder != null) {
                touchedView = viewHolder.itemView
                handleCombinationWithView(viewHolder, point)
                // handleCombinationWithView sets a center only when a bet part matched; otherwise
                // the chip is centered on the cell, e.g. a cell at x 100 with width 60 gives midX
                // 130.
                if (betChipCenter == null) {
                    val midX = (touchedView!!.x + touchedView!!.width / 2).toInt()
                    val midY = (touchedView!!.y + touchedView!!.height / 2).toInt()
                    betChipCenter = Point(midX, midY)
                }
                return
            }
        }

        // Outside the number cells, combination fields are tested by their layout bounds; every
        // field is checked, so where two overlap the later one in the list wins.
        touchedView = null
        // The user did not tap in an inside number field.
        // Let's see if we can highlight a combination bet field.
        for (viewHolder in provider.combinationViews) {
            val origin = Rect(
                    viewHolder.itemView.left, viewHolder.itemView.top, viewHolder.itemView.right,
                    viewHolder.itemView.bottom)
            if (origin.contains(point.x, point.y)) {
                // The highlight is the combination view plus each number cell whose first number
                // is among the field's numbers.
                val views = ArrayList<BetTableAdapter.TableViewHolder>()
                for (tableViewHolder in provider.numberViews) {
                    if (viewHolder.numbers.contains(tableViewHolder.numbers[0])) {
                        views.add(tableViewHolder)
                    }
                }
                views.add(viewHolder)
                // touchedView is null here, so highlightViews leaves betChipCenter alone and it is
                // set to the field's center just below.
                highlightViews(views, viewHolder.type, FrameCalculator.FramePart.BOTTOM)

                val midX = (viewHolder.itemView.x + viewHolder.itemView.width / 2).toInt()
                val midY = (viewHolder.itemView.y + viewHolder.itemView.height / 2).toInt()
                betChipCenter = Point(midX, midY)
            }
        }
    }

    /**
     * Highlights the bet that the touch point selects on the given number view.
     */
    private fun handleCombinationWithView(viewHolder: BetTableAdapter.TableViewHolder, pointIn: Point) {
        // The zero holder is needed for bets that include 0; without it nothing is highlighted.
        val provider = betTableViewProvider ?: return
        val zeroView = provider.zeroNumber ?: return
        // Index arithmetic assumes numberViews holds the table row by row, three per row: index ±
        // 1 is a neighbor in the same row and index ± 3 is the same column in the next or previous
        // row.
        val numberViews = provider.numberViews

        val number = viewHolder.numbers[0]
        val index = numberViews.indexOf(viewHolder)

        // Frame-part tests work in the cell's own coordinates, so the touch point is converted
        // from this view into the item view first.
        val point = ViewHelper.convertPoint(pointIn, this, viewHolder.itemView)

        // STRAIGHT_UP
        if (provider.partContains(FrameCalculator.FramePart.INNER, point.x, point.y)
                || (number == 34 || number == 35 || number == 36) && (provider.partContains(FrameCalculator.FramePart.BOTTOM_RIGHT, point.x, point.y)
                || provider.partContains(FrameCalculator.FramePart.BOTTOM_LEFT, point.x, point.y)
                || provider.partContains(FrameCalculator.FramePart.BOTTOM, point.x, point.y))) {

            // For 34, 35 and 36 any bottom part also counts as straight-up, which keeps the BOTTOM
            // split below from ever reading index + 3 for these three.
            highlightViews(listOf(viewHolder), BetType.STRAIGHT_UP, FrameCalculator.FramePart.INNER)
            return
        }

        // prepared collects the cells of the chosen bet. Each matching branch ends the method, so
        // straight-up beats street, street beats corner, corner beats six-line and six-line beats
        // split on the same frame part.
        val prepared = mutableListOf<BetTableAdapter.TableViewHolder>()

        // STREET
        if (column1Numbers.contains(number)) {
            // The left edge of a first-column cell selects its whole row: index 10 gives cells 10,
            // 11 and 12.
            if (provider.partContains(FrameCalculator.FramePart.LEFT, point.x, point.y)) {
                // Street: left column number + 2 subsequent numbers
                prepared.add(viewHolder)
                prepared.add(numberViews[index + 1])
                prepared.add(numberViews[index + 2])
                highlightViews(prepared, BetType.STREET, FrameCalculator.FramePart.LEFT)
                return
            } else if (provider.partContains(FrameCalculator.FramePart.TOP_RIGHT, point.x, point.y) && number == 1) {
                // Street: 1st line, left column, with 0
                prepared.add(viewHolder)
                prepared.add(numberViews[index + 1])
                prepared.add(zeroView)
                highlightViews(prepared, BetType.STREET, FrameCalculator.FramePart.TOP_RIGHT)
                return
            }
        } else if (number == 2) {
            // Number 2's upper corners each build a three-cell street with the neighbor on that
            // side and the zero holder.
            if (provider.partContains(FrameCalculator.FramePart.TOP_RIGHT, point.x, point.y)) {
                prepared.add(viewHolder)
                prepared.add(numberViews[index + 1])
                prepared.add(zeroView)
                highlightViews(prepared, BetType.STREET, FrameCalculator.FramePart.TOP_RIGHT)
                return
            } else if (provider.partContains(FrameCalculator.FramePart.TOP_LEFT, point.x, point.y)) {
                // 1st street
                prepared.add(viewHolder)
                prepared.add(numberViews[index - 1])
                prepared.add(zeroView)
                highlightViews(prepared, BetType.STREET, FrameCalculator.FramePart.TOP_LEFT)
                return
            }
        } else if (column3Numbers.contains(number)) {
            // The right edge of a third-column cell selects the row ending there: index 12 gives
            // cells 10, 11 and 12.
            if (provider.partContains(FrameCalculator.FramePart.RIGHT, point.x, point.y)) {
                prepared.add(numberViews[index - 2])
                prepared.add(numberViews[index - 1])
                prepared.add(viewHolder)
                highlightViews(prepared, BetType.STREET, FrameCalculator.FramePart.RIGHT)
                return
            } else if (provider.partContains(FrameCalculator.FramePart.TOP_LEFT, point.x, point.y) && number == 3) {
                prepared.add(viewHolder)
                prepared.add(numberViews[index - 1])
                prepared.add(zeroView)
                highlightViews(prepared, BetType.STREET, FrameCalculator.FramePart.TOP_LEFT)
                return
            }
        }

        // CORNER
        if (column1Numbers.contains(number)) {
            // Corners take the four cells meeting at the touched corner; TOP_RIGHT of a
            // first-column cell at index 10 takes 7, 8, 10 and 11.
            if (provider.partContains(FrameCalculator.FramePart.TOP_RIGHT, point.x, point.y)) {
                prepared.add(numberViews[index - 3])
                prepared.add(numberViews[index - 2])
                prepared.add(viewHolder)
                prepared.add(numberViews[index + 1])
                highlightViews(prepared, BetType.CORNER, FrameCalculator.FramePart.TOP_RIGHT)
                return
            } else if (provider.partContains(FrameCalculator.FramePart.BOTTOM_RIGHT, point.x, point.y)) {
                // BOTTOM_RIGHT at index 10 takes 10, 11, 13 and 14.
                prepared.add(viewHolder)
                prepared.add(numberViews[index + 1])
                prepared.add(numberViews[index + 3])
                prepared.add(numberViews[index + 4])
                highlightViews(prepared, BetType.CORNER, FrameCalculator.FramePart.BOTTOM_RIGHT)
                return
            } else if (provider.partContains(FrameCalculator.FramePart.TOP_LEFT, point.x, point.y) && number == 1) {
                // 0|1|2|3 area
                prepared.add(viewHolder)
                prepared.add(numberViews[index + 1])
                prepared.add(numberViews[index + 2])
                prepared.add(zeroView)
                highlightViews(prepared, BetType.CORNER, FrameCalculator.FramePart.TOP_LEFT)
                return
            }
        } else if (column2Numbers.contains(number)) {
            // TOP_LEFT of a second-column cell at index 11 takes 11, 10, 8 and 7.
            if (provider.partContains(FrameCalculator.FramePart.TOP_LEFT, point.x, point.y)) {
                prepared.add(viewHolder)
                prepared.add(numberViews[index - 1])
                prepared.add(numberViews[index - 3])
                prepared.add(numberViews[index - 4])
                highlightViews(prepared, BetType.CORNER, FrameCalculator.FramePart.TOP_LEFT)
                return
            } else if (provider.partContains(FrameCalculator.FramePart.TOP_RIGHT, point.x, point.y)) {
                prepared.add(numberViews[index - 3])
                prepared.add(numberViews[index - 2])
                prepared.add(viewHolder)
                prepared.add(numberViews[index + 1])
                highlightViews(prepared, BetType.CORNER, FrameCalculator.FramePart.TOP_RIGHT)
                return
            } else if (provider.partContains(FrameCalculator.FramePart.BOTTOM_LEFT, point.x, point.y)) {
                // BOTTOM_LEFT at index 11 takes 10, 11, 13 and 14.
                prepared.add(numberViews[index - 1])
                prepared.add(viewHolder)
                prepared.add(numberViews[index + 2])
                prepared.add(numberViews[index + 3])
                highlightViews(prepared, BetType.CORNER, FrameCalculator.FramePart.BOTTOM_LEFT)
                return
            } else if (provider.partContains(FrameCalculator.FramePart.BOTTOM_RIGHT, point.x, point.y)) {
                prepared.add(viewHolder)
                prepared.add(numberViews[index + 1])
                prepared.add(numberViews[index + 3])
                prepared.add(numberViews[index + 4])
                highlightViews(prepared, BetType.CORNER, FrameCalculator.FramePart.BOTTOM_RIGHT)
                return
            }
        } else if (column3Numbers.contains(number)) {
            // TOP_LEFT of a third-column cell at index 12 takes 12, 11, 9 and 8.
            if (provider.partContains(FrameCalculator.FramePart.TOP_LEFT, point.x, point.y)) {
                prepared.add(viewHolder)
                prepared.add(numberViews[index - 1])
                prepared.add(numberViews[index - 3])
                prepared.add(numberViews[index - 4])
                highlightViews(prepared, BetType.CORNER, FrameCalculator.FramePart.TOP_LEFT)
                return
            } else if (provider.partContains(FrameCalculator.FramePart.BOTTOM_LEFT, point.x, point.y)) {
                prepared.add(numberViews[index - 1])
                prepared.add(viewHolder)
                prepared.add(numberViews[index + 2])
                prepared.add(numberViews[index + 3])
                highlightViews(prepared, BetType.CORNER, FrameCalculator.FramePart.BOTTOM_LEFT)
                return
            } else if (provider.partContains(FrameCalculator.FramePart.TOP_RIGHT, point.x, point.y) && number == 3) {
                // 0|1|2|3 area
                prepared.add(viewHolder)
                prepared.add(numberViews[index - 1])
                prepared.add(numberViews[index - 2])
                prepared.add(zeroView)
                highlightViews(prepared, BetType.CORNER, FrameCalculator.FramePart.TOP_RIGHT)
                return
            }
        }

        // SIXLINE
        if (column1Numbers.contains(viewHolder.numbers[0])) {
            // First-column left corners reach here because the corner checks skip them (apart from
            // TOP_LEFT on 1), so they mean six-lines. subList's end is exclusive: TOP_LEFT at
            // index 10 takes 7 through 12, and the start is clamped at 0, which gives a shorter
            // list near the top.
            if (provider.partContains(FrameCalculator.FramePart.TOP_LEFT, point.x, point.y)) {
                val start = if (index - 3 >= 0) index - 3 else 0
                highlightViews(numberViews.subList(start, index + 3).toMutableList(), BetType.SIXLINE, FrameCalculator.FramePart.TOP_LEFT)
                return
            } else if (provider.partContains(FrameCalculator.FramePart.BOTTOM_LEFT, point.x, point.y)) {
                // BOTTOM_LEFT at index 10 takes 10 through 15.
                highlightViews(numberViews.subList(index, index + 6).toMutableList(), BetType.SIXLINE, FrameCalculator.FramePart.BOTTOM_LEFT)
                return
            }
        } else if (column3Numbers.contains(viewHolder.numbers[0])) {
            // TOP_RIGHT of a third-column cell at index 12 takes 7 through 12.
            if (provider.partContains(FrameCalculator.FramePart.TOP_RIGHT, point.x, point.y)) {
                val start = if (index - 5 >= 0) index - 5 else 0
                highlightViews(numberViews.subList(start, index + 1).toMutableList(), BetType.SIXLINE, FrameCalculator.FramePart.TOP_RIGHT)
                return
            } else if (provider.partContains(FrameCalculator.FramePart.BOTTOM_RIGHT, point.x, point.y)) {
                // BOTTOM_RIGHT at index 12 takes 10 through 15.
                val start = if (index - 2 >= 0) index - 2 else 0
                highlightViews(numberViews.subList(start, index + 4).toMutableList(), BetType.SIXLINE, FrameCalculator.FramePart.BOTTOM_RIGHT)
                return
            }
        }

        // SPLIT
        if (provider.partContains(FrameCalculator.FramePart.TOP, point.x, point.y)) {
            // On the top edge, 1, 2 and 3 split with the zero holder and every other cell splits
            // with the cell three places back.
            when (viewHolder.numbers[0]) {
                1, 2, 3 -> {
                    prepared.add(numberViews[index])
                    prepared.add(zeroView)
                    highlightViews(prepared, BetType.SPLIT, FrameCalculator.FramePart.TOP)
                    return
                }
                else -> {
                    prepared.add(numberViews[index])
                    prepared.add(numberViews[index - 3])
                    highlightViews(prepared, BetType.SPLIT, FrameCalculator.FramePart.TOP)
                    return
                }
            }
        } else if (provider.partContains(FrameCalculator.FramePart.BOTTOM, point.x, point.y)
                && number != 34 && number != 35 && number != 36) {
            // BOTTOM at index 10 pairs 10 with 13.
            prepared.add(numberViews[index])
            prepared.add(numberViews[index + 3])
            highlightViews(prepared, BetType.SPLIT, FrameCalculator.FramePart.BOTTOM)
        } else if (provider.partContains(FrameCalculator.FramePart.RIGHT, point.x, point.y) && column1Numbers.contains(number)) {
            // This branch and the next build the same pairs as the general RIGHT and LEFT branches
            // after them.
            prepared.add(numberViews[index])
            prepared.add(numberViews[index + 1])
            highlightViews(prepared, BetType.SPLIT, FrameCalculator.FramePart.RIGHT)
        } else if (provider.partContains(FrameCalculator.FramePart.LEFT, point.x, point.y) && column3Numbers.contains(number)) {
            prepared.add(numberViews[index])
            prepared.add(numberViews[index - 1])
            highlightViews(prepared, BetType.SPLIT, FrameCalculator.FramePart.LEFT)
        } else if (provider.partContains(FrameCalculator.FramePart.LEFT, point.x, point.y)) {
            prepared.add(numberViews[index])
            prepared.add(numberViews[index - 1])
            highlightViews(prepared, BetType.SPLIT, FrameCalculator.FramePart.LEFT)
            return
        } else if (provider.partContains(FrameCalculator.FramePart.RIGHT, point.x, point.y)) {
            prepared.add(numberViews[index])
            prepared.add(numberViews[index + 1])
            highlightViews(prepared, BetType.SPLIT, FrameCalculator.FramePart.RIGHT)
        }
    }

    /**
     * Clears every table view's highlight and the highlight fields. If a number cell is then hit
     * but no part matches, the chip is still centered on it and the delegate receives STRAIGHT_UP
     * with null numbers.
     */
    private fun unhighlightViews() {
        betTableViewProvider?.allViews?.forEach { it.unhighlight() }
        highlightedNumberTableViews = null
        highlightedNumbers = null
        highlightedType = BetType.STRAIGHT_UP
    }

    /**
     * Records the chosen bet; for number cells the chip center is the provider's point for the
     * given frame part of the touched cell, converted into this view.
     */
    private fun highlightViews(tableViews: List<BetTableAdapter.TableViewHolder>, type: BetType?, part: FrameCalculator.FramePart) {
        touchedView?.let {
            betChipCenter = betTableViewProvider?.convertPoint(it, this, part)
        }
        highlightedNumberTableViews = tableViews
        highlightedType = type
        highlightedNumbers = mutableListOf()
        // Every view is highlighted, but only number cells add their numbers, so
        // highlightedNumbers lists just the covered numbers.
        tableViews.forEach {
            it.highlight()
            if (betTableViewProvider?.combinationViews?.contains(it) != true) {
                // We don't add combination buttons.
                highlightedNumbers?.addAll(it.numbers)
            }
        }
    }

    /**
     * Each event first clears the highlight, and each handled action rebuilds it from the current
     * point, so the highlight follows the latest position.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        unhighlightViews()
        // While all chips are disabled, a casino tutorial step is active or the view is disabled,
        // events are consumed without betting; only a release with all chips disabled notifies the
        // delegate.
        if (chipAdapter?.isAllChipsDisabled() == true
                || TutorialManager.STEPS.isCasinoSteps(TutorialManager.getSharedManager(context).currentStep) || !isEnabled) {
            if (chipAdapter?.isAllChipsDisabled() == true) {
                if (event.action == MotionEvent.ACTION_UP) {
                    delegate?.tapWithoutChips()
                }
            }

            return true
        }

        // Without a simulator or current chip the event is not consumed; returning false on
        // ACTION_DOWN means the rest of that gesture is not delivered here.
        val currentChip = rouletteSimulator?.getCurrentChip() ?: return false
        val tapPoint = Point(event.x.toInt(), event.y.toInt())
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                handleTouchWithPoint(tapPoint)
                // The drag chip appears only when the point hits a cell or a combination field. It
                // is refreshed to the current chip's denomination and image and centered on the
                // finger, not on the bet spot.
                if (touchedView != null || betChipCenter != null) {
                    if (chipView == null) {
                        // Something went wrong, chip should have been created on setup
                        chipView = createChipView(currentChip)
                        Log.d("ClothView", "chip shouldn't be null, wtf? Created new one anyway.")
                    } else {
                        chipView?.setDenomination(rouletteSimulator?.getCurrentChip()?.denomination ?: 0)
                        chipView?.setImageResource(ResourceHelper.getDrawableResource(context, rouletteSimulator?.getCurrentChip()?.image))
                    }
                    chipView?.setCenter(tapPoint)
                    chipView?.visibility = View.VISIBLE
                }
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                handleTouchWithPoint(tapPoint)
                // Moving off every bet field hides the chip with GONE; moving back onto one shows
                // it again.
                if (touchedView == null && betChipCenter == null) {
                    chipView?.visibility = View.GONE
                } else {
                    if (chipView == null) {
                        // Something went wrong, chip should have been created on setup
                        chipView = createChipView(currentChip)
                        Log.d("ClothView", "chip shouldn't be null, wtf? Created new one anyway.")
                    } else {
                        chipView?.setDenomination(rouletteSimulator?.getCurrentChip()?.denomination ?: 0)
                        chipView?.setImageResource(ResourceHelper.getDrawableResource(context, rouletteSimulator?.getCurrentChip()?.image))
                    }
                    chipView?.setCenter(tapPoint)
                    chipView?.visibility = View.VISIBLE
                }
                return true
            }
            MotionEvent.ACTION_UP -> {
                handleTouchWithPoint(tapPoint)
                // A ZERO highlight reports just the number 0 instead of the collected numbers.
                if (highlightedType == BetType.ZERO) {
                    highlightedNumbers = mutableListOf()
                    highlightedNumbers?.add(0)
                }
                // Placement runs 50 ms later through the view's message queue, using the highlight
                // fields as they stand then.
                postDelayed({ this.placeChip() }, 50)
                return true
            }
            MotionEvent.ACTION_CANCEL -> {
                // A cancelled gesture clears the highlight and falls through to the base handler;
                // the drag chip keeps its current visibility.
                unhighlightViews()
            }
            else -> {
                return super.onTouchEvent(event)
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * Finishes a drop. With no center or no chip, the drag chip is removed and nulled, and the
     * next touch creates one through the fallback in onTouchEvent.
     */
    private fun placeChip() {
        val currentChip = rouletteSimulator?.getCurrentChip()
        var weFailed = currentChip == null || chipView == null
        val betChipCenter = betChipCenter
        if (betChipCenter == null || weFailed) {
            removeView(chipView)
            chipView = null
            return
        }
        // The delegate decides whether the bet is valid; with no delegate the comparison with
        // false is false, so the chip is kept.
        weFailed = delegate?.touchEnded(highlightedType, highlightedNumbers, chipView!!, betChipCenter) == false

        // Scales the chip from its laid-out height to the table's chip diameter, e.g. diameter 40
        // over height 100 gives 0.4; before layout the height is 0 and 0.35 is used instead.
        val scale = if (chipView!!.height == 0) 0.35f else (betTableViewProvider?.chipDiameter ?: 0f) / chipView!!.height
        // The placed chip moves from the finger position to the bet center; a rejected chip is
        // positioned too and then removed.
        chipView!!.setCenter(this.betChipCenter)
        chipView!!.scaleX = scale
        chipView!!.scaleY = scale
        chipScale = scale
        if (weFailed) {
            removeView(chipView)
        }
        // The placed chip stays as a child and the reference moves to a new invisible drag chip;
        // currentChip is non-null here because the early return above covers a null chip.
        chipView = createChipView(currentChip!!)
        unhighlightViews()
        AudioManager.getInstance(context).playChipStackSound()
    }

    /**
     * Method used to add caps on the game field.
     *
     * @param betAmt The amount to display on the cap.
     * @param center The `Point` where to put the cap.
     */
    fun addCapWithBetAmt(betAmt: Int, center: Point) {
        // A cap already at this point is detached from its parent first, so only one cap is shown
        // per point.
        if (sumCaps[center] != null) {
            (sumCaps[center]?.parent as ViewGroup).removeView(sumCaps[center])
        }
        val size = betTableViewProvider?.dynamicChipDiameter ?: 0f
        val capView = ChipView(context)
        capView.setDenomination(betAmt)
        capView.layoutParams = LayoutParams(size.toInt(), size.toInt())
        capView.setImageResource(R.drawable.ic_chip_0)
        // The cap is positioned by its top-left corner, so half the size is subtracted to center
        // it: size 80 at center (200, 300) gives x 160 and y 260.
        capView.x = center.x - size / 2
        capView.y = center.y - size / 2
        // Matches the scale of the last placed chip.
        capView.scaleX = chipScale
        capView.scaleY = chipScale
        sumCaps[center] = capView
        addView(capView)
    }

    /**
     * Method used to remove all the caps on the game field.
     */
    fun removeAllCaps() {
        // Removes every child, including placed chips and the drag chip, so a new drag chip is
        // created when a chip is current.
        removeAllViews()
        sumCaps.clear()
        rouletteSimulator?.getCurrentChip()?.let {
            chipView = createChipView(it)
        }
    }

    fun removeCapForCenter(center: Point) {
        removeView(sumCaps[center])
        sumCaps.remove(center)
    }

    // Simulating

    fun fieldViewForBetType(type: BetType): View? {
        // Only combination fields are searched; a type with no combination field gives null.
        return betTableViewProvider?.combinationViews?.find { it.type == type }?.itemView
    }

    /**
     * Replays a tap at the field's center: the drag chip is shown there, the same hit test selects
     * the bet, and placement follows after 50 ms like a real release. It bypasses onTouchEvent, so
     * the disabled and tutorial checks do not apply.
     */
    fun simulateBetForType(type: BetType) {
        val view = fieldViewForBetType(type) ?: return
        val chip = rouletteSimulator?.getCurrentChip() ?: return

        chipView = createChipView(chip)
        chipView!!.visibility = View.VISIBLE
        val midX = (view.x + view.getWidth() / 2).toInt()
        val midY = (view.y + view.getHeight() / 2).toInt()
        chipView?.setCenter(Point(midX, midY))
        handleTouchWithPoint(Point(midX, midY))
        postDelayed({ this.placeChip() }, 50)
    }

    // Interfaces

    interface ClothTouchDelegate {

        /**
         * Called on release while all chips are disabled.
         */
        fun tapWithoutChips()

        /**
         * @return [Boolean]  Whether the placed chip is valid or not
         */
        fun touchEnded(type: BetType?, numbers: List<Int>?, chipView: ChipView, center: Point): Boolean
    }

    /**
     * With no adapter, the all-chips-disabled check never blocks touches.
     */
    fun setChipAdapter(chipAdapter: ChipAdapterInterface?) {
        this.chipAdapter = chipAdapter
    }
}
