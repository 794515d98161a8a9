/*
 * Stores and reads string and boolean values in the app's default SharedPreferences. One editor is
 * created at construction and reused by every write, and each write is committed at once with
 * apply(). Reads go straight to the same preferences instance.
 */
package gpm.tnt_premier.systemdata.preferences

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

class AppPreferencesManager(context: Context) : PreferencesManager {

    private val preferences: SharedPreferences
    private val editor: SharedPreferences.Editor
    private val readPreferences: SharedPreferences

    init {
        preferences = PreferenceManager.getDefaultSharedPreferences(context)
        // This single editor is shared by all write methods, so each apply() also commits any
        // other edit pending on it.
        editor = preferences.edit()
        readPreferences = preferences
    }

    /**
     * Creating and updating are the same operation, so an existing key is simply overwritten.
     */
    override fun createString(key: String, value: String) {
        updateString(key, value)
    }

    override fun updateString(key: String, value: String) {
        editor.putString(key, value).apply()
    }

    /**
     * If getString returns null, an empty string is returned rather than defValue.
     */
    override fun readString(key: String, defValue: String) =
        readPreferences.getString(key, defValue) ?: ""

    override fun deleteString(key: String) {
        editor.remove(key).apply()
    }

    override fun putBoolean(key: String, value: Boolean) {
        editor.putBoolean(key, value).apply()
    }

    override fun getBoolean(key: String, defValue: Boolean) =
        readPreferences.getBoolean(key, defValue)

    /**
     * This clears every key in the default preferences file, not only the keys written through
     * this class.
     */
    override fun clearStorage() {
        editor.clear().apply()
    }
}
