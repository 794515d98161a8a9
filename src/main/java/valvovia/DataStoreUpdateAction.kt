/*
 * Writes a value after taking a new version from the data store's coordinator, exposes that
 * version through versionCounter, and, if asked, puts the value into the in-memory cache.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package valvovia

import androidx.datastore.core.Data
import androidx.datastore.core.DataStoreImpl
import androidx.datastore.core.WriteScope
import kotlin.jvm.internal.Ref

suspend fun WriteScope<Any?>.DataStoreUpdateAction(
    dataStore: DataStoreImpl<Any?>,
    value: Any?,
    updateCache: Boolean,
    versionCounter: Ref.IntRef
) {
    versionCounter.element = dataStore.coordinator.incrementAndGetVersion()
    writeData(value)

    if (updateCache) {
        // A null value is cached with hash 0.
        val newData = Data(value, value?.hashCode() ?: 0, versionCounter.element)
        dataStore.inMemoryCache.tryUpdate(newData)
    }
}
