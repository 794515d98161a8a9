/*
 * Generic suspending key-value store grouped by table name, where each entry is addressed by table
 * name and key, reads may return null, and clear takes only a table name.
 */
package gpm.tnt_premier.legacy

@Deprecated("Старая реализация. Надо переписать")
interface Storage<T> {

    suspend fun create(tableName: String, key: String, data: T)

    suspend fun readNullable(tableName: String, key: String): T?

    suspend fun update(tableName: String, key: String, data: T)

    suspend fun delete(tableName: String, key: String)

    suspend fun clear(tableName: String)
}
