/*
 * Shows a material3 tooltip when a touch or stylus pointer is held past the long-press timeout. A
 * local pressed flag links the gesture code to a coroutine in the supplied scope that calls show
 * once the flag turns true. Every exit path resets the flag to false, including paths that throw.
 */
package valvovia

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.material3.TooltipState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import androidx.compose.ui.input.pointer.PointerType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class TooltipLongPressHandler(
    private val scope: CoroutineScope,
    private val tooltipState: TooltipState
) {

    suspend fun AwaitPointerEventScope.handle() {
        val pressedState = MutableStateFlow(false)
        val timeout = viewConfiguration.longPressTimeoutMillis
        val firstEvent = awaitFirstDown(pass = PointerEventPass.Initial)

        // Mouse and other pointer types return at once, so they never open the tooltip.
        if (firstEvent.type !in listOf(PointerType.Touch, PointerType.Stylus))
            return

        try {
            withTimeout(timeout) {
                waitForUpOrCancellation(PointerEventPass.Initial)
            }
            pressedState.tryEmit(false)
        } catch (e: PointerEventTimeoutCancellationException) {
            // Long press: show the tooltip and consume the release
            try {
                // UNDISPATCHED runs the collector until it suspends in first, so it is already
                // collecting when true is emitted below.
                scope.launch(start = CoroutineStart.UNDISPATCHED) {
                    pressedState.first { pressed ->
                        if (pressed) {
                            tooltipState.show(MutatePriority.UserInput)
                        }
                        pressed
                    }
                }
                pressedState.tryEmit(true)
                // The release is marked consumed in the Initial pass, so handlers that see it
                // later find it already consumed.
                waitForUpOrCancellation(pass = PointerEventPass.Initial)
                    ?.consume()
                pressedState.tryEmit(false)
            } catch (ex: Throwable) {
                pressedState.tryEmit(false)
                throw ex
            }
        } catch (ex: Throwable) {
            pressedState.tryEmit(false)
            throw ex
        }
    }
}
