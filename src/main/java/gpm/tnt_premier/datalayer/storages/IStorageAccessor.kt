/*
 * Contract for string key-value storage: store a value (StorageAccessor treats null as remove),
 * read a value, or wipe everything.
 */
package gpm.tnt_premier.datalayer.storages

@Deprecated("Удалить в пользу storage:api")
interface IStorageAccessor {
    fun setData(key: String, value: String?): Boolean
    fun getData(key: String): String?
    @Throws(InterruptedException::class)
    fun clearDataStore()
}
