/*
 * Creates a random verifier and its SHA-256 challenge, both base64url-encoded, and keeps them in a
 * dedicated SharedPreferences file. encrypt() must run before verifier() or challenge() return
 * anything useful. Until then both return "". Each encrypt() call replaces the stored pair, so a
 * verifier from an earlier call no longer matches the stored challenge.
 */
package ru.ralveto.sdk.datalayer

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import java.security.MessageDigest
import java.security.SecureRandom
import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.PrefsFactory

/**
 * Создает и сохраняет в [SharedPreferences] verifier и challenge коды.
 */
open class GidCipher() {

    val context: Context by lazy { GidServiceLocator.inject(Context::class.java) }
    private val preferences by lazy { createPreferences() }

    fun base64URLEncode(bytes: ByteArray): String {
        // The flags give URL-safe characters with no '=' padding and no line breaks. For example,
        // 32 bytes encode to exactly 43 characters.
        return Base64.encodeToString(bytes, BASE64_FLAGS)
    }

    fun challenge(): String {
        return preferences.getString(KEY_CHALLENGE, null) ?: ""
    }

    fun createCodeChallenge(verifier: String): String {
        // The verifier is hashed as its US-ASCII bytes. Base64url output is all ASCII, so no
        // characters are lost.
        val bytes = verifier.toByteArray(Charsets.US_ASCII)
        val digest = MessageDigest.getInstance(SHA_256)
        digest.update(bytes, 0, bytes.size)
        return base64URLEncode(digest.digest())
    }

    fun createVerifier(): String {
        val bytes = ByteArray(VERIFIER_SIZE)
        SecureRandom().nextBytes(bytes)
        return base64URLEncode(bytes)
    }

    @SuppressLint("ApplySharedPref")
    fun encrypt() {
        val verifier = createVerifier()
        val challenge = createCodeChallenge(verifier)
        // The verifier and challenge are written in one edit, so they are stored together. apply()
        // makes both visible to later reads at once and writes them to disk in the background.
        preferences.edit().apply {
            putString(KEY_VERIFIER, verifier)
            putString(KEY_CHALLENGE, challenge)
            apply()
        }
    }

    fun method(): String {
        return METHOD
    }

    fun verifier(): String {
        return preferences.getString(KEY_VERIFIER, null) ?: ""
    }

    private fun createPreferences(): SharedPreferences {
        return PrefsFactory.getOrCreate(PREFERENCES_NAME)
    }

    companion object {

        protected const val PREFERENCES_NAME = "GidCipher"
        protected const val SHA_256 = "SHA-256"
        protected const val METHOD = "sha256"
        protected const val KEY_VERIFIER = "GID_CIPHER." + "VERIFIER"
        protected const val KEY_CHALLENGE = "GID_CIPHER." + "CHALLENGE"
        protected const val VERIFIER_SIZE = 32

        private const val BASE64_FLAGS = Base64.URL_SAFE or
                Base64.NO_PADDING or
                Base64.NO_WRAP
    }
}
