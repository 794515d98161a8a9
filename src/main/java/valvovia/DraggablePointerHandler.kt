/*
 * Pointer input handler whose gesture setup depends on which constructor built it. The first
 * constructor sets variant 0; invoke then builds a RangeDragHandler over two interaction sources
 * and two float states and runs a RangeDragGesture inside coroutineScope. The second constructor
 * sets variant 1; invoke then runs tap detection, sending presses to SliderPressGesture and taps
 * to SliderTapGesture. Both constructors fill the same loosely typed fields, and invoke casts them
 * back, so each field's runtime type depends on the variant.
 */
package valvovia

import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

class DraggablePointerHandler : PointerInputEventHandler {
    /**
     * Selects the branch in invoke: 0 selects the range drag, and any other value selects tap
     * handling. Only 0 and 1 are ever assigned.
     */
    val variant: Int
    val interactionSource: MutableInteractionSource
    /**
     * Holds a MutableInteractionSource in variant 0 and a MutableState in variant 1.
     */
    val secondaryTarget: Any
    val firstState: State<*>
    val secondState: State<*>
    /**
     * Holds a State in variant 0 and a CoroutineScope in variant 1.
     */
    val auxiliary: Any
    val enabled: Boolean
    val length: Float
    /**
     * Holds a State in variant 0 and a DraggableState in variant 1.
     */
    val dragTarget: Any

    // Variant 0: two interaction sources with two float states
    constructor(
        interactionSource: MutableInteractionSource,
        secondaryInteractionSource: MutableInteractionSource,
        firstState: MutableFloatState,
        secondState: MutableFloatState,
        auxiliaryState: State<*>,
        enabled: Boolean,
        length: Float,
        dragTargetState: State<*>,
    ) {
        variant = 0
        this.interactionSource = interactionSource
        this.secondaryTarget = secondaryInteractionSource
        this.firstState = firstState
        this.secondState = secondState
        this.auxiliary = auxiliaryState
        this.enabled = enabled
        this.length = length
        this.dragTarget = dragTargetState
    }

    // Variant 1: tap handling for a single draggable state
    constructor(
        enabled: Boolean,
        length: Float,
        mutableState: MutableState<*>,
        firstState: State<*>,
        scope: CoroutineScope,
        draggableState: DraggableState,
        secondState: State<*>,
        interactionSource: MutableInteractionSource,
    ) {
        variant = 1
        this.enabled = enabled
        this.length = length
        this.secondaryTarget = mutableState
        this.firstState = firstState
        this.auxiliary = scope
        this.dragTarget = draggableState
        this.secondState = secondState
        this.interactionSource = interactionSource
    }

    /**
     * Each cast below matches the type its constructor stored. Mixing a field from one variant
     * with the other branch would fail at runtime with a ClassCastException.
     */
    override suspend fun PointerInputScope.invoke() {
        when (variant) {
            0 -> {
                val dragHandler = RangeDragHandler(
                    interactionSource,
                    secondaryTarget as MutableInteractionSource,
                    firstState,
                    secondState,
                    auxiliary as State<*>,
                )
                // coroutineScope returns only after the gesture block and any coroutines it
                // launches have completed, so this branch suspends for the whole gesture.
                coroutineScope(
                    RangeDragGesture(
                        this,
                        enabled,
                        length,
                        dragHandler,
                        firstState,
                        dragTarget as State<*>,
                        secondState,
                        auxiliary as State<*>,
                        null,
                    )
                )
            }
            else -> {
                val pressGesture = SliderPressGesture(
                    enabled,
                    length,
                    secondaryTarget as MutableState<*>,
                    firstState,
                    null,
                    0,
                )
                // detectTapGestures keeps suspending while it watches the pointer, so this call
                // does not return while the handler is active.
                detectTapGestures(
                    onPress = pressGesture,
                    onTap = SliderTapGesture(
                        18,
                        auxiliary as CoroutineScope,
                        dragTarget as DraggableState,
                        secondState,
                        interactionSource,
                    ),
                )
            }
        }
    }
}
