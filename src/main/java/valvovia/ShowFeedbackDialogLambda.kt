/*
 * Suspending block, run in a CoroutineScope, that emits a ShowFeedbackDialog event into the view
 * model's h0 flow unless the flag p0 is set; label tracks whether the block is starting or
 * resuming after emit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import ru.welsavia.channelone.tv1player.player.model.PlayerUiEvent
import ru.welsavia.channelone.tv1player.ui.ValvoroTVPlayerViewModel

class ShowFeedbackDialogLambda(
    @JvmField val model: ValvoroTVPlayerViewModel,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    @JvmField
    var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ShowFeedbackDialogLambda(model, completion as Continuation<Any?>)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as ShowFeedbackDialogLambda)
            .invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                // When p0 is true the block ends at once and no event is emitted.
                if (model.p0.get()) return Unit

                val flow = model.h0
                val dialog = PlayerUiEvent.ShowFeedbackDialog(ValvoroViewModelCallback(model, 1))
                // label 1 resumes here after emit suspends
                label = 1
                if (flow.emit(dialog, this) === suspended) {
                    return suspended
                }
            }

            // On resume after emit, a failure from emit is rethrown here; otherwise the block
            // finishes with Unit.
            1 -> result.getOrThrow()

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
