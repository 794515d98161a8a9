/*
 * Installs one of two pointer input behaviours, picked by kind. The three untyped constructor
 * values are cast to different types in each branch, so callers must pass values that match the
 * kind they choose.
 */
package valvovia

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.RangeSliderState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.coroutineScope

internal class PointerInputHandler2(
    private val state: Any?,
    private val secondary: Any?,
    private val tertiary: Any?,
    private val kind: Int
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // Only 0 selects tap detection; 1, 11 or any other value takes the range slider branch.
        when (kind) {
            0 -> {
                // Unchecked casts: a value of the wrong outer type throws ClassCastException as
                // soon as the handler starts.
                val mutableState = state as MutableState<Any?>
                val onClick = secondary as (Any?, Any?) -> Unit
                val onTapCallback = tertiary as (Any?) -> Unit
                detectTapGestures(
                    onPress = TextTapPressLambda(mutableState, onClick, null),
                    onTap = MultiCaseLambda(mutableState, onClick, onTapCallback, 4)
                )
            }
            else -> {
                val state = state as RangeSliderState
                // The slider state and both interaction sources are bundled into one object for
                // the suspend block.
                val sources = PressInteractionSources(state, secondary as MutableInteractionSource, tertiary as MutableInteractionSource)
                // coroutineScope returns only after every child started in the block has finished,
                // so the handler stays active that long.
                coroutineScope(MultiCaseSuspendLambda(this, state, sources, null, 11))
            }
        }
    }
}
