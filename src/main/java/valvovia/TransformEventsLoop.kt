package valvovia

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.TransformEvent
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/**
 * Continually receives [TransformEvent]s from the [gestureHandler]'s channel and, whenever a
 * [TransformEvent.TransformStarted] is received, runs a transform with [MutatePriority.UserInput].
 *
 * Stops as soon as [coroutineScope] is no longer active.
 */
suspend fun TransformEventsLoop(
    coroutineScope: CoroutineScope,
    gestureHandler: MousePointerScrollNode
) {
    if (!coroutineScope.isActive) return

    var event = gestureHandler.eventChannel.receive()

    while (true) {
        // Any other event received here is dropped; only a start event opens a transform.
        if (event is TransformEvent.TransformStarted) {
            try {
                gestureHandler.transformableState.transform(MutatePriority.UserInput) {
                    TransformEventBlock(event, gestureHandler)
                }
            } catch (_: CancellationException) {
                // a cancelled transform is ignored and the loop goes on
            }
        }

        // Checked after each transform, so an inactive scope ends the loop before it waits on the
        // channel again.
        if (!coroutineScope.isActive) return

        event = gestureHandler.eventChannel.receive()
    }
}
