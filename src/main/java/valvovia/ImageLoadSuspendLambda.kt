/*
 * A two-argument suspend lambda, written out as an explicit state machine, that runs
 * imageLoader.execute on the stored request and yields its result. mode is forwarded as execute's
 * second argument: 0 passes 0 and any other value passes 1. invoke builds a fresh copy through
 * create and drives it with a successful Unit. label records whether loading has started, so a
 * resume delivers the loader's result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package valvovia

import coil3.RealImageLoader
import coil3.request.ImageRequest
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
class ImageLoadSuspendLambda(
    val imageLoader: RealImageLoader,
    val paramRequest: ImageRequest,
    val mode: Int,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    /**
     * 0 before loading starts and 1 once execute has been launched; any other value reaches the
     * IllegalStateException branch.
     */
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (mode) {
            // A nonzero mode is normalised to 1 in the copy; for example, mode 5 becomes a copy
            // with mode 1, which still calls execute with 1.
            0 -> ImageLoadSuspendLambda(imageLoader, paramRequest, 0, completion as Continuation<Any?>)
            else -> ImageLoadSuspendLambda(imageLoader, paramRequest, 1, completion as Continuation<Any?>)
        } as Continuation<Unit>
    }

    override fun invoke(param1: Any?, param2: Any?): Any? {
        val scope = param1 as CoroutineScope
        val continuation = param2 as Continuation<*>
        // A new instance is used for every call, so each one starts at label 0 and this instance's
        // label is never advanced; the scope is accepted but create does not store it.
        return (create(scope, continuation) as ImageLoadSuspendLambda).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val label = this.label
        if (label == 0) {
            // If the starting result carries a failure, it is thrown before any loading begins.
            result.getOrThrow()
            this.label = 1
            // Either the loaded result or COROUTINE_SUSPENDED; on resumption this lambda is resumed with label 1.
            return if (mode == 0) {
                (suspend { imageLoader.execute(paramRequest, 0) }).startCoroutineUninterceptedOrReturn(this)
            } else {
                (suspend { imageLoader.execute(paramRequest, 1) }).startCoroutineUninterceptedOrReturn(this)
            }
        } else if (label == 1) {
            // After resumption the loader's outcome arrives here; a failure is rethrown to the
            // caller instead of being returned.
            return result.getOrThrow()
        } else {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
