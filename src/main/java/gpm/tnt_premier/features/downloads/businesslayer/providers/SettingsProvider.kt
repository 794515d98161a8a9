/*
 * Stores one Settings object per user ID in a SharedPreferences file, under a key made of a fixed
 * prefix and the ID.
 */
package gpm.tnt_premier.features.downloads.businesslayer.providers

import android.content.Context
import one.premier.base.injector.Injector
import one.premier.base.storage.datalayer.IStorageAccessor
import one.premier.base.storage.sharedpref.datalayer.accessors.SharedPreferencesStorageAccessor
import one.premier.features.handheld.domain.entity.settings.Settings

internal class SettingsProvider {
    /**
     * Created on first use, so the Context is fetched from Injector only when settings are first
     * read or written.
     */
    private val storageAccessor: IStorageAccessor by lazy {
        SharedPreferencesStorageAccessor(Injector.inject(null, Context::class.java), PREFS_NAME)
    }

    /**
     * If nothing is stored yet, a default Settings is saved and then returned. The key is the
     * prefix plus the ID, so ID "42" maps to "user_42".
     */
    fun getSettings(userId: String): Settings {
        val userKey = USER_KEY_PREFIX + userId
        val settings = storageAccessor[userKey, Settings::class]
            ?: Settings().also {
                saveSettings(userId, it)
            }
        return settings
    }

    fun saveSettings(userId: String, settings: Settings) {
        val userKey = USER_KEY_PREFIX + userId
        storageAccessor.put(userKey, settings)
    }

    companion object {
        const val PREFS_NAME = "settings"
        const val USER_KEY_PREFIX = "user_"
    }

}
