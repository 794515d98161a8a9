/*
 * Supplies stable app and device identifiers that are created on first request and then read back
 * from the "GidStorage" preferences. Each identifier goes through getOrCreate. It returns the
 * stored value if there is one; otherwise it builds a value, saves it and returns it. The context
 * comes lazily from GidServiceLocator, and the preferences come lazily from PrefsFactory.
 */
package ru.ralveto.sdk.datalayer

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import androidx.core.content.edit
import java.io.Closeable
import java.util.UUID
import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.PrefsFactory

class GidStorage : Closeable {
    protected companion object {
        const val PREFERENCES_NAME = "GidStorage"

        const val KEY_APP_ID = "gid.app_id"
        const val KEY_DEVICE_ID = "gid.device_id"
    }

    val context: Context by lazy { GidServiceLocator.inject(Context::class.java) }

    private val preferences by lazy {
        PrefsFactory.getOrCreate(PREFERENCES_NAME)
    }

    fun appId(): String = getOrCreate(KEY_APP_ID, ::createAppId)

    fun deviceId(): String = getOrCreate(KEY_DEVICE_ID, ::createDeviceId)

    override fun close() = Unit

    fun createAppId(): String = UUID.randomUUID().toString()

    /**
     * Uses the Android ID, and falls back to a random UUID when the lookup returns null or throws.
     */
    fun createDeviceId(): String = extractAndroidId() ?: UUID.randomUUID().toString()

    @SuppressLint("HardwareIds")
    fun extractAndroidId(): String? = runCatching {
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }.getOrNull()

    @SuppressLint("CommitPrefEdits")
    fun getOrCreate(key: String, create: () -> String): String =
        preferences.getString(key, null) ?: create().also {
            preferences.edit {
                putString(key, it)
            }
        }
}
