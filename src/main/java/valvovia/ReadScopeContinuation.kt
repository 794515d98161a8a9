/*
 * Holds the suspended state of a readScope call on a FileStorageConnection so that the call can be
 * resumed. The fields keep the label and locals between suspension points. invokeSuspend re-enters
 * readScope with this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package valvovia

import androidx.datastore.core.FileReadScope
import androidx.datastore.core.FileStorageConnection
import androidx.datastore.core.ReadScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ReadScopeContinuation(
    @JvmField val connection: FileStorageConnection<*>,
    completion: Continuation<Any?>,
) : ContinuationImpl(completion) {
    @JvmField var label = 0
    @JvmField var savedConnection: FileStorageConnection<*>? = null
    @JvmField var readScope: FileReadScope<*>? = null
    @JvmField var locked = false
    @JvmField var result: Result<Any?> = Result.success(null)

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The high bit marks the frame as resumed so readScope continues from the saved label
        label = label or Int.MIN_VALUE
        // The reference is cast to a plain function of connection, block and continuation so it
        // can be invoked directly, with the block passed as null.
        val readScopeFunction: suspend FileStorageConnection<Any?>.(suspend ReadScope<Any?>.(Boolean) -> Any?) -> Any? =
            FileStorageConnection<Any?>::readScope
        @Suppress("UNCHECKED_CAST")
        val resume = readScopeFunction as (FileStorageConnection<*>, Any?, Continuation<Any?>) -> Any?
        return resume(connection, null, this)
    }
}
