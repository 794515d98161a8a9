package ru.ralveto.sdk.datalayer

import android.content.Context
import android.util.Base64
import java.security.SecureRandom
import javax.crypto.spec.SecretKeySpec

/**
 * The AES key that CryptoUtils and the SDK's encrypted preferences use. It is made once per
 * install from SecureRandom (256 bits) and kept, Base64 encoded, in the SDK's own private
 * preferences, so data written before a restart can still be read after it.
 */
internal class GidSecretProvider(private val context: Context) : ISecretProvider {

    private val key by lazy { SecretKeySpec(loadOrCreateKey(), KEY_ALGORITHM) }

    override fun getSecret(): SecretKeySpec = key

    private fun loadOrCreateKey(): ByteArray {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        prefs.getString(KEY_NAME, null)?.let { return Base64.decode(it, Base64.NO_WRAP) }
        val key = ByteArray(KEY_SIZE_BYTES).also { SecureRandom().nextBytes(it) }
        prefs.edit().putString(KEY_NAME, Base64.encodeToString(key, Base64.NO_WRAP)).commit()
        return key
    }

    private companion object {
        const val KEY_ALGORITHM = "AES"
        const val KEY_SIZE_BYTES = 32
        const val PREFS_NAME = "gid_secret_provider"
        const val KEY_NAME = "gid_secret_key"
    }
}
