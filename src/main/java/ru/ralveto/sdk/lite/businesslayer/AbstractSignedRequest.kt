/*
 * Adds signed device headers to every request: execute() builds the headers and hands them to the
 * subclass's execute(baseHeaders). The headers carry a fresh nonce, the device type, device id and
 * timestamp, plus a hash computed by the injected cipher over the config secret and those same
 * four values.
 */
package ru.ralveto.sdk.lite.businesslayer

import android.accounts.AuthenticatorException
import android.accounts.OperationCanceledException
import java.io.IOException
import org.json.JSONException
import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.businesslayer.AbstractRequest
import ru.ralveto.sdk.cipher.datalayer.Cipher
import ru.ralveto.sdk.datalayer.GidStorage
import ru.ralveto.sdk.datalayer.GidUtils

internal abstract class AbstractSignedRequest<RESPONSE> : AbstractRequest<RESPONSE>() {

  companion object {

    const val X_GID_DEVICE_TYPE = "x-gid-device-type"
    const val X_GID_DEVICE_ID = "x-gid-device-id"
    const val X_GID_HASH = "x-gid-hash"
    const val X_GID_NONCE = "x-gid-nonce"
    const val X_GID_TS = "x-gid-ts"
  }

  val crypto: Cipher by GidServiceLocator.inject()
  val storage: GidStorage by GidServiceLocator.inject()

  @Throws(AuthenticatorException::class, OperationCanceledException::class, IOException::class, JSONException::class)
  final override fun execute() = execute(generateHeaders())

  @Throws(AuthenticatorException::class, OperationCanceledException::class, IOException::class, JSONException::class)
  abstract fun execute(baseHeaders: Map<String, String>): RESPONSE

  @Suppress("CyclomaticComplexMethod")
  fun generateHeaders(): Map<String, String> {
    val nonce = GidUtils.generateNonce()
    val deviceType = config.deviceType
    val deviceId = storage.deviceId()
    val timestamp = GidUtils.unixTimeStamp().toString()
    // Checked after the nonce, device id and timestamp are gathered but before hashing, so an
    // empty secret fails with IllegalStateException and no headers are produced.
    if (config.secret.isEmpty()) throw IllegalStateException("Secret key is empty")
    // Each value is read once and reused, so the hashed values are exactly the ones sent in the
    // headers.
    val hash = crypto.execute(config.secret, nonce, deviceType, deviceId, timestamp)

    return mapOf(
      X_GID_DEVICE_TYPE to deviceType,
      X_GID_DEVICE_ID to deviceId,
      X_GID_NONCE to nonce,
      X_GID_TS to timestamp,
      X_GID_HASH to hash
    )
  }
}
