/*
 * Keeps the paused state of decrementCollector on a DataStoreImpl: the resume result, the step
 * label, and slots for a store and a Mutex across suspension. invokeSuspend records the result,
 * sets the top bit of label and calls decrementCollector again with this continuation. It returns
 * that call's value, which may be a suspension marker.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package valvovia

import androidx.datastore.core.DataStoreImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex

class DecrementCollectorContinuation(
    @JvmField val store: DataStoreImpl<*>,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {

    @JvmField
    var savedStore: DataStoreImpl<*>? = null

    /**
     * Slot for a Mutex kept between steps; this class only declares it and never assigns it.
     */
    @JvmField
    var savedMutex: Mutex? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        // Re-enters the suspend function with this continuation so it resumes its state machine
        @Suppress("UNCHECKED_CAST")
        val decrementCollector =
            DataStoreImpl<*>::decrementCollector as (DataStoreImpl<*>, Continuation<Any?>) -> Any?
        return decrementCollector(store, this)
    }
}
