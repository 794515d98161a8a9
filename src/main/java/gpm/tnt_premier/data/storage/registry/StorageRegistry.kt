/*
 * Tracks, in a separate registry table, which keys were written to each data table and at what
 * time, so that expired data can later be found and deleted. Each registry record is keyed by a
 * data table name and holds a list of entries. addEntry and removeEntry change one entry in that
 * list through modifyEntry. deleteOldData goes through every record.
 */
package gpm.tnt_premier.data.storage.registry

import gpm.tnt_premier.data.storage.ExpiringDataStorage
import gpm.tnt_premier.data.storage.Table
import gpm.tnt_premier.domain.entity.ifNull
import gpm.tnt_premier.legacy.Storage

/**
 * Реестр записей, позволяющий обнаруживать старые данные по переданному времени
 */
class StorageRegistry(private val storage: Storage<Registry>) {

    private val tableName = Table.REGISTRY.tableName

    /**
     * Reads the record for this table, or starts from an empty registry, applies the update and
     * writes the result back; when update returns null, the record is deleted instead.
     */
    private fun modifyEntry(id: String, key: String, transform: (Registry.Entry?) -> Registry.Entry?) {
        RegistryTransform(ReplaceEntriesFunction(transform, key)).run {
            val registry = storage.readNullable(tableName, id) ?: Registry()
            storage.update(tableName, id, invoke(registry)) ?: storage.delete(tableName, id)
        }
    }

    fun addEntry(table: String, key: String, time: Long? = null) {
        modifyEntry(table, key, AddEntryFunction(key, time))
    }

    fun removeEntry(table: String, key: String) {
        modifyEntry(table, key, RemoveEntryFunction.REMOVER)
    }

    fun deleteOldData(expirationTimeMs: Long?) {
        storage.keys(tableName).forEach { table ->
            val registry = storage.readNullable(tableName, table) ?: return@forEach

            storage.update(
                tableName, table,
                Registry(registry.entries.filter {
                    // Expired entries have their data deleted and are dropped from the registry
                    var keep = true
                    // A null expiration time is passed as 0; when the check runs the block, the
                    // data row is deleted from the table named by the registry record's key.
                    ExpiringDataStorage.DataTimeWrapper(Unit, it.time).validate(ifNull(expirationTimeMs, 0L)) {
                        storage.delete(table, it.key)
                        keep = false
                    }
                    keep
                })
            )
        }
    }

    class Registry(val entries: List<Entry> = listOf()) {
        class Entry(val key: String, val time: Long?)
    }

}
