/*
 * Packs two unrelated lambdas into one Function1 whose seven shared fields take different meanings
 * depending on the variant number. The carousel form reads scroll state and keylines to size, mask
 * and shift one item inside a graphics layer, writing the results into the item's draw info. The
 * scene form picks a content transform, preferring one stored in the scene metadata. Each public
 * constructor fixes the variant, so the input to invoke must be a GraphicsLayerScope or an
 * AnimatedContentTransitionScope to match.
 */
package valvovia

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.material3.carousel.CarouselItemDrawInfoImpl
import androidx.compose.material3.carousel.CarouselState
import androidx.compose.material3.carousel.Keyline
import androidx.compose.material3.carousel.KeylineList
import androidx.compose.material3.carousel.Strategy
import androidx.compose.material3.carousel.calculateCurrentScrollOffset
import androidx.compose.material3.carousel.calculateMaxScrollOffset
import androidx.compose.material3.carousel.lerp
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Shape
import androidx.navigation3.scene.Scene

/**
 * Either lays out a carousel item through its graphics layer (variant 0)
 * or picks the content transform for a scene (variant 1).
 */
class DrawOrTransitionFunction private constructor(
    private val variant: Int,
    private val stateOrScene: Any,
    private val strategyOrPredictivePopSpec: Any,
    private val itemIndexOrSwipeEdge: Int,
    private val isVerticalOrPredictivePop: Boolean,
    private val drawInfoOrPopSpec: Any,
    private val shapeOrTransitionSpec: Any,
    private val isRtlOrPop: Boolean
) : Function1<Any?, Any?> {

    /**
     * Stores the carousel arguments in field order, so itemIndex lands in itemIndexOrSwipeEdge and
     * isRtl in isRtlOrPop.
     */
    constructor(carouselState: CarouselState,
                carouselStrategy: Strategy,
                itemIndex: Int,
                isVertical: Boolean,
                itemDrawInfo: CarouselItemDrawInfoImpl,
                itemShape: Shape,
                isRtl: Boolean
    ) : this(0, carouselState, carouselStrategy, itemIndex, isVertical, itemDrawInfo, itemShape, isRtl)

    /**
     * Arguments are reordered into the fields: scene, predictive pop spec, swipe edge, predictive
     * pop flag, pop spec, default spec, pop flag.
     */
    constructor(isPredictivePop: Boolean,
                scene: Scene<*>,
                swipeEdge: Int,
                predictivePopTransitionSpec: (AnimatedContentTransitionScope<*>, Int) -> ContentTransform,
                isPop: Boolean,
                popTransitionSpec: (AnimatedContentTransitionScope<*>) -> ContentTransform,
                transitionSpec: (AnimatedContentTransitionScope<*>) -> ContentTransform
    ) : this(1, scene, predictivePopTransitionSpec, swipeEdge, isPredictivePop, popTransitionSpec, transitionSpec, isPop)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        // The primary constructor is private, so the variant is only ever 0 or 1 and every other
        // value means the scene form.
        when (variant) {
            0 -> {
                val carouselState = stateOrScene as CarouselState
                val carouselStrategy = strategyOrPredictivePopSpec as Strategy
                val itemIndex: Int = itemIndexOrSwipeEdge
                val isVertical: Boolean = isVerticalOrPredictivePop
                val itemDrawInfo = drawInfoOrPopSpec as CarouselItemDrawInfoImpl
                val itemShape = shapeOrTransitionSpec as Shape
                val isRtl: Boolean = isRtlOrPop
                val graphicsLayerScope = input as GraphicsLayerScope

                val currentScrollOffset: Float = calculateCurrentScrollOffset(carouselState, carouselStrategy)
                val maxScrollOffset: Float = calculateMaxScrollOffset(carouselState, carouselStrategy)
                val keylineList: KeylineList = carouselStrategy.getKeylineListForScrollOffset(currentScrollOffset, maxScrollOffset)
                val roundedKeylineList: KeylineList = carouselStrategy.getKeylineListForScrollOffset(currentScrollOffset, maxScrollOffset, true)
                // Pitch between consecutive items along the main axis; for example, item size 100
                // and spacing 8 give 108.
                val availableSpace: Float = carouselStrategy.itemMainAxisSize + carouselStrategy.itemSpacing
                // Item centre after scrolling: with size 100, pitch 108, index 2 and scroll offset
                // 50, the centre is 50 + 216 - 50 = 216.
                val itemCenter: Float = (carouselStrategy.itemMainAxisSize / 2f) + (itemIndex * availableSpace) - currentScrollOffset
                val leftStep: Keyline = keylineList.getKeylineBefore(itemCenter)
                val rightStep: Keyline = keylineList.getKeylineAfter(itemCenter)

                // Fraction of the way from the left keyline to the right one; keylines at 200 and
                // 300 with centre 216 give 0.16. Equal keylines would divide by zero, so the ratio
                // is fixed at 1.
                val interpolatedRatio: Float = if (leftStep == rightStep) 1f else (itemCenter - leftStep.unadjustedOffset) / (rightStep.unadjustedOffset - leftStep.unadjustedOffset)
                val toDraw: Keyline = lerp(leftStep, rightStep, interpolatedRatio)

                /* The item lies outside the keyline bounds when both surrounding keylines are the same. */
                val hasAnchorShift: Boolean = leftStep == rightStep

                // The mask is centred in the item's unscaled box: it spans the whole layer across
                // the main axis and shrinks to the interpolated keyline size along it.
                val maskCenterX: Float = (if (isVertical) graphicsLayerScope.size.width else carouselStrategy.itemMainAxisSize) / 2.0f
                val maskCenterY: Float = if (isVertical) carouselStrategy.itemMainAxisSize / 2.0f else graphicsLayerScope.size.height / 2.0f
                val halfMaskWidth: Float = (if (isVertical) graphicsLayerScope.size.width else toDraw.size) / 2.0f
                val halfMaskHeight: Float = if (isVertical) toDraw.size / 2.0f else graphicsLayerScope.size.height / 2.0f

                val maskRect: Rect = Rect(maskCenterX - halfMaskWidth, maskCenterY - halfMaskHeight, maskCenterX + halfMaskWidth, maskCenterY + halfMaskHeight)
                /* state changes: */
                itemDrawInfo.sizeState = toDraw.size
                // Min and max sizes come from the rounded keyline list, while the current size
                // comes from the unrounded interpolation; minBy throws if the rounded list is
                // empty.
                itemDrawInfo.minSizeState = roundedKeylineList.minBy {
                    it.size
                }.size
                itemDrawInfo.maxSizeState = roundedKeylineList.firstFocal.size
                itemDrawInfo.maskRectState = maskRect
                // Clipping is turned on only when the mask differs from the full layer bounds.
                graphicsLayerScope.clip = maskRect != Rect(0.0f, 0.0f, graphicsLayerScope.size.width, graphicsLayerScope.size.height)
                graphicsLayerScope.shape = itemShape

                // Shift from the item's own centre to where its keyline places it; outside the
                // keyline bounds an extra term divided by the keyline size is added.
                var additionalOffset: Float = toDraw.offset - itemCenter
                if (hasAnchorShift) {
                    additionalOffset += (itemCenter - toDraw.unadjustedOffset) / toDraw.size
                }
                when (isVertical) {
                    true -> {
                        graphicsLayerScope.translationY = additionalOffset
                    }
                    false -> {
                        /* LTR and RTL Carousels have opposite item drawing orders */
                        graphicsLayerScope.translationX = if (isRtl) -additionalOffset else additionalOffset
                    }
                }
                return Unit
            }
            else -> {
                // The pop flags are checked predictive pop first, so when both are set the
                // predictive pop spec wins; the swipe edge goes only to that spec.
                val scene = stateOrScene as Scene<*>
                val predictivePopSpec = strategyOrPredictivePopSpec as (AnimatedContentTransitionScope<*>, Int) -> ContentTransform
                val popSpec = drawInfoOrPopSpec as (AnimatedContentTransitionScope<*>) -> ContentTransform
                val defaultSpec = shapeOrTransitionSpec as (AnimatedContentTransitionScope<*>) -> ContentTransform
                val transitionScope = input as AnimatedContentTransitionScope<*>

                // A spec stored in the scene's metadata wins over the default one.
                return if (isVerticalOrPredictivePop) {
                    // The safe cast gives null when the entry is missing or is not a two-argument
                    // function, and a null spec or null result falls back to the constructor's
                    // spec.
                    val sceneSpec = scene.metadata["predictivePopTransitionSpec"] as? (AnimatedContentTransitionScope<*>, Int) -> ContentTransform?
                    sceneSpec?.invoke(transitionScope, itemIndexOrSwipeEdge) ?: predictivePopSpec(transitionScope, itemIndexOrSwipeEdge)
                } else if (isRtlOrPop) {
                    val sceneSpec = scene.metadata["popTransitionSpec"] as? (AnimatedContentTransitionScope<*>) -> ContentTransform?
                    sceneSpec?.invoke(transitionScope) ?: popSpec(transitionScope)
                } else {
                    val sceneSpec = scene.metadata["transitionSpec"] as? (AnimatedContentTransitionScope<*>) -> ContentTransform?
                    sceneSpec?.invoke(transitionScope) ?: defaultSpec(transitionScope)
                }
            }
        }
    }
}
