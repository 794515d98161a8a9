@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package valvovia

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStoreImpl
import kotlin.jvm.internal.Ref

/**
 * Reads the stored data and its version; when the data is corrupted, writes the last known data
 * back and keeps the version returned by that write.
 */
class DataStoreVersionUpdater<T>(
    val dataRef: Ref.ObjectRef<T>,
    val dataStore: DataStoreImpl<T>,
    val versionRef: Ref.IntRef
) : suspend () -> Unit {

    override suspend fun invoke() {
        try {
            dataRef.element = dataStore.readDataFromFileOrDefault()
            versionRef.element = dataStore.coordinator.getVersion()
        } catch (e: CorruptionException) {
            // A failed read leaves dataRef unchanged, so the previously held data is what gets
            // written back.
            versionRef.element = dataStore.writeData(dataRef.element, true)
        }
    }
}
