package valvovia

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.isActive

/**
 * Собирает события перемещения указателя (Move/Enter/Exit) и вызывает [onMove] с позицией
 * указателя (первого изменения), когда она отличается от предыдущей. Сбор идёт, пока
 * [context] активен.
 */
suspend inline fun AwaitPointerEventScope.collectPointerMoves(
    context: CoroutineContext,
    pass: PointerEventPass,
    crossinline onMove: (Offset) -> Unit
) {
    // An inactive context returns before the first await, so no event is consumed.
    if (!context.isActive) return
    // lastPosition starts as null, so the first matching event is always reported.
    var lastPosition: Offset? = null
    while (true) {
        val pointerMove = awaitPointerEvent(pass)
        when (pointerMove.type) {
            PointerEventType.Move, PointerEventType.Enter, PointerEventType.Exit -> {
                // Only the first change is reported. Other pointers in the same event are ignored.
                val position = pointerMove.changes.first().position
                if (position != lastPosition) {
                    lastPosition = position
                    onMove(position)
                }
            }
        }
        // Cancellation is checked only after an event arrives. An idle pointer keeps the loop
        // suspended in awaitPointerEvent.
        if (!context.isActive) return
    }
}
