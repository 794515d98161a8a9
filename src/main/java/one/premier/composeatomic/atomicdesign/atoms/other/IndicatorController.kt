/*
 * Computes target colors, sizes and positions for a paging dot indicator that shows a sliding
 * window of pages. updateTargets rebuilds the three snapshot target lists from the selected index
 * and the window range. pageChanged checks a new pager state, then slides or restarts that window
 * before rebuilding. Each target list holds one entry per page, and all three use the same page
 * index. The window range lives on the PagerIndicatorState object, which this class mutates in
 * place; the State lists are only cleared here, by clearAll.
 */
package one.premier.composeatomic.atomicdesign.atoms.other

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.center

internal class IndicatorController(
    private val size: IntSize,
    private val dotStyle: DotStyle,
    private val orientation: Orientation,
    state: PagerIndicatorState,
) {
    /**
     * Replaced only when a page change brings a different page count; otherwise pageChanged
     * mutates its range in place and the new object's range is never read.
     */
    private var state = state
    /**
     * Snapshot state, so readers recompose when the selected page changes; it starts at the
     * state's current page.
     */
    internal var selectedIndex = mutableStateOf(state.currentPage)

    //Color
    internal val colorTargets: SnapshotStateList<Color> = mutableStateListOf<Color>()
    internal val colors: MutableList<State<Color>> = arrayListOf()

    //Form
    internal val sizeTargets: SnapshotStateList<ItemSize> = mutableStateListOf<ItemSize>()
    internal val widths: MutableList<State<Float>> = arrayListOf()
    internal val heights: MutableList<State<Float>> = arrayListOf()
    internal val radiuses: MutableList<State<Float>> = arrayListOf()

    //Offset
    internal val offsetTargets: SnapshotStateList<Offset> = mutableStateListOf<Offset>()
    internal val offSets: MutableList<State<Offset>> = arrayListOf()

    /**
     * Targets must exist before pageChanged writes into sizeTargets and colorTargets by index.
     */
    init {
        updateTargets(state.range)
    }

    /**
     * The parameter only shifts the first dot's offset; dot sizes read state.range directly.
     */
    internal fun updateTargets(range: IntRange) {
        colorTargets.clear()
        sizeTargets.clear()
        offsetTargets.clear()
        // Pages are processed in order because each offset reads the previous page's size and
        // offset, which must already be in the lists.
        for (offsetIterator in 0 until state.pageCount) {

            colorTargets.add(
                when (offsetIterator) {
                    selectedIndex.value -> dotStyle.currentDotColor
                    else -> dotStyle.regularDotColor
                }
            )


            // Branch order matters: the selected page wins over the window edges. Example with 20
            // pages, range 3..8 and selected page 5: pages 3 and 8 are small, 4 and 7 medium, 5
            // current, 6 regular, and the rest zero. With range 0..5, pages 0 and 1 are regular
            // because the window touches the start.
            val itemSize = when (offsetIterator) {
                selectedIndex.value -> {
                    // The current dot is stretched along the indicator's axis: currentDotWidth
                    // along it, twice currentDotRadius across it.
                    when (orientation) {
                        Orientation.Vertical -> {
                            ItemSize(
                                width = dotStyle.currentDotRadius * 2,
                                height = dotStyle.currentDotWidth,
                                radius = dotStyle.currentDotRadius
                            )
                        }

                        Orientation.Horizontal -> {
                            ItemSize(
                                width = dotStyle.currentDotWidth,
                                height = dotStyle.currentDotRadius * 2,
                                radius = dotStyle.currentDotRadius
                            )
                        }
                    }
                }

                state.range.first -> {
                    if (state.range.first != 0) {
                        ItemSize(
                            width = 2 * dotStyle.defaultSmallDotRadius,
                            height = 2 * dotStyle.defaultSmallDotRadius,
                            radius = dotStyle.defaultSmallDotRadius
                        )
                    } else {
                        ItemSize(
                            width = 2 * dotStyle.regularDotRadius,
                            height = 2 * dotStyle.regularDotRadius,
                            radius = dotStyle.regularDotRadius
                        )
                    }
                }

                state.range.last -> {
                    if (state.range.last != state.pageCount - 1) {
                        ItemSize(
                            width = 2 * dotStyle.defaultSmallDotRadius,
                            height = 2 * dotStyle.defaultSmallDotRadius,
                            radius = dotStyle.defaultSmallDotRadius
                        )
                    } else {
                        ItemSize(
                            width = 2 * dotStyle.regularDotRadius,
                            height = 2 * dotStyle.regularDotRadius,
                            radius = dotStyle.regularDotRadius
                        )
                    }
                }

                state.range.first + 1 -> {
                    if (state.range.first != 0) {
                        ItemSize(
                            width = 2 * dotStyle.defaultMediumDotRadius,
                            height = 2 * dotStyle.defaultMediumDotRadius,
                            radius = dotStyle.defaultMediumDotRadius
                        )
                    } else {
                        ItemSize(
                            width = 2 * dotStyle.regularDotRadius,
                            height = 2 * dotStyle.regularDotRadius,
                            radius = dotStyle.regularDotRadius
                        )
                    }

                }

                state.range.last - 1 -> {
                    if (state.range.last != state.pageCount - 1) {
                        ItemSize(
                            width = 2 * dotStyle.defaultMediumDotRadius,
                            height = 2 * dotStyle.defaultMediumDotRadius,
                            radius = dotStyle.defaultMediumDotRadius
                        )
                    } else {
                        ItemSize(
                            width = 2 * dotStyle.regularDotRadius,
                            height = 2 * dotStyle.regularDotRadius,
                            radius = dotStyle.regularDotRadius
                        )
                    }

                }

                in (state.range) -> {
                    ItemSize(
                        width = 2 * dotStyle.regularDotRadius,
                        height = 2 * dotStyle.regularDotRadius,
                        radius = dotStyle.regularDotRadius
                    )
                }

                else -> {
                    // Pages outside the window collapse to zero size, but each still adds one
                    // dotMargin of spacing.
                    ItemSize(
                        width = 0f,
                        height = 0f,
                        radius = 0f
                    )
                }

            }

            sizeTargets.add(itemSize)
            // Each later dot starts one margin past the end of the previous dot along the axis.
            val offsetX = if (offsetIterator > 0) {
                val previousOffset =
                    if (offsetIterator - 1 >= 0 && offsetIterator - 1 < offsetTargets.size) {
                        offsetTargets[offsetIterator - 1]
                    } else {
                        Offset.Zero
                    }
                val prevItemSize =
                    if (offsetIterator - 1 >= 0 && offsetIterator - 1 < sizeTargets.size) {
                        sizeTargets[offsetIterator - 1]
                    } else {
                        ItemSize(0f, 0f, 0f)
                    }
                val startOffset = when (orientation) {
                    Orientation.Vertical -> prevItemSize.height + previousOffset.y
                    Orientation.Horizontal -> prevItemSize.width + previousOffset.x
                }
                startOffset + dotStyle.dotMargin
            } else {
                // dotSum is the length of n regular dots with margins between them, where n is
                // min(pageCount, visibleDotCount). With radius 4, margin 6 and n = 5 it is 8 + 4 ×
                // 14 = 64.
                var dotSum = 2 * dotStyle.regularDotRadius

                for (j in 1..<if (state.pageCount > dotStyle.visibleDotCount) {
                    dotStyle.visibleDotCount
                } else state.pageCount) {
                    dotSum += dotStyle.dotMargin + 2 * dotStyle.regularDotRadius
                }

                val startValue = when (orientation) {
                    Orientation.Horizontal -> {
                        // With width 200 and dotSum 64 this gives 100 − 32 = 68, and 72 after the
                        // radius is added.
                        size.width / 2f - dotSum / 2
                    }

                    Orientation.Vertical -> {
                        size.height / 2f - dotSum / 2
                    }
                } + dotStyle.regularDotRadius



                // Each hidden page before the window adds one margin, so subtracting dotMargin ×
                // range.first brings the first visible dot back to startValue.
                startValue - dotStyle.dotMargin * range.first
            }

            // Across the axis each dot is centred on the canvas by subtracting half its size.
            offsetTargets.add(
                when (orientation) {
                    Orientation.Horizontal -> {
                        Offset(
                            x = offsetX,
                            y = size.center.y - itemSize.height / 2
                        )
                    }

                    Orientation.Vertical -> {
                        Offset(
                            x = size.center.x - itemSize.width / 2,
                            y = offsetX
                        )
                    }
                }
            )
        }
    }

    /**
     * Empties the State lists only; the target lists are left as they are.
     */
    fun clearAll() {
        widths.clear()
        heights.clear()
        radiuses.clear()
        offSets.clear()
        colors.clear()
    }

    fun pageChanged(newState: PagerIndicatorState) {

        // A current page outside 0 until pageCount is ignored, and all state stays unchanged.
        if (newState.currentPage !in 0..<newState.pageCount) {
            return
        }


        // A new page count rebuilds every target list, so the index writes below stay in bounds.
        if (this.state.pageCount != newState.pageCount) {
            this.state = newState
            updateTargets(newState.range)
        }

        if (newState.currentPage in this.state.range) {
            // Moving forward from two before the window's last dot slides the window one step,
            // unless the next dot is the second-last page. Example: with 20 pages, range 3..8,
            // selected page 6 and new page 7, 7 == 8 − 1 and 7 != 18, so the range becomes 4..9.
            if (selectedIndex.value + 1 == state.range.last - 1 && selectedIndex.value + 1 != state.pageCount - 2 && selectedIndex.value < newState.currentPage) {
                state.range = IntRange(
                    start = state.range.first + 1,
                    endInclusive = state.range.last + 1
                )
            } else if (selectedIndex.value - 1 == state.range.first + 1 && selectedIndex.value - 1 != 1 && selectedIndex.value > newState.currentPage) {
                // Mirror case for moving backward from two after the window's first dot, unless
                // the selected dot is page 2.
                state.range = IntRange(
                    start = state.range.first - 1,
                    endInclusive = state.range.last - 1
                )
            }
        } else {
            // Jumping outside the window restarts it at the new page, capped near the end of the
            // list. With 20 pages and 5 visible the cap is 20 − 1 − 5 = 14, giving range
            // 14..19.
            val init = (newState.currentPage).coerceAtMost(
                this.state.pageCount - 1 - dotStyle.visibleDotCount
            )
            state.range = IntRange(
                start = init,
                endInclusive = init + dotStyle.visibleDotCount
            )
        }

        // The selected index must be set before the writes below and before updateTargets, which
        // reads it to choose the current dot.
        this.selectedIndex.value = newState.currentPage
        this.sizeTargets[selectedIndex.value] = ItemSize(
            width = 2 * dotStyle.regularDotRadius,
            height = 2 * dotStyle.regularDotRadius,
            radius = dotStyle.regularDotRadius
        )
        this.colorTargets[selectedIndex.value] = dotStyle.regularDotColor
        this.sizeTargets[selectedIndex.value] = ItemSize(
            width = dotStyle.currentDotWidth,
            height = 2 * dotStyle.currentDotRadius,
            radius = dotStyle.currentDotRadius
        )
        this.colorTargets[selectedIndex.value] = dotStyle.currentDotColor

        // Rebuilds all targets from the updated range and replaces the direct writes above.
        updateTargets(state.range)
    }
}
