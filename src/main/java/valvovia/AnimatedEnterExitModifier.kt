/*
 * Animates a child's layout during an enter or exit transition. Each measure pass reads size,
 * offset and slide values from deferred animations and places the child with a graphics layer. A
 * lookahead pass records the target size those animations aim at. An alignment held for a whole
 * transition positions the content within the animated bounds.
 */
package valvovia

import androidx.compose.animation.EnterExitState
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.GraphicsLayerBlockForEnterExit
import androidx.compose.animation.LayoutModifierNodeWithPassThroughIntrinsics
import androidx.compose.animation.core.Transition
import androidx.compose.animation.invalidSize
import androidx.compose.animation.isValid
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.constrain

class AnimatedEnterExitModifier(
    var transition: Transition<EnterExitState>,
    var sizeAnimation: Transition.DeferredAnimation<EnterExitState, IntSize>?,
    var offsetAnimation: Transition.DeferredAnimation<EnterExitState, IntOffset>?,
    var slideAnimation: Transition.DeferredAnimation<EnterExitState, IntOffset>?,
    var enterTransition: EnterTransition,
    var exitTransition: ExitTransition,
    var isEnabled: () -> Boolean,
    var graphicsLayerBlock: GraphicsLayerBlockForEnterExit
) : LayoutModifierNodeWithPassThroughIntrinsics() {

    private val sizeTransform = ChangeSizeSpecResolver(this)
    private val offsetTransform = SlideSpecLambda(this)
    
    /**
     * Null while the transition is at rest. It is set on the first pass of a transition and kept
     * until the transition settles, so it cannot switch midway.
     */
    var currentAlignment: Alignment? = null

    /**
     * Size from the latest lookahead pass; invalidSize until one has run.
     */
    private var lookaheadSize: IntSize = invalidSize

    init {
        Constraints()
    }

    override fun onAttach() {
        super.onAttach()
        // Cleared on attach so that a size from an earlier attachment is never used as the target.
        lookaheadSize = invalidSize
    }

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        // The alignment is only kept while the transition is running
        currentAlignment = when {
            transition.currentState == transition.targetState -> null
            // On the first pass of a new transition, takes the transitions' alignment, or TopStart
            // when neither transition defines one.
            currentAlignment == null -> alignment ?: Alignment.TopStart
            else -> currentAlignment
        }

        if (isLookingAhead) {
            // Lookahead pass: remember the measured size as the target size
            val placeable = measurable.measure(constraints)
            val currentSize = IntSize(placeable.width, placeable.height)
            lookaheadSize = currentSize
            return layout(currentSize.width, currentSize.height) {
                placeable.place(0, 0)
            }
        } else {
            // When disabled, the child is measured and placed as is, and no animation values are
            // read.
            if (!isEnabled()) {
                val placeable = measurable.measure(constraints)
                return layout(placeable.width, placeable.height) {
                    placeable.place(0, 0)
                }
            }

            val graphicsLayerBlock = graphicsLayerBlock.init()
            
            val placeable = measurable.measure(constraints)
            val originalSize = IntSize(width = placeable.width, height = placeable.height)
            
            // Without a lookahead pass, the target is the size measured now.
            val finalSize = if (lookaheadSize.isValid()) lookaheadSize else originalSize
            val sizeAnimationObj = sizeAnimation?.animate(
                sizeTransform,
                EnterExitTargetByState(this@AnimatedEnterExitModifier, finalSize, 0)
            )
            // The animated size is clamped to the incoming constraints; with no size animation it
            // is the measured size.
            val resolvedSize = constraints.constrain(sizeAnimationObj?.value ?: originalSize)
            
            val offsetAnimationObj = offsetAnimation?.animate(
                TransitionSegmentMapper,
                EnterExitTargetByState(this@AnimatedEnterExitModifier, finalSize, 1)
            )
            // This offset is applied as a layer translation, so it moves drawing without changing
            // the placement position.
            val offset = offsetAnimationObj?.value ?: IntOffset.Zero
            
            val slideAnimationObj = slideAnimation?.animate(
                offsetTransform,
                SlideTargetByState(this@AnimatedEnterExitModifier, finalSize, 0)
            )
            val slideOffset = slideAnimationObj?.value ?: IntOffset.Zero
            
            // Aligns the full target size within the animated bounds. For Center, with finalSize
            // 100x100 and resolvedSize 60x60, the offset is (-20, -20), which keeps the content
            // centred while the bounds shrink.
            val alignmentOffset = currentAlignment?.let { alignment ->
                alignment.align(
                    finalSize,
                    resolvedSize,
                    LayoutDirection.Ltr
                )
            } ?: IntOffset.Zero
            
            return layout(resolvedSize.width, resolvedSize.height) {
                // The child is placed at the alignment offset plus the slide offset. The layer
                // then adds the translation offset and the block from graphicsLayerBlock.init().
                placeable.placeWithLayer(
                    position = alignmentOffset + slideOffset,
                    layerBlock = {
                        offset.let { offsetValue -> translationX = offsetValue.x.toFloat() }
                        offset.let { offsetValue -> translationY = offsetValue.y.toFloat() }
                        graphicsLayerBlock()
                    }
                )
            }
        }
    }

    /**
     * While moving from PreEnter to Visible, the enter transition's changeSize alignment wins;
     * otherwise the exit transition's wins. The result is null when neither sets changeSize.
     */
    val alignment: Alignment?
        get() = if (transition.segment.isTransitioningTo(
                EnterExitState.PreEnter,
                EnterExitState.Visible
            )
        ) {
            enterTransition.data.changeSize?.alignment
                ?: exitTransition.data.changeSize?.alignment
        } else {
            val alignment1 = exitTransition.data.changeSize?.alignment
            alignment1
                ?: enterTransition.data.changeSize?.alignment
        }
}
