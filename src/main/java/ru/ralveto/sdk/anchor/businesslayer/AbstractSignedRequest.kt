/*
 * Base for requests that carry x-gid signature headers. The final no-argument execute calls
 * generateHeaders and hands the result to the subclass's execute(baseHeaders), so each call gets a
 * fresh nonce and timestamp. The hash comes from the injected Cipher over the config secret
 * together with the nonce, device type, device id and timestamp, which are also sent as plain
 * headers.
 */
package ru.ralveto.sdk.anchor.businesslayer

import android.accounts.AuthenticatorException
import android.accounts.OperationCanceledException
import org.json.JSONException
import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.businesslayer.AbstractRequest
import ru.ralveto.sdk.cipher.datalayer.Cipher
import ru.ralveto.sdk.datalayer.GidStorage
import ru.ralveto.sdk.datalayer.GidUtils
import java.io.IOException

abstract class AbstractSignedRequest<RESPONSE> : AbstractRequest<RESPONSE>() {

    /**
     * Both are taken from the service locator on first use, not when the request is built.
     */
    val crypto: Cipher by lazy { GidServiceLocator.inject(Cipher::class.java) }
    val storage: GidStorage by lazy { GidServiceLocator.inject(GidStorage::class.java) }

    companion object {
        const val X_GID_DEVICE_TYPE = "x-gid-device-type"
        const val X_GID_DEVICE_ID = "x-gid-device-id"
        const val X_GID_NONCE = "x-gid-nonce"
        const val X_GID_TS = "x-gid-ts"
        const val X_GID_HASH = "x-gid-hash"
    }

    @Throws(AuthenticatorException::class, OperationCanceledException::class, IOException::class, JSONException::class)
    abstract fun execute(baseHeaders: Map<String, String>): RESPONSE

    // Signs the request with a hash over the secret, nonce, device data and timestamp
    fun generateHeaders(): Map<String, String> {
        // Each value is read once into a local, so the plain headers and the hash input are
        // exactly the same strings.
        val nonce = GidUtils.generateNonce()
        val deviceType = config.deviceType
        val deviceId = storage.deviceId()
        val timestamp = GidUtils.unixTimeStamp().toString()
        // An empty secret aborts with IllegalStateException before any hash is computed; this
        // exception is not among the declared @Throws types.
        if (config.secret.isEmpty()) {
            throw IllegalStateException("Secret key is empty")
        }
        return mapOf<String, String>(
                X_GID_DEVICE_TYPE to deviceType,
                X_GID_DEVICE_ID to deviceId,
                X_GID_NONCE to nonce,
                X_GID_TS to timestamp,
                X_GID_HASH to crypto.execute(
                        config.secret,
                        nonce,
                        deviceType,
                        deviceId,
                        timestamp
                )
        )
    }

    @Throws(AuthenticatorException::class, OperationCanceledException::class, IOException::class, JSONException::class)
    final override fun execute(): RESPONSE {
        return execute(generateHeaders())
    }
}
