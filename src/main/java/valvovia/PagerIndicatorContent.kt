/*
 * Draws an animated dot pager indicator on a Canvas that fills the BoxWithConstraints. A
 * remembered IndicatorController holds target offsets, sizes and colors. An effect asks it to
 * recompute those targets when the page count, current page or isAnimated changes, which also
 * drives a shared Animatable page offset. On each composition, after clearAll, one animated width,
 * height, radius, offset and color is added per page, and the Canvas reads those values. The dot
 * at the integer part of the page offset is drawn as a pair blended by the fractional part, and
 * every other dot is drawn alone.
 */
package valvovia

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.animateOffsetAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.runBlocking
import one.premier.base.compose.runtime.effect.LaunchedMainEffect
import one.premier.composeatomic.atomicdesign.atoms.other.DotAnimation
import one.premier.composeatomic.atomicdesign.atoms.other.DotStyle
import one.premier.composeatomic.atomicdesign.atoms.other.IndicatorController
import one.premier.composeatomic.atomicdesign.atoms.other.PagerIndicatorState
import one.premier.composeatomic.atomicdesign.atoms.other.dotTransition
import one.premier.composeatomic.atomicdesign.atoms.other.drawDotWithColor
import one.premier.composeatomic.atomicdesign.atoms.other.itemSizeAt

