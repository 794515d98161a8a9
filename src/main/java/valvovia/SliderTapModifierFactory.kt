/*
 * Builds the pointer-input modifier for a slider. When the slider is disabled, the receiver is
 * returned unchanged. Otherwise type chooses which handler object becomes the pointerInput block.
 * Type 0 builds a DraggableTapHandler with a composition coroutine scope. Any other type builds a
 * DraggablePointerHandler with the scope from rememberMainCoroutineScope and also passes it the
 * interaction source. Each handler is remembered against its inputs, so it is built again only
 * when one of those inputs changes.
 */
package valvovia

import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import one.premier.base.compose.runtime.effect.rememberMainCoroutineScope

class SliderTapModifierFactory(
    val enabled: Boolean,
    val draggableState: DraggableState,
    val interactionSource: MutableInteractionSource,
    val trackHeight: Float,
    val isRtl: Boolean,
    val coercedValueState: MutableState<Float>,
    val valueRangeState: MutableState<Float>,
    val steps: State<Int>,
    val type: Int,
) {

    @Composable
    fun Modifier.invoke(): Modifier {
        // A disabled slider gets no pointer handling from this modifier.
        if (!enabled) return this

        // Only 0 selects the tap handler. Every other value, for example 1 or -1, falls through to
        // the pointer-handler branch.
        return when (type) {
            0 -> {
                val scope = rememberCoroutineScope()
                // The keys are the state holders themselves, not their values, so a change to a
                // held value does not rebuild the handler.
                val handler = remember(
                    isRtl,
                    trackHeight,
                    coercedValueState,
                    valueRangeState,
                    scope,
                    draggableState,
                    steps
                ) {
                    DraggableTapHandler(
                        isRtl,
                        trackHeight,
                        coercedValueState,
                        valueRangeState,
                        scope,
                        draggableState,
                        steps
                    )
                }
                // pointerInput restarts its gesture block only when one of these four keys
                // changes.
                pointerInput(
                    draggableState,
                    interactionSource,
                    trackHeight,
                    isRtl,
                    block = handler
                )
            }

            else -> {
                val scope = rememberMainCoroutineScope()
                // This branch also keys on the interaction source, because that object is passed
                // into the handler.
                val handler = remember(
                    isRtl,
                    trackHeight,
                    coercedValueState,
                    valueRangeState,
                    scope,
                    draggableState,
                    interactionSource,
                    steps
                ) {
                    DraggablePointerHandler(
                        isRtl,
                        trackHeight,
                        coercedValueState,
                        valueRangeState,
                        scope,
                        draggableState,
                        steps,
                        interactionSource
                    )
                }
                // Uses the same four restart keys as the tap branch.
                pointerInput(
                    draggableState,
                    interactionSource,
                    trackHeight,
                    isRtl,
                    block = handler
                )
            }
        }
    }
}
