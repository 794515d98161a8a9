/*
 * Asks VtvAdSdk to preload the next creative for the AdView carried by an AdThirdQuartile event,
 * as a two-argument suspend lambda run as a state machine. invoke builds a fresh copy through
 * create and starts it at label 0. A suspended preload resumes into label 1, which only rethrows a
 * failure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import ru.valvoro.interfaces.AdView
import tv.valvoro.ads.VtvAdSdk
import tv.valvoro.ads.listeners.AdViewEvent

class PreloadNextCreativeLambda(
    val sdk: VtvAdSdk,
    val event: AdViewEvent,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), (Any?, Any?) -> Any? {
    var label = 0

    @Suppress("UNCHECKED_CAST")
    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return PreloadNextCreativeLambda(sdk, event, completion as Continuation<Any?>) as Continuation<Unit>
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutine_suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.throwOnFailure()
                // Any event other than AdThirdQuartile fails this cast with ClassCastException
                // before anything is preloaded.
                val view: AdView = (event as AdViewEvent.AdThirdQuartile).view
                // Set before the call so that a resume after suspension lands in branch 1 instead
                // of preloading again.
                label = 1
                if (sdk.preloadNextCreative(view, this) === coroutine_suspended) return coroutine_suspended
            }

            1 -> result.throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as PreloadNextCreativeLambda).invokeSuspend(
            Result.success(Unit)
        )
    }
}
