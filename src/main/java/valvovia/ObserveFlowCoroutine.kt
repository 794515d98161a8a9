/*
 * Suspending body whose work is picked by classId. It can forward window layout callbacks into a
 * producer channel, collect constraint state for a WorkSpec into a listener, detect taps on a
 * pointer-input scope, or drain a channel into a plain or suspending callback. The type of the
 * invoke argument depends on the branch: branch 0 casts it to a ProducerScope, branch 2 casts it
 * to a PointerInputScope, and the other branches ignore it.
 */
package valvovia

import android.app.Activity
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.window.layout.WindowInfoTrackerImpl
import androidx.work.impl.constraints.OnConstraintsStateChangedListener
import androidx.work.impl.constraints.WorkConstraintsTracker
import androidx.work.impl.model.WorkSpec
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.awaitClose

class ObserveFlowCoroutine private constructor(
    private val classId: Int,
    private val tracker: WorkConstraintsTracker?,
    private val source: Any?,
    private val target: Any?
) : suspend (Any?) -> Unit {

    /**
     * Only this constructor supplies a tracker, and it fixes classId at 1, which is the branch
     * that dereferences the tracker.
     */
    constructor(
        tracker: WorkConstraintsTracker,
        spec: WorkSpec,
        listener: OnConstraintsStateChangedListener
    ) : this(1, tracker, spec, listener)

    constructor(source: Any?, target: Any?, classId: Int) : this(classId, null, source, target)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: Any?) {
        when (classId) {
            0 -> {
                // Forwards layout changes of the activity into the producer until it is closed
                val windowInfoTracker = source as WindowInfoTrackerImpl
                val producer = scope as ProducerScope<Any?>
                val callback = OverlayInfoCallback(producer, 4)
                windowInfoTracker.b.registerLayoutChangeCallback(target as Activity, ArchExecutor(2), callback)
                producer.awaitClose(DispatchingAction(23, windowInfoTracker, callback))
            }
            1 -> {
                val spec = source as WorkSpec
                // collect suspends for as long as the tracked flow is collected, so this branch
                // ends only when that flow completes or the coroutine is cancelled.
                tracker!!.track(spec).collect(CollectorAdapter(9, target as OnConstraintsStateChangedListener, spec))
            }
            2 -> {
                val pointerScope = scope as PointerInputScope
                pointerScope.detectTapGestures(
                    onTap = StateCallback(source as MutableState<*>, target as Function1<*, *>, 17)
                )
            }
            3 -> {
                for (element in source as ReceiveChannel<Any?>) {
                    (target as (Any?) -> Any?).invoke(element)
                }
            }
            else -> {
                // Each suspending call is awaited before the next element is received, so elements
                // are handled one at a time, and the loop ends when the channel is closed.
                for (element in source as ReceiveChannel<Any?>) {
                    (target as suspend (Any?) -> Any?).invoke(element)
                }
            }
        }
    }
}
