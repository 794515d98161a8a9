/*
 * When resumed, stores the result, flags the label and calls toPlayAccess on the held mapper again
 * with this object, which keeps the error response and product info between suspensions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package valvovia

import gpm.tnt_premier.objects.play.PlayAccessErrorResponse
import gpm.tnt_premier.objects.video.PlayAccessProductInfo
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import one.premier.handheld.datalayer.mappers.PlayAccessMapper

// Continuation state of PlayAccessMapper.toPlayAccess.
class PlayAccessMapContinuation(
    @JvmField val mapper: PlayAccessMapper,
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {
    @JvmField var errorResponse: PlayAccessErrorResponse? = null
    @JvmField var productInfo: PlayAccessProductInfo? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The top bit tells toPlayAccess that it is resuming through this object rather than being
        // called afresh.
        this.label = this.label or Int.MIN_VALUE
        // Re-enters toPlayAccess with this continuation as its state.
        return (mapper::toPlayAccess as (Any?, Continuation<Any?>) -> Any?).invoke(null, this)
    }
}
