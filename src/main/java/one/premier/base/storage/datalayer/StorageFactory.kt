/*
 * Keeps one storage accessor per file name, each built by a factory registered for a storage type.
 * Registering a factory builds accessors for all of that type's accessor types on a background
 * scope, and get builds a missing one on demand. The maps are shared by both paths.
 */
package one.premier.base.storage.datalayer

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The factory to create or reuse existing storage instances by type.
 */
object StorageFactory {
    private val factories = ConcurrentHashMap<PreferencesStorageType, (PreferencesStorageType.StorageAccessorType) -> IStorageAccessor>()
    /**
     * Keyed by accessor file name rather than storage type, so accessor types with equal file
     * names share one accessor.
     */
    private val accessors: ConcurrentHashMap<String, IStorageAccessor> = ConcurrentHashMap()
    /**
     * SupervisorJob keeps one failed build from cancelling others.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    fun addFactory(
        storageType: PreferencesStorageType,
        factory: (PreferencesStorageType.StorageAccessorType) -> IStorageAccessor
    ) {
        // A type that already has a factory keeps it, and no new background build starts.
        if (factories[storageType] != null) {
            return
        }
        factories[storageType] = factory
        // Create the accessors of all accessor types in the background
        scope.launch {
            storageType.accessorTypes.forEach { accessorType ->
                runCatching {
                    accessors[accessorType.filename]
                        ?: factory(accessorType).also { accessors[accessorType.filename] = it }
                }
            }
        }
    }

    /**
     * Throws IllegalStateException when no accessor for the file name exists and storageType has
     * no factory.
     */
    fun get(storageType: PreferencesStorageType, accessorType: PreferencesStorageType.StorageAccessorType): IStorageAccessor =
        accessors[accessorType.filename] ?: factories[storageType]?.let {
            it(accessorType).also { accessor ->
                accessors[accessorType.filename] = accessor
            }
        } ?: error("No factory provided for $storageType")
}
