/*
 * Contract for simple key-value storage of strings and booleans, covering per-key create, read,
 * update and delete, plus wiping all storage.
 */
package gpm.tnt_premier.systemdata.preferences

interface PreferencesManager {
    fun createString(key: String, value: String)
    fun updateString(key: String, value: String)
    fun readString(key: String, defValue: String): String
    fun deleteString(key: String)
    fun putBoolean(key: String, value: Boolean)
    fun getBoolean(key: String, defValue: Boolean): Boolean
    fun clearStorage()
}
