/*
 * Stores values in shared preferences as encrypted strings. Put turns each value into JSON with
 * Gson, encrypts it with a Tink AES256-GCM primitive using the entry key as associated data, then
 * Base64-encodes it, and get reverses those steps. Subclasses choose the data file through
 * createSharedPreferences. The keyset lives in its own preference file, protected by an Android
 * Keystore master key. The primitive, the Gson instance and the preferences are each created on
 * first use.
 */
package one.premier.base.storage.tink.accessors

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import androidx.core.content.edit
import com.google.crypto.tink.Aead
import com.google.crypto.tink.KeyTemplates
import com.google.crypto.tink.aead.AeadConfig
import com.google.crypto.tink.integration.android.AndroidKeysetManager
import com.google.gson.Gson
import one.premier.base.storage.datalayer.ISecureStorageAccessor
import one.premier.logger.DummyLog
import one.premier.logger.Logger
import java.io.IOException
import java.security.GeneralSecurityException
import kotlin.reflect.KClass

abstract class AbstractSecureStorageAccessor(context: Context) : ISecureStorageAccessor {
    /**
     * Built on the first encrypt or decrypt, and building it may wipe stored data; see
     * initializeAEAD.
     */
    protected val aead: Aead by lazy { initializeAEAD(context) }
    protected val gson: Gson by lazy { Gson() }
    protected abstract fun createSharedPreferences(context: Context): SharedPreferences
    protected val encryptedPrefs: SharedPreferences by lazy { createSharedPreferences(context) }

    override val entries: Set<Map.Entry<String, Any?>>
        get() = super.entries

    override fun remove(key: String) {
        super.remove(key)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> get(key: String, clazz: KClass<T>): T? = encryptedPrefs.getString(key, null)?.let { encrypted -> decryptValue(encrypted,  key, clazz) as T? }

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> get(key: String?, defaultValue: T, clazz: KClass<in T>): T =
        encryptedPrefs.getString(key, null)?.let { decryptValue(it,  key, clazz) as T? } ?: defaultValue

    override fun <T> put(key: String, value: T): Boolean {
        // Only encryption errors turn into false; exceptions from Gson or the preferences
        // propagate.
        return try {
            val serializedValue = gson.toJson(value)
            // Binding the ciphertext to its key makes a value copied under another key fail to
            // decrypt.
            val aad = key?.toByteArray()
            val encryptedValue = aead.encrypt(serializedValue.toByteArray(), aad)
            val encodedValue = encode(encryptedValue)

            encryptedPrefs.edit {
                putString(key, encodedValue)
            }

            true // Indiquer que la donnée a été écrite avec succès
        } catch (e: GeneralSecurityException) {
            // Gérer les erreurs de chiffrement
            false
        }
    }

    override fun clear() {
        super.clear()
    }

    protected fun decode(keyString: String): ByteArray {
        return Base64.decode(keyString, Base64.DEFAULT)
    }

    protected fun encode(key: ByteArray): String {
        return Base64.encodeToString(key, Base64.DEFAULT)
    }

    @Throws(IOException::class, GeneralSecurityException::class)
    protected fun getAndroidKeysetManager(context: Context): AndroidKeysetManager {
        return AndroidKeysetManager.Builder()
            .withSharedPref(context, TINK_KEYSET_NAME, PREF_FILE_NAME)
            .withKeyTemplate(KeyTemplates.get("AES256_GCM"))
            .withMasterKeyUri(MASTER_KEY_URI)
            .build()
    }

    protected fun initializeAEAD(context: Context): Aead {
        AeadConfig.register()
        // If the keyset cannot be loaded, all encrypted data and the keyset are erased and one
        // fresh keyset is built; a second failure propagates.
        val manager = try {
            getAndroidKeysetManager(context)
        } catch (ex: Throwable) {
            logger.error(ex)
            clearDataAndKeyset(context)
            getAndroidKeysetManager(context)
        }
        return manager.keysetHandle.getPrimitive(Aead::class.java)
    }

    protected fun clearDataAndKeyset(context: Context) {
        val manager = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE).edit()
        manager.clear()
        manager.apply()
        // Stored values are erased with the old keyset because a new keyset cannot decrypt them;
        // this also creates encryptedPrefs if it did not exist yet.
        val edit = encryptedPrefs.edit()
        edit.clear()
        edit.apply()
    }

    private fun <T : Any> decryptValue(encryptedValue: String, keyAsAad: String?, clazz: KClass<in T>): Any? {
        return try {
            // The associated data must be the same key bytes that put used, otherwise decryption
            // throws and null is returned.
            val rawKey = aead.decrypt(decode(encryptedValue), keyAsAad?.toByteArray())
            gson.fromJson(String(rawKey), clazz.java)
        } catch (e: GeneralSecurityException) {
            null
        }
    }

    companion object {
        const val TAG: String = "AbstractSecureStorageAccessor"
        protected val logger: DummyLog = Logger.createLogger(TAG)
        protected val PREF_FILE_NAME = "tink_preferences"
        protected val TINK_KEYSET_NAME = "tink_keyset"
        protected val MASTER_KEY_URI = "android-keystore://reimerpenompg"
    }
}
