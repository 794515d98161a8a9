/*
 * Runs one of four suspend behaviors chosen by arity, casting the receiver to the type that branch
 * needs. Arity 0 detects taps with a long-press callback, 1 waits on frames while the scope is
 * active, 3 flushes telemetry in a loop, and any other value, including 2, emits a Pending to a
 * flow collector. A receiver of the wrong type makes the cast throw.
 */
package valvovia

import androidx.compose.foundation.draganddrop.DragAndDropStartDetectorScope
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.withFrameNanos
import com.segment.analytics.kotlin.core.Telemetry
import gpm.premier.component.presentationlayer.Pending
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive

/**
 * The default of 3 selects the telemetry flush loop.
 */
class MultiTaskLambda2(val arity: Int = 3) {
    suspend operator fun invoke(receiver: Any?) {
        when (arity) {
            0 -> (receiver as DragAndDropStartDetectorScope).detectTapGestures(
                onLongPress = PointerScopeCallback(receiver, 29)
            )
            1 -> {
                receiver as CoroutineScope
                while (receiver.coroutineContext.isActive) {
                    // Each pass suspends until the next frame and hands its time to
                    // FrameNanosCallback(7).
                    withFrameNanos(FrameNanosCallback(7))
                }
            }

            3 -> {
                receiver as CoroutineScope

                // Flushes telemetry periodically until the scope ends or telemetry is disabled
                while (receiver.isActive) {
                    if (!Telemetry.enable) {
                        // Clearing q before returning ends the loop.
                        Telemetry.q = false
                        return
                    }

                    try {
                        // A failing flush goes to errorHandler if one is set, otherwise it is
                        // dropped, and the loop keeps going.
                        Telemetry.flush()
                    } catch (t: Throwable) {
                        Telemetry.errorHandler?.invoke(t)
                    }

                    try {
                        // Cancellation during the wait triggers one last flush, and the exception
                        // is not rethrown; the loop then rechecks isActive.
                        delay(Telemetry.flushTimer)
                    } catch (e: CancellationException) {
                        Telemetry.flush()
                    }
                }
            }

            else -> (receiver as FlowCollector<Any?>).emit(Pending<Any>())
        }
    }
}
