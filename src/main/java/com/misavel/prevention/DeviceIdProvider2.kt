/*
 * Hashes the device-unique ID that MediaDrm reports for WIDEVINE_UUID with SHA-256 and returns it
 * as hex text. It returns null when the scheme is unsupported or any step throws.
 */
package com.misavel.prevention

import android.media.MediaDrm
import java.security.MessageDigest
import java.util.UUID

object DeviceIdProvider2 {
    private val WIDEVINE_UUID = UUID(-1301668207276963122L, -6645017420763422227L)

    /**
     * This is a getter, so each access builds a new MediaDrm. The runCatching turns a constructor
     * failure into null.
     */
    private val mediaDrm get() = runCatching {
        if (MediaDrm.isCryptoSchemeSupported(WIDEVINE_UUID)) {
            MediaDrm(WIDEVINE_UUID)
        } else null
    }.getOrNull()

    fun getHashedDeviceId(): String? = runCatching {
        mediaDrm?.let { drm ->
            val deviceUniqueId = drm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID)
            val digest = MessageDigest.getInstance("SHA-256")
            digest.update(deviceUniqueId)
            val hexString = ByteUtils.toHexString(digest.digest())
            drm.close()
            hexString
        }
    }.getOrNull()
}
