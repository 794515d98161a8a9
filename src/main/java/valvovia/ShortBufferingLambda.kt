/*
 * Runs as a two-argument suspend lambda whose body never suspends. invoke builds a fresh copy
 * through create and runs that copy at once.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package valvovia

import androidx.compose.runtime.MutableState
import com.thirdegg.chromecast.api.v2.MediaStatus
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope
import one.premier.handheld.presentationlayer.compose.organisms.shorts.playerStateOf
import one.premier.handheld.presentationlayer.compose.organisms.shorts.setProgress

// Resets the progress to zero when the player reports the buffering state.
class ShortBufferingLambda(
    val playerState: MutableState<Int?>,
    val progress: MutableState<Float>,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // The value argument is not kept, and the copy shares the same two state objects.
        return ShortBufferingLambda(playerState, progress, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // p1 must be a CoroutineScope, or the cast throws before any state is touched.
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as ShortBufferingLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Rethrows the failure carried by result before any state is read.
        result.throwOnFailure()
        // The player state is held as an Int ordinal, and a null state is treated as 0.
        if ((playerStateOf(playerState) ?: 0) == MediaStatus.PlayerState.BUFFERING.ordinal) {
            setProgress(progress, 0.0f)
        }
        return Unit
    }
}
