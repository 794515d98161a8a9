/*
 * Runs as a suspend lambda over one batch of buffered lifecycle commands. create binds the batch,
 * and invokeSuspend drives a two-state machine around the call to action.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.update
import one.premier.base.navigation.utils.LifecycleCommandBuffer

/** Passes the buffered commands to [action] and then drops them from the buffer. */
class ClearLifecycleCommandsAction(
    @JvmField val action: Function2<Any?, Any?, Any?>,
    @JvmField val buffer: LifecycleCommandBuffer,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField
    var label: Int = 0
    @JvmField
    var commands: Any? = null

    /**
     * Each call makes a new instance, so each invocation keeps its own command list.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val action = ClearLifecycleCommandsAction(action, buffer, completion as Continuation<Any?>)
        action.commands = value
        return action
    }

    override fun invoke(o1: Any?, o2: Any?): Any? =
        (create(o1 as List<*>, o2 as Continuation<*>) as ClearLifecycleCommandsAction)
            .invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(o: Result<Any?>): Any? {
        val commands = this.commands as List<*>?
        val coroutine_suspended = CoroutineIntrinsics.getCOROUTINE_SUSPENDED()
        // Label 0 is the first run and calls action; label 1 is the resume after action suspended;
        // any other label is rejected.
        when (label) {
            0 -> {
                o.getOrThrow()
                label = 1
                if (action.invoke(commands, this) === coroutine_suspended) {
                    return coroutine_suspended
                }
            }
            1 -> o.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // The delivered commands are dropped only after action completes, and commands queued
        // meanwhile stay; a failure throws from getOrThrow and leaves the commands in place.
        val delivered = commands.orEmpty()
        // Commands are removed only if the buffer still starts with the delivered list. A buffer
        // of [a, b, c] after delivering [a, b] becomes [c], while a buffer that no longer starts
        // with [a, b] is left unchanged. A null list drops nothing.
        buffer._commandsState.update { current -> if (current.take(delivered.size) == delivered) current.drop(delivered.size) else current }
        return Unit
    }
}
