/*
 * Stores string values in the app's private SharedPreferences, encrypted with AES/CBC under a
 * supplied key. Values of all other types pass through in plain form. GidSharedPreferences wraps
 * the platform file: getString looks up the Base64 form of the key and decrypts what it finds
 * there. GidEditor is the matching writer: putString encrypts through encrypt() and writes under
 * that same encoded key. Other reads and writes use the raw key. Decrypt expects exactly the
 * layout that encrypt produces: ciphertext, then IV, then one byte holding the IV length, all
 * Base64-encoded.
 */
package ru.ralveto.sdk.datalayer

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import java.nio.charset.Charset
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import ru.ralveto.sdk.log.GidLogger

class GidSharedPreferences(
    val context: Context,
    internal val prefsName: String,
    private val masterKey: SecretKey
) : SharedPreferences {
    /**
     * Shared IO scope; the constructor uses it only to load the platform preferences file off the
     * calling thread.
     */
    val scope = CoroutineScope(Dispatchers.IO)
    /**
     * runBlocking makes construction wait until getSharedPreferences returns on the IO dispatcher,
     * so sharedPreferences is ready before any other member runs.
     */
    private val sharedPreferences = runBlocking {
        scope.async {
            context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
        }.await()
    }

    companion object {
        fun create(context: Context, prefsName: String, key: SecretKey): GidSharedPreferences {
            return GidSharedPreferences(context, prefsName, key)
        }
    }

    /**
     * Decodes a Base64 string into bytes laid out as ciphertext, IV and IV length,
     * and decrypts the ciphertext with the master key.
     *
     * @return The decrypted string value.
     */
    private fun decrypt(value: String): String {
        val cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING")
        val rawValue = Base64.decode(value, Base64.DEFAULT)
        // The last byte is the IV length written by encrypt; for a 16-byte IV and 32 bytes of
        // ciphertext the array has 49 bytes and this reads 16.
        val ivSize = rawValue[rawValue.size - 1]

        // With 49 bytes and ivSize 16 this takes indices 0..31; the trailing "- 2" skips the IV
        // and the length byte.
        val encrypted = rawValue.sliceArray(0..rawValue.size - ivSize - 2)
        // Same example: indices 32..47, which leaves out the length byte at 48.
        val iv = rawValue.sliceArray(rawValue.size - ivSize - 1..rawValue.size - 2)
        cipher.init(Cipher.DECRYPT_MODE, masterKey, IvParameterSpec(iv))
        val decryptedBytes = cipher.doFinal(encrypted)

        return String(decryptedBytes, Charsets.UTF_8)
    }

    /**
     * Converts a string into its Base64 encoded equivalent by first converting
     * the string to a byte array using UTF-8 encoding.
     *
     * @return Base64 encoded version of the input string as a String object.
     */
    private fun getBase64Key(key: String): String {
        val byteArray = key.toByteArray(charset = Charsets.UTF_8)

        // Base64.DEFAULT wraps lines and appends a newline, so stored key names carry it; reads
        // and writes both go through this function, so they produce the same name.
        return Base64.encodeToString(byteArray, Base64.DEFAULT)
    }

    /**
     * True if either the plain key, used by non-string values, or the encoded key, used by
     * strings, exists.
     */
    override fun contains(key: String) = sharedPreferences.contains(key) || sharedPreferences.contains(getBase64Key(key))

    override fun edit(): SharedPreferences.Editor = GidEditor(this, sharedPreferences.edit())

    /**
     * Returns stored names and values as they are, so string entries appear under encoded keys
     * with encrypted values.
     */
    override fun getAll(): Map<String, *> = sharedPreferences.all

    override fun getBoolean(key: String, defValue: Boolean) = sharedPreferences.getBoolean(key, defValue)

    override fun getFloat(key: String, defValue: Float) = sharedPreferences.getFloat(key, defValue)

    override fun getInt(key: String, defValue: Int) = sharedPreferences.getInt(key, defValue)

    override fun getLong(key: String, defValue: Long) = sharedPreferences.getLong(key, defValue)

    override fun getString(key: String, defValue: String?) =
        runCatching {
            // Returns defValue only when the encoded key is absent.
            if (!sharedPreferences.contains(getBase64Key(key))) return@runCatching defValue
            // A stored empty string or the literal "null" yields null here rather than defValue.
            sharedPreferences.getString(getBase64Key(key), defValue)?.takeIf { it.isNotEmpty() && it != "null" }
                ?.let { decrypt(it) }
        }
            .getOrElse {
                // Any Base64 or cipher failure is logged, and the getter then returns null.
                GidLogger.e("Decryption failed", it)

                null
            }

    override fun getStringSet(key: String, defValues: MutableSet<String>?) = sharedPreferences.getStringSet(key, defValues)

    override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) = sharedPreferences.registerOnSharedPreferenceChangeListener(listener)

    override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) = sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener)

    /**
     * Encrypts a string value using an AES cipher and appends the IV used and its length.
     *
     * @return The input string encrypted and encoded in Base64, with the IV and its size included.
     */
    fun encrypt(value: String): String {
        val cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING")
        // No IV is passed, so the cipher generates one; cipher.iv below reads that generated IV
        // back.
        cipher.init(Cipher.ENCRYPT_MODE, masterKey)
        val encryptedBytes = cipher.doFinal(value.toByteArray(Charset.forName("UTF-8")))
        // Stored as a single byte, which holds the 16-byte AES IV.
        val ivSize = cipher.iv.size.toByte()
        val iv = cipher.iv

        return encryptedBytes.plus(iv).plus(ivSize).let {
            Base64.encodeToString(it, Base64.DEFAULT)
        }
    }

    class GidEditor(private val preferences: GidSharedPreferences, private val editor: SharedPreferences.Editor) : SharedPreferences.Editor {
        override fun putString(key: String, value: String?): SharedPreferences.Editor {
            // Empty values are stored unencrypted
            val encryptedValue = runCatching {
                // A null value stays null, an empty value is written as is, and any other value is
                // encrypted.
                value?.takeIf { it.isNotEmpty() }?.let {
                    preferences.encrypt(it)
                } ?: value
            }.getOrElse {
                // If encryption fails, null is written under the key.
                GidLogger.e("Encryption failed", it)

                null
            }

            // Strings go under the encoded key.
            editor.putString(preferences.getBase64Key(key), encryptedValue)
            return this
        }

        override fun putStringSet(key: String, values: MutableSet<String>?): SharedPreferences.Editor = editor.putStringSet(key, values)

        override fun putInt(key: String, value: Int): SharedPreferences.Editor = editor.putInt(key, value)

        override fun putLong(key: String, value: Long): SharedPreferences.Editor = editor.putLong(key, value)

        override fun putFloat(key: String, value: Float): SharedPreferences.Editor = editor.putFloat(key, value)

        override fun putBoolean(key: String, value: Boolean): SharedPreferences.Editor = editor.putBoolean(key, value)

        /**
         * Removes both the plain and the encoded key name, so it works for strings and for other
         * types.
         */
        override fun remove(key: String): SharedPreferences.Editor = editor.remove(key).remove(preferences.getBase64Key(key))

        override fun clear(): SharedPreferences.Editor = editor.clear()

        override fun commit() = editor.commit()

        override fun apply() = editor.apply()
    }
}
