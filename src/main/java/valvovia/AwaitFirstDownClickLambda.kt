/*
 * Turns each press into a click check, looping until the coroutine is cancelled; every down starts
 * a new awaitUp wait.
 */
package valvovia

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import ru.renritec.adsdk.ui.mobile.internal.view.adclickarea.composable.awaitUp

/** В цикле ожидает нажатия и затем отпускания пальца */
suspend fun AwaitPointerEventScope.awaitFirstDownClick(slop: Float, onClick: () -> Unit) {
    while (true) {
        // Presses already consumed by other handlers still count.
        val down = awaitFirstDown(requireUnconsumed = false)
        awaitUp(ConditionalLambda(down, slop, onClick, 0))
    }
}
