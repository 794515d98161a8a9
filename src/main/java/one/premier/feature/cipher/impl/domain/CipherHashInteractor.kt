/*
 * Builds a request signature by giving the cipher the URL, the optional body, the device type, the
 * user agent and the current time, then returns the hash together with that same timestamp.
 */
package one.premier.feature.cipher.impl.domain

import one.premier.feature.cipher.CipherHashResult
import one.premier.feature.device.info.DeviceInfoFeature
import one.premier.features.cipher.datalayer.Cipher

internal class CipherHashInteractor(
    private val cipher: Cipher,
    private val deviceInfoFeature: DeviceInfoFeature,
) {

    fun createHash(url: String, body: String?): CipherHashResult {
        // Epoch milliseconds as decimal text, returned with the hash so the caller can send the
        // exact value that went into it.
        val timestamp = System.currentTimeMillis().toString()
        val encryptedValue = cipher.execute(
            url = url,
            body = body,
            params = arrayOf(
                deviceInfoFeature.deviceType,
                deviceInfoFeature.userAgent,
                timestamp
            )
        )
        return CipherHashResult(
            hash = encryptedValue,
            timestamp = timestamp
        )
    }
}
