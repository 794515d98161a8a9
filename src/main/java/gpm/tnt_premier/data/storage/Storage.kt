/*
 * Declares a generic key-value store where each item of type T is named by a table name and a key
 * inside that table.
 */
package gpm.tnt_premier.data.storage

interface Storage<T> {
    fun path(tableName: String, key: String): String
    fun readNullable(tableName: String, key: String): T?
    fun read(tableName: String, key: String): T
    fun create(tableName: String, key: String, data: T)
    fun update(tableName: String, key: String, data: T)
    fun delete(tableName: String, key: String)
    fun clear(tableName: String)
    fun keys(tableName: String): List<String>
}
