/*
 * Runs the ad SDK's prepareAd as a suspend lambda and writes its Boolean result into the shared
 * flagRef. invokeSuspend is a state machine driven by label: 0 starts the call and 1 resumes with
 * its result. create rebuilds the lambda with the same captured refs for each invoke.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import ru.welsavia.channelone.tv1player.ad.VtvAdSdkSync
import ru.welsavia.channelone.tv1player.util.Loggi

class AdCacheSuspendLambda(
    @JvmField val flagRef: Ref.BooleanRef,
    @JvmField val adSdk: VtvAdSdkSync,
    completion: Continuation<Any?>?,
) : SuspendLambda(1, completion), Function1<Continuation<Unit>, Any?> {

    @JvmField
    var cacheFlag: Ref.BooleanRef? = null

    @JvmField
    var label: Int = 0

    override fun create(completion: Continuation<*>) =
        AdCacheSuspendLambda(flagRef, adSdk, completion as Continuation<Any?>)

    override fun invoke(continuation: Continuation<Unit>) =
        (create(continuation) as AdCacheSuspendLambda).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED

        val targetRef: Ref.BooleanRef
        val outcome: Any?
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // On resume, the destination is the ref saved in cacheFlag before suspending.
            targetRef = cacheFlag!!
            outcome = result.getOrThrow()
        } else {
            result.getOrThrow()
            Loggi.i("AdInjection", "Begin cache")
            cacheFlag = flagRef
            targetRef = flagRef
            // label must be set before the call, so that a later resume enters the label-1 branch
            // instead of restarting.
            label = 1
            val ok = (adSdk::prepareAd).startCoroutineUninterceptedOrReturn(this)
            if (ok === coroutineSuspended) {
                return coroutineSuspended
            }
            outcome = ok
        }

        // A non-Boolean result fails this cast.
        targetRef.element = outcome as Boolean
        return Unit
    }
}
