/*
 * Stores, loads and builds the device id. buildDeviceId joins model, brand and ANDROID_ID, hashes
 * them with MD5 and renders the 16-byte digest as 32 hex characters. If any step throws, it falls
 * back to a random UUID. Saving and loading go through a lazily created AppStorage under the key
 * device_id_v1.
 */
package one.premier.feature.device.info.impl.data

import android.content.Context
import android.os.Build
import android.provider.Settings

import java.security.MessageDigest
import java.util.UUID

import kotlin.text.toHexString

import one.premier.base.storage.datalayer.IStorageAccessor
import one.premier.feature.device.info.impl.domain.DeviceIdRepository

internal class DeviceIdRepositoryImpl(
    private val context: Context
) : DeviceIdRepository {

    private val storageLazy = lazy<IStorageAccessor> { AppStorage() }

    override fun saveDeviceId(deviceId: String) {
        storageLazy.value.put(DEVICE_ID, deviceId)
    }

    override fun getDeviceId(): String {
        // Returns an empty string when no id has been stored yet.
        return storageLazy.value.get(DEVICE_ID, String::class) ?: ""
    }

    override fun buildDeviceId(): String {
        return try {
            val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            val deviceId = "${Build.MODEL}_${Build.BRAND}_$androidId"
            val messageDigest = MessageDigest.getInstance("MD5")
            val digest = messageDigest.digest(deviceId.toByteArray())
            val result = digest.toHexString()
            result
        } catch (e: Exception) {
            // The UUID differs on each call, so a fallback id stays stable only after it is saved.
            UUID.randomUUID().toString()
        }
    }

    private companion object {
        const val DEVICE_ID = "device_id_v1"
    }
}
