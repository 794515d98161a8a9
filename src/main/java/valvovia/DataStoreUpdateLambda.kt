/*
 * Applies a suspend transform to the DataStore's current data on the given coroutine context. The
 * result is written back only when it differs from the data that was read, and the new value is
 * returned either way.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE")

package valvovia

import androidx.datastore.core.DataStoreImpl
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

suspend fun DataStoreImpl<Any?>.updateDataStore(
    transformFn: suspend (Any?) -> Any?,
    coroutineCtx: CoroutineContext
): Any? {
    val currentData = readDataOrHandleCorruption(true)
    val newData = withContext(coroutineCtx) {
        transformFn(currentData.value)
    }
    // This check on the read snapshot runs after the transform and before any comparison or write.
    currentData.checkHashCode()

    // Data that compares equal with equals skips the write completely.
    if (currentData.value != newData) {
        writeData(newData, true)
    }
    return newData
}
