/*
 * Passes a DataStore update transform to the initializer API's updateData and returns the value it
 * produces, with suppressions to reach non-public members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package valvovia

import androidx.datastore.core.InitializerApi

class DataStoreUpdateContinuation<T>(
    private val api: InitializerApi<T>,
) : suspend (suspend (T) -> T) -> T {

    override suspend operator fun invoke(transform: suspend (T) -> T): T {
        return api.updateData(transform)
    }
}
