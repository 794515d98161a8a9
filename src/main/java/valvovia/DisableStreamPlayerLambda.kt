/*
 * Emits a DisableStreamPlayerUi event carrying the visible flag into the view model's
 * mutableUiEvents, as a two-argument suspend lambda run as a state machine. invoke builds a fresh
 * copy through create and starts it at label 0. If emit suspends, the resumed call enters label 1
 * and only rethrows a failed result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import ru.welsavia.channelone.tv1player.player.model.PlayerUiEvent
import ru.welsavia.channelone.tv1player.ui.ValvoroTVPlayerViewModel

class DisableStreamPlayerLambda(
    val model: ValvoroTVPlayerViewModel,
    val visible: Boolean,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), (Any?, Any?) -> Any? {
    /**
     * Resume point: 0 before emitting, 1 after the emit call; any other value reaches the
     * IllegalStateException branch.
     */
    var label = 0

    @Suppress("UNCHECKED_CAST")
    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return DisableStreamPlayerLambda(model, visible, completion as Continuation<Any?>) as Continuation<Unit>
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutine_suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.throwOnFailure()
                val uiEvents = model.mutableUiEvents
                val event = PlayerUiEvent.DisableStreamPlayerUi(visible)
                // Set before emit so that a resume after suspension lands in branch 1 and does not
                // emit the event a second time.
                label = 1
                if (uiEvents.emit(event, this) === coroutine_suspended) return coroutine_suspended
            }

            1 -> result.throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as DisableStreamPlayerLambda).invokeSuspend(
            Result.success(Unit)
        )
    }
}
