/*
 * Supplies an IStorageAccessor for a named secure store.
 */
package gpm.tnt_premier.datalayer.storages

@Deprecated("Удалить в пользу storage:api")
interface IStorageFactory {
    fun getSecureStorageAccessor(name: String): IStorageAccessor
}
