/*
 * Persists the flag for skipping the OpenSbol dialog in a private SharedPreferences file named
 * after this class's fully qualified name, opened through the application context.
 */
package ru.evtatia.sdk.auth.openSbol.prefs

import android.content.Context
import android.content.SharedPreferences

class OpenSbolPrefsImpl(private val preferences: SharedPreferences) : OpenSbolPrefs {

    override var shouldSkipDialog: Boolean
        get() = preferences.getBoolean(KEY_SHOULD_SKIP_SBER_DIALOG, false)
        set(value) {
            preferences.edit().apply {
                putBoolean(KEY_SHOULD_SKIP_SBER_DIALOG, value)
                // This apply() is the editor's asynchronous write, not the scope function.
                apply()
            }
        }

    override fun reset() {
        preferences.edit().apply {
            // After removal the getter returns its default, false.
            remove(KEY_SHOULD_SKIP_SBER_DIALOG)
            apply()
        }
    }

    companion object {

        private val prefsName = OpenSbolPrefsImpl::class.java.name
        private const val KEY_SHOULD_SKIP_SBER_DIALOG = "shouldSkipSberDialog"

        @JvmStatic
        fun getOpenSbolPrefs(context: Context): OpenSbolPrefs {
            return OpenSbolPrefsImpl(context.applicationContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE))
        }
    }
}
