/*
 * Plays one ad creative as a one-argument suspend lambda. invoke clones it onto the given
 * continuation and runs the state machine, which hands the SDK the time in timeRef, the view and
 * index.
 */
package valvovia

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import ru.valvoro.interfaces.AdView
import tv.valvoro.ads.VtvAdSdk

final class AdPlaybackLambda(
    val sdk: VtvAdSdk,
    val timeRef: Ref.LongRef,
    val view: AdView,
    val index: Int,
    completion: Continuation<Any?>?
) : SuspendLambda(1, completion), Function1<Any?, Any?> {
    var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(completion: Continuation<*>): Continuation<Unit> {
        return AdPlaybackLambda(sdk, timeRef, view, index, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(p1: Any?): Any? {
        return (create(p1 as Continuation<*>) as AdPlaybackLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(value: Result<Any?>): Any? {
        val coroutineSuspended: Any = COROUTINE_SUSPENDED

        when (label) {
            0 -> {
                value.getOrThrow()
                this.label = 1
                // label becomes 1 before playCreative, so a suspended call resumes in branch 1,
                // which only rethrows a failure. timeRef.element is read here, when the body runs,
                // not when the lambda was built.
                if (sdk.playCreative(timeRef.element, view, index, this) === coroutineSuspended) {
                    return coroutineSuspended
                }
            }

            1 -> {
                value.getOrThrow()
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
