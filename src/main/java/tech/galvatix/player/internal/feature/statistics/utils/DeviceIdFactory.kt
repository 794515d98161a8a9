package tech.galvatix.player.internal.feature.statistics.utils

import android.content.Context
import android.media.MediaDrm
import android.os.Build
import android.provider.Settings
import java.util.UUID
import androidx.media3.common.C
import tech.galvatix.player.internal.core.PlayerPreferences
import tech.galvatix.player.internal.core.utils.Utils

internal class DeviceIdFactory(
    private val context: Context,
    private val playerPreferences: PlayerPreferences
) {

    /**
     * Provides a unique device id, retrieved in order:
     * 1) From Shared Prefs
     * 2) From MediaDrm
     * 3) From Settings
     * If id is null, then id will be generated.
     * The found id is brought to the UUID version 4 form and saved to Shared Prefs.
     *
     * @return Device id, or an empty string if none was found.
     */
    fun getDeviceId(): String {
        // The sequence is lazy, so later sources run only when earlier ones return null. The
        // random fallback is never null, so an id is always found.
        val id = sequenceOf(
            ::fetchDeviceIdFromPrefs,
            ::fetchDeviceIdFromMediaDrm,
            ::fetchDeviceIdFromSettings,
            ::generateDeviceId
        )
            .mapNotNull { fetch -> fetch()?.let { uuidVersion4Like(it) } }
            .firstOrNull()

        // The chosen id is written back on every call, including one read from prefs.
        id?.let { playerPreferences.deviceId = id }

        return id.orEmpty()
    }

    private fun fetchDeviceIdFromPrefs(): String? = playerPreferences.deviceId

    private fun fetchDeviceIdFromMediaDrm(): String? {
        val uuidByteArray: ByteArray? = try {
            val mediaDrm = MediaDrm(C.WIDEVINE_UUID)
            try {
                mediaDrm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID)
            } finally {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    mediaDrm.close()
                } else {
                    @Suppress("DEPRECATION")
                    mediaDrm.release()
                }
            }
        } catch (e: Exception) {
            Utils.printError(e)
            null
        }

        return uuidByteArray?.let {
            try {
                // This yields a version 3 UUID, which uuidVersion4Like then relabels.
                UUID.nameUUIDFromBytes(it).toString()
            } catch (e: Exception) {
                Utils.printError(e)
                null
            }
        }
    }

    private fun fetchDeviceIdFromSettings(): String? {
        return try {
            val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

            androidId?.let { Utils.getUuidFromString(it) }
        } catch (e: Exception) {
            Utils.printError(e)
            null
        }
    }

    private fun generateDeviceId(): String = UUID.randomUUID().toString()

    /** Replaces the version character of a UUID string with "4". */
    private fun uuidVersion4Like(id: String): String =
        id.substring(0, 14) + "4" + id.substring(15)

    companion object
}
