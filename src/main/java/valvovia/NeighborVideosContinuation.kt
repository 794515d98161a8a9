/*
 * Lets ApiNeighborsNextPrevVideosProvider.getNeighborVideoIds pause and continue; a resumption
 * saves the incoming result, flags the label and re-invokes the function on the stored provider
 * with this object as its continuation, handing back whatever that call returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

import one.premier.features.player.provider.ApiNeighborsNextPrevVideosProvider

// State holder of ApiNeighborsNextPrevVideosProvider.getNeighborVideoIds; resuming re-enters that function
class NeighborVideosContinuation(
    @JvmField val provider: ApiNeighborsNextPrevVideosProvider,
    completion: Continuation<Any?>,
) : ContinuationImpl(completion) {

    /**
     * Starts null; this class itself never reads or writes it.
     */
    @JvmField var spilledValue: Any? = null
    var result: Result<Any?> = Result.success(null)
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        val getNeighborVideoIds = ApiNeighborsNextPrevVideosProvider::getNeighborVideoIds
            as (ApiNeighborsNextPrevVideosProvider, Any?, Continuation<Any?>) -> Any?
        return getNeighborVideoIds(provider, null, this)
    }
}
