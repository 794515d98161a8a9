/*
 * Two suspending extension helpers: one asks an AdEventRepositoryImpl's eventDataSource to call a
 * URL, and the other drives a TransitionHandler from a channel of MotionDragState values until the
 * scope stops being active. On each pass the second helper either advances touch-up progress or
 * applies the next drag state.
 */
package valvovia

import androidx.constraintlayout.compose.MotionDragState
import androidx.constraintlayout.compose.TransitionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.onSuccess
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import ru.renritec.adsdk.sdk.internal.core.adevent.repository.AdEventRepositoryImpl

internal class AdEventOrDragCoroutine(
    private val properties: Collection<String>,
) {
    internal suspend fun AdEventRepositoryImpl.requestUrl(url: String) {
        // The outcome of the call is not used
        eventDataSource
            .callUrl(url)
    }

    internal suspend fun TransitionHandler.pollDrag(
        channel: Channel<MotionDragState>,
        scope: CoroutineScope,
    ) {
        // Holds one state taken by tryReceive at the end of a pass, so the next pass applies it
        // instead of suspending on receive.
        var state: MotionDragState? = null
        var dragging = false
        while (scope.isActive) {
            if (dragging &&
                pendingProgressWhileTouchUp()
            ) {
                updateProgressWhileTouchUp()
            } else {
                (state ?: channel.receive()).apply {
                    // receive may have suspended, so if the scope was cancelled in the meantime
                    // this throws before the state is applied.
                    scope.ensureActive()
                    dragging = !isDragging
                    if (!isDragging) {
                        onTouchUp(
                            velocity,
                        )
                    } else {
                        updateProgressOnDrag(
                            dragAmount,
                        )
                    }
                }
                state = null
            }

            channel
                .tryReceive()
                .onSuccess { foundState ->
                    state = foundState
                    // A new dragging state clears the flag, so the next pass applies that state
                    // instead of continuing touch-up progress.
                    if (foundState.isDragging) dragging = false
                }
        }
    }
}
