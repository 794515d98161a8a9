// Room keeps RoomTrackingLiveData and its refresh step out of the public API.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package valvovia

import androidx.room.RoomTrackingLiveData
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Holds the state of one suspended refresh call: the spilled values and the label of the point to
 * resume at.
 */
class LiveDataRefreshContinuation(
    val owner: RoomTrackingLiveData<*>,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {

    var liveData: RoomTrackingLiveData<*>? = null
    var spilledInt: Int = 0
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Stored so refresh can read the outcome of the suspension it resumes from.
        this.result = result.value
        // The sign bit flags a resumption, so refresh reuses this continuation rather than
        // starting a new one.
        this.label = this.label or Int.MIN_VALUE
        // Re-enters refresh with this continuation so it resumes at the saved label.
        return (RoomTrackingLiveData<*>::refresh as (RoomTrackingLiveData<*>, Continuation<Any?>) -> Any?)(owner, this)
    }
}