@Composable
fun BoxWithConstraintsScope.PagerIndicatorContent(
    state: MutableState<PagerIndicatorState>,
    isAnimated: Boolean,
    pageIndex: Int,
    dotAnimation: DotAnimation,
    dotStyle: DotStyle,
    orientation: Orientation
) {
    val density = LocalDensity.current
    // Pixel size of the constraints; toInt truncates, so 100.7 px becomes 100.
    val canvasSize = IntSize(
        width = with(density) { maxWidth.toPx().toInt() },
        height = with(density) { maxHeight.toPx().toInt() }
    )

    // remember has no keys, so the controller keeps the first canvasSize, dotStyle, orientation
    // and state even if these change later.
    val indicatorController = remember { IndicatorController(canvasSize, dotStyle, orientation, state.value) }
    // The integer part of this value picks the page drawn as a pair, and its fraction drives the
    // blend; it starts at page 0.
    val pageOffset = remember { Animatable(0f) }

    // pageIndex is not a key, so a change in pageIndex alone does not relaunch the update.
    LaunchedMainEffect(state.value.pageCount, state.value.currentPage, isAnimated) {
        indicatorController.updateOffsets(
            isAnimated = isAnimated,
            state = state.value,
            pageNumber = pageIndex,
            startPageOffset = if (state.value.backwardScrolls) -1f else 0f,
            pageOffset = pageOffset
        )
    }

    // The animate*AsState calls below keep their state by call position, so each composition must
    // make them in the same order and number for every page.
    indicatorController.clearAll()
    // Until the controller has offset targets, nothing is composed here, not even an empty Canvas.
    if (indicatorController.offsetTargets.isNotEmpty()) {

        // A pageCount of 0 adds no animations and draws nothing.
        for (page in 0 until state.value.pageCount) {
            indicatorController.widths.add(
                animateFloatAsState(
                    targetValue = itemSizeAt(indicatorController.sizeTargets, page).width,
                    animationSpec = dotAnimation.sizeAnim, label = "widths"
                )
            )
            indicatorController.heights.add(
                animateFloatAsState(
                    targetValue = itemSizeAt(indicatorController.sizeTargets, page).height,
                    animationSpec = dotAnimation.sizeAnim, label = "heights"
                )
            )
            indicatorController.radiuses.add(
                animateFloatAsState(
                    targetValue = itemSizeAt(indicatorController.sizeTargets, page).radius,
                    animationSpec = dotAnimation.sizeAnim, label = "radiuses"
                )
            )
            indicatorController.offSets.add(
                animateOffsetAsState(
                    targetValue = indicatorController.offsetTargets.getOrElse(page) { Offset(0f, 0f) },
                    animationSpec = dotAnimation.offsetAnim, label = "offSets"
                )
            )
            indicatorController.colors.add(
                animateColorAsState(
                    targetValue = indicatorController.colorTargets.getOrElse(page) { DotStyle.defaultDotStyle.regularDotColor },
                    animationSpec = dotAnimation.colorAnim, label = "colors"
                )
            )
        }

        Canvas(
            modifier = Modifier.fillMaxSize(),
            onDraw = {
                for (page in 0 until (state.value.pageCount)) {
                    // Horizontal layouts shift x by dotRadius and vertical layouts shift y.
                    val offset = if (orientation == Orientation.Horizontal) {
                        Offset(
                            x = indicatorController.offSets[page].value.x + dotStyle.dotRadius,
                            y = indicatorController.offSets[page].value.y
                        )
                    } else {
                        Offset(
                            x = indicatorController.offSets[page].value.x,
                            y = indicatorController.offSets[page].value.y + dotStyle.dotRadius
                        )
                    }
                    // The names are crossed: height holds the widths value and is passed as width
                    // below, so each single dot is still drawn with its widths value as width.
                    val height = indicatorController.widths[page].value
                    val width = indicatorController.heights[page].value
                    val radiuses = indicatorController.radiuses[page].value

                    // toInt truncates, so a page offset of 2.3 selects page 2 for the blended
                    // pair.
                    if (page == pageOffset.value.toInt()) {
                        // The start dot reads the next page's size, so the pair is drawn only when
                        // a next page exists.
                        if (page < state.value.pageCount - 1) {
                            val start = Offset(
                                x = offset.x,
                                y = offset.y
                            )
                            // The end point is one pixel to the right of start, in x only,
                            // whatever the orientation.
                            val end = Offset(
                                x = offset.x + 1,
                                y = offset.y
                            )

                            // The start dot takes the next page's size, and the end dot takes the
                            // current page's size.
                            val startWidth = indicatorController.widths[page + 1].value
                            val startHeight = indicatorController.heights[page + 1].value
                            // runBlocking wraps only plain arithmetic here, so it returns at once;
                            // 2.3 rem 1 gives a start padding of 0.3.
                            val startPadding = runBlocking { pageOffset.value.rem(1) }
                            val endWidth = indicatorController.widths[pageOffset.value.toInt()].value
                            val endHeight = indicatorController.heights[pageOffset.value.toInt()].value
                            // The remainder takes the sign of the dividend, so 2.3 rem -1 is 0.3
                            // and the end padding becomes -0.3.
                            val endPadding = runBlocking { pageOffset.value.rem(-1) * -1 }
                            // Both dots share one color, blended between the next page's color and
                            // this page's color by the fraction of the page offset.
                            val dotColor = runBlocking {
                                dotTransition(
                                    startColor = indicatorController.colors.getOrElse(page.plus(1)) { dotStyle.regularDotColor }.value,
                                    endColor = indicatorController.colors.getOrElse(page) { dotStyle.regularDotColor }.value,
                                    progress = pageOffset.value.rem(1)
                                )
                            }
                            if (page < state.value.pageCount - 1) {
                                drawDotWithColor(
                                    offset = center + start,
                                    width = startWidth,
                                    height = startHeight,
                                    radius = radiuses,
                                    padding = startPadding,
                                    color = dotColor,
                                    canvasWidth = dotStyle.canvasSize.width,
                                    canvasHeight = dotStyle.canvasSize.height,
                                    orientation = orientation
                                )
                            }
                            drawDotWithColor(
                                offset = center + end,
                                width = endWidth,
                                height = endHeight,
                                radius = radiuses,
                                padding = endPadding,
                                color = dotColor,
                                canvasWidth = dotStyle.canvasSize.width,
                                canvasHeight = dotStyle.canvasSize.height,
                                orientation = orientation
                            )
                        }
                    } else {
                        // Offsets are added to the canvas center, so controller offsets are
                        // relative to it; single dots get no padding.
                        drawDotWithColor(
                            offset = center + offset,
                            width = height,
                            height = width,
                            radius = radiuses,
                            padding = 0f,
                            color = indicatorController.colors.getOrElse(page) { dotStyle.regularDotColor }.value,
                            canvasWidth = dotStyle.canvasSize.width,
                            canvasHeight = dotStyle.canvasSize.height,
                            orientation = orientation
                        )
                    }
                }
            })
    }
}
