/*
 * Wraps one SharedPreferences file behind PreferencesHelper. Reads briefly allow disk access under
 * StrictMode on the calling thread and restore the previous policy in finally, even if the read
 * throws. Writes use the edit extension, which applies asynchronously by default.
 */
package ru.welsavia.channelone.tv1player.util

import android.content.Context
import android.content.SharedPreferences
import android.os.StrictMode
import androidx.core.content.edit

class PreferencesHelperImpl(
    context: Context,
    preferencesName: String = "ru.welsavia.channelone.tv1player"
) : PreferencesHelper {

    /**
     * These are key names already stored on disk, so renaming one loses values saved under the old
     * name.
     */
    companion object {
        const val KEY_PREROLLS_INTERVAL_SEC = "prerolls_interval_sec"
        const val KEY_LAST_PREROLL_SHOWED_TIME_MSEC = "last_preroll_showed_time"
        const val KEY_LAST_CATCHUP_PREROLL_SHOWED_TIME_MSEC = "last_catchup_preroll_showed_time"
    }

    /**
     * Mode 0 is MODE_PRIVATE.
     */
    private val preferences: SharedPreferences = context.getSharedPreferences(preferencesName, 0)

    /**
     * allowThreadDiskReads returns the previous policy, which run exposes as this, so
     * setThreadPolicy(this) restores it.
     */
    override fun getInt(key: String) = StrictMode.allowThreadDiskReads().run {
        return@run try {
            // A missing key reads as 0, the same as a stored 0.
            preferences.getInt(key, 0)
        } finally {
            StrictMode.setThreadPolicy(this)
        }
    }

    override fun getLong(key: String) = StrictMode.allowThreadDiskReads().run {
        return@run try {
            preferences.getLong(key, 0)
        } finally {
            StrictMode.setThreadPolicy(this)
        }
    }

    override fun getString(key: String) = StrictMode.allowThreadDiskReads().run {
        return@run try {
            // A missing key reads as null.
            preferences.getString(key, null)
        } finally {
            StrictMode.setThreadPolicy(this)
        }
    }

    override fun putInt(key: String, value: Int) {
        preferences.edit {
            putInt(key, value)
        }
    }

    override fun putLong(key: String, value: Long) {
        preferences.edit {
            putLong(key, value)
        }
    }

    /**
     * Under the Editor contract, a null value removes the key.
     */
    override fun putString(key: String, value: String?) {
        preferences.edit {
            putString(key, value)
        }
    }

}
