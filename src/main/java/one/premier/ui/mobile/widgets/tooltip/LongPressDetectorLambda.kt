package one.premier.ui.mobile.widgets.tooltip

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException

/**
 * Аналог detectTapGestures(onLongPress = { }) на проходе PointerEventPass.Initial:
 * после долгого нажатия поглощает следующее событие указателя.
 */
internal suspend fun AwaitPointerEventScope.detectLongPress(onLongPress: () -> Unit) {
    // Wait for the first down press
    val pass = PointerEventPass.Initial
    val longPressTimeout = viewConfiguration.longPressTimeoutMillis
    // The Initial pass sees events before children, so this runs ahead of them.
    awaitFirstDown(pass = pass)

    try {
        withTimeout(longPressTimeout) {
            awaitTapUpOrCancellation(pass = pass)
        }
    } catch (e: PointerEventTimeoutCancellationException) {
        // The pointer stayed down past the timeout; an earlier up returns normally instead.
        onLongPress()
        // consume the next pointer event
        val event = awaitPointerEvent(pass = pass)
        event.changes.forEach { it.consume() }
    }
}
