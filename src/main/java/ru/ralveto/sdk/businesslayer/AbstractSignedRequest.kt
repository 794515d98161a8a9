/*
 * Base for requests that carry a signed set of device headers. execute() builds fresh headers and
 * passes them to the subclass's execute(headers), so each call gets a new nonce and timestamp.
 * Cipher, storage and Context come lazily from the service locator.
 */
package ru.ralveto.sdk.businesslayer

import android.content.Context
import java.io.IOException
import java.security.NoSuchAlgorithmException
import java.util.UUID
import org.json.JSONException
import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.R
import ru.ralveto.sdk.cipher.datalayer.Cipher
import ru.ralveto.sdk.datalayer.GidStorage

abstract class AbstractSignedRequest<RESPONSE> : AbstractRequest<RESPONSE>() {

    val crypto: Cipher by lazy { GidServiceLocator.inject(Cipher::class.java) }

    val storage: GidStorage by lazy { GidServiceLocator.inject(GidStorage::class.java) }

    val context: Context by lazy { GidServiceLocator.inject(Context::class.java) }

    @Throws(IOException::class, NoSuchAlgorithmException::class, JSONException::class)
    override fun execute(): RESPONSE = execute(generateHeaders())

    @Throws(IOException::class, NoSuchAlgorithmException::class, JSONException::class)
    abstract fun execute(headers: Map<String, String>): RESPONSE

    // Device headers plus a hash over them, salted with the SDK salt resource
    fun generateHeaders(): Map<String, String> {

        val nonce = generateNonce()
        val deviceType = config.deviceType
        val deviceId = storage.deviceId()
        val timestamp = unixTimeStamp().toString()

        // The salt, nonce, device type, device id and timestamp are hashed in this order. The same
        // nonce, device values and timestamp are then sent as headers next to the hash, so the
        // hashed values and the header values must change together.
        val hash = crypto.execute(context.getString(R.string.gid_salt),
                nonce,
                deviceType,
                deviceId,
                timestamp)

        return mapOf("x-gid-device-type" to deviceType,
                "x-gid-device-id" to deviceId,
                "x-gid-nonce" to nonce,
                "x-gid-ts" to timestamp,
                "x-gid-hash" to hash)
    }

    /**
     * Removing the four dashes from the 36-character UUID text leaves 32 hex characters.
     */
    fun generateNonce(): String = UUID.randomUUID().toString().replace("-", "")

    /**
     * Gives whole seconds, not milliseconds: 1700000000999 ms becomes 1700000000.
     */
    fun unixTimeStamp(): Long = System.currentTimeMillis() / 1000L

}
