/*
 * Measures a single carousel item at the main-axis size chosen by the current strategy, then
 * defers placement to CarouselItemPlacement with the state, strategy, orientation, layout
 * direction and draw info. The strategy is read freshly through the provider lambda on each
 * measure pass. The cross axis keeps the incoming constraints, while the main axis is fixed to the
 * strategy's item size.
 */
package valvovia

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.material3.carousel.CarouselItemDrawInfoImpl
import androidx.compose.material3.carousel.CarouselState
import androidx.compose.material3.carousel.Strategy
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

class CarouselMeasurePolicy(
    private val strategyProvider: () -> Strategy,
    private val carouselState: CarouselState,
    private val itemCount: Int,
    private val drawInfo: CarouselItemDrawInfoImpl,
    private val shape: Shape
) : Function3<MeasureScope, Measurable, Constraints, MeasureResult> {
    override fun invoke(
        scope: MeasureScope,
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        val currentStrategy = strategyProvider()

        // Until the strategy is valid, the item takes zero size and places nothing.
        if (!currentStrategy.isValid) {
            return scope.layout(0, 0) { }
        }
        val thisCarouselState = carouselState

        val isVertical = thisCarouselState.pagerState.layoutInfo.orientation == Orientation.Vertical
        val isRtl = scope.layoutDirection == LayoutDirection.Rtl
        val mainAxisSize = currentStrategy.itemMainAxisSize
        // The main-axis size is rounded to whole pixels and used as both min and max, so the item
        // is measured at exactly that size; for example, 120.6 becomes 121.
        val itemConstraints = if (isVertical) {
            constraints.copy(
                minWidth = constraints.minWidth,
                maxWidth = constraints.maxWidth,
                minHeight = mainAxisSize.roundToInt(),
                maxHeight = mainAxisSize.roundToInt(),
            )
        } else {
            constraints.copy(
                minWidth = mainAxisSize.roundToInt(),
                maxWidth = mainAxisSize.roundToInt(),
                minHeight = constraints.minHeight,
                maxHeight = constraints.maxHeight,
            )
        }
        val placeable = measurable.measure(itemConstraints)

        val currentPage = thisCarouselState.pagerState.currentPage
        // With 4 items and current page 1 the fraction is 0.25. It is 1.0 when itemCount equals
        // the current page, and 0 when there are zero items and the page is nonzero.
        val itemFraction = if (itemCount != currentPage) {
            if (itemCount == 0) 0.0f else 1.0f / itemCount
        } else {
            1.0f
        }

        val placeableWidth = placeable.width
        val placeableHeight = placeable.height
        // The layout takes the measured item's own size; the actual positioning happens later in
        // the placement block.
        return scope.layout(placeableWidth, placeableHeight,
            placementBlock = CarouselItemPlacement(
                placeable,
                itemFraction,
                thisCarouselState,
                currentStrategy,
                itemCount,
                isVertical,
                drawInfo,
                shape,
                isRtl
            )
        )
    }
}
