/*
 * Produces a device ID in UUID text form by trying sources in order: the saved preference, the
 * Widevine DRM device-unique ID, the Android ID, then a random UUID. The sequence is lazy, so
 * sources after the first non-null one are never called, and the random fallback means a value is
 * always found. The result gets its version digit forced to 4 and is saved back to preferences, so
 * later reads stop at the first source.
 */
package tech.galvatix.player.components.statistic.utils

import android.content.Context
import android.media.MediaDrm
import android.os.Build
import android.provider.Settings

import com.google.android.exoplayer2.C

import java.util.UUID

import tech.galvatix.player.common.domain.PlayerPreferences
import tech.galvatix.player.common.utils.Utils

internal class DeviceIdFactory(
    private val context: Context,
    private val playerPreferences: PlayerPreferences
) {

    /**
     * Формирует ID устройства.
     *
     * @return ID устройства
     */
    val deviceId: String
        get() = sequenceOf(
            ::fetchDeviceIdFromPrefs,
            ::fetchDeviceIdFromMediaDrm,
            ::fetchDeviceIdFromSettings,
            ::generateDeviceId,
        )
            .mapNotNull { it()?.uuidVersion4Like() }
            .first()
            .also { playerPreferences.deviceId = it }

    private fun fetchDeviceIdFromPrefs() = playerPreferences.deviceId

    /**
     * Hashes the DRM unique-ID bytes into a name-based UUID. Any failure gives null, so the next
     * source is tried.
     */
    @Suppress("Detekt.TooGenericExceptionCaught")
    private fun fetchDeviceIdFromMediaDrm(): String? = try {
        val mediaDrm = MediaDrm(C.WIDEVINE_UUID)
        try {
            mediaDrm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID)
        } finally {
            // close exists from Android P on. Older releases only offer release.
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
    }?.let {
        try {
            UUID.nameUUIDFromBytes(it).toString()
        } catch (e: Exception) {
            Utils.printError(e)
            null
        }
    }

    @Suppress("Detekt.TooGenericExceptionCaught")
    private fun fetchDeviceIdFromSettings(): String? = try {
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            ?.let(Utils::getUuidFromString)
    } catch (e: Exception) {
        Utils.printError(e)
        null
    }

    private fun generateDeviceId(): String = UUID.randomUUID().toString()

    /**
     * Replaces index 14 with 4. In the 8-4-4-4-12 layout, that index holds the UUID version digit.
     */
    private fun String.uuidVersion4Like() = substring(0, 14) + '4' + substring(15)

    companion object
}
