/*
 * Bundles two sequence transforms and a tap gesture; mode and the untyped target and argument
 * decide what each means. sequenceValue builds a fresh lazy sequence on each read. Mode 0 yields
 * the source in random order, and any other mode yields function results for each adjacent pair.
 * gesture needs scope and runs one press from first down to up or cancel. It launches press-state
 * actions in scope and calls target with the up position on release.
 */
package valvovia

import androidx.compose.foundation.gestures.PressGestureScopeImpl
import androidx.compose.foundation.gestures.TapGestureDetectorKt
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import kotlin.random.Random
import kotlin.sequences.Sequence
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SequenceAndGestureLambda(
    private val mode: Int,
    private val target: Any?,
    private val argument: Any?,
    private val scope: CoroutineScope? = null,
    private val onPress: Function3<*, *, *, *>? = null,
    private val pressScope: PressGestureScopeImpl? = null
) {
    @Suppress("UNCHECKED_CAST")
    val sequenceValue: Sequence<Any?>
        get() = when (mode) {
            0 -> sequence {
                // The whole source is read when the first element is requested. With [a, b, c] and
                // k = 0, c is removed, a is swapped out and yielded, and [c, b] remains.
                val list = (target as Sequence<Any?>).toMutableList()
                val random = argument as Random
                while (list.isNotEmpty()) {
                    val k = random.nextInt(list.size)
                    val last = list.removeLast()
                    yield(if (k < list.size) list.set(k, last) else last)
                }
            }
            else -> sequence {
                val it = (target as Sequence<Any?>).iterator()
                if (it.hasNext()) {
                    var last = it.next()
                    val function = argument as Function2<Any?, Any?, Any?>
                    while (it.hasNext()) {
                        // With [1, 2, 3] this yields f(1, 2) then f(2, 3); fewer than two elements
                        // yield nothing.
                        val next = it.next()
                        yield(function.invoke(last, next))
                        last = next
                    }
                }
            }
        }

    @Suppress("UNCHECKED_CAST")
    suspend fun AwaitPointerEventScope.gesture() {
        val job = scope!!.launch(
            start = TapGestureDetectorKt.`_access$getCoroutineStartForCurrentDispatchBehavior`(),
            block = PressStartAction(pressScope, null, 0) as suspend CoroutineScope.() -> Unit
        )
        val down = awaitFirstDown()
        down.consume()
        // The press action is launched only when onPress is not the no-press placeholder.
        if (onPress !== TapGestureDetectorKt.`access$getNoPressGesture$p`()) {
            TapGestureDetectorKt.a(scope, job, PressGestureAction(onPress, pressScope, down, null, 0))
        }
        val up = waitForUpOrCancellation()
        // A null up means the gesture was cancelled, so action 0 runs and target is not called. On
        // release, action 1 runs and then target gets the position.
        if (up == null) {
            TapGestureDetectorKt.a(scope, job, PressCancelOrReleaseAction(pressScope, null, 0))
        } else {
            up.consume()
            TapGestureDetectorKt.a(scope, job, PressCancelOrReleaseAction(pressScope, null, 1))
            (target as Function1<Offset, Unit>?)?.invoke(up.position)
        }
    }
}
