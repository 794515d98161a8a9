/*
 * Handles tap gestures on the timebar. Each press and each completed tap is forwarded, with its
 * offset, to onPress and onTap. The handler owns no state itself; the constructor's mutable states
 * and interaction source are passed straight through.
 */
package valvovia

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import ru.renritec.player.ui.timebar.common.viewmodel.TimebarViewModel

class TimebarTapHandler(
    private val slop: Float,
    private val holdDelay: Long,
    private val interactionSource: MutableInteractionSource,
    private val pressed: MutableState<Boolean>,
    private val seeking: MutableState<Boolean>,
    private val dragging: MutableState<Boolean>,
    private val viewModel: TimebarViewModel,
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        // The two callbacks get different inputs. onPress receives the interaction source and the
        // seeking and dragging states. onTap receives the view model instead. Both receive slop,
        // holdDelay, pressed and the enclosing PointerInputScope.
        detectTapGestures(onPress = { offset ->
            onPress(
                scope = this@invoke,
                slop = slop,
                holdDelay = holdDelay,
                interactionSource = interactionSource,
                pressed = pressed,
                seeking = seeking,
                dragging = dragging,
                offset = offset
            )
        }, onTap = { offset ->
            onTap(
                scope = this@invoke,
                slop = slop,
                holdDelay = holdDelay,
                viewModel = viewModel,
                pressed = pressed,
                offset = offset
            )
        })
    }
}
