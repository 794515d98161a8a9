/*
 * Serves as the resume point for a suspended readDataAndUpdateCache call on one DataStoreImpl. The
 * fields keep that call's saved values between suspensions. invokeSuspend records the resumed
 * value and sets the sign bit of resumeState, then calls readDataAndUpdateCache again with false
 * and this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package valvovia

import androidx.datastore.core.DataStoreImpl
import androidx.datastore.core.State

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * The continuation for [DataStoreImpl.readDataAndUpdateCache].
 */
class DataStoreReadContinuation<T>(val dataStore: DataStoreImpl<T>, completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {

    var cachedStore: DataStoreImpl<T>? = null
    var currentState: State<T>? = null
    var isLocked: Boolean = false
    var result: Any? = null
    var resumeState: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.resumeState = resumeState or Integer.MIN_VALUE

        return (dataStore::readDataAndUpdateCache as (Boolean, Continuation<Any?>) -> Any?)(false, this)
    }
}
