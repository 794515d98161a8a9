/*
 * Keeps values encrypted in a named SharedPreferences file using Tink AEAD. Each value is
 * serialized to JSON with Gson, encrypted with its entry key as associated data and stored as a
 * Base64 string, and reads reverse those steps. The preferences and the Aead are obtained lazily
 * in property getters, which cache a success and retry on the next access after a failure. The
 * AES-256-GCM keyset lives in a separate preferences file protected by an Android Keystore master
 * key, and if it cannot be loaded, both the keyset and the encrypted data are wiped.
 */
package one.premier.base.storage.tink.datalayer.accessors

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import androidx.core.content.edit
import com.google.crypto.tink.Aead
import com.google.crypto.tink.KeyTemplates
import com.google.crypto.tink.aead.AeadConfig
import com.google.crypto.tink.integration.android.AndroidKeysetManager
import com.google.gson.Gson
import java.nio.charset.StandardCharsets
import java.security.GeneralSecurityException
import kotlin.reflect.KClass
import one.premier.base.storage.datalayer.IStorageAccessor
import one.premier.base.storage.tink.logger

class SharedPreferencesSecureStorageAccessor(
    val context: Context,
    val name: String,
) : IStorageAccessor {

    private companion object {
        const val PREF_FILE_NAME = "tink_preferences"
        const val TINK_KEYSET_NAME = "tink_keyset"
        const val MASTER_KEY_URI = "android-keystore://reimerpenompg"

        /**
         * Builds the manager, which creates and stores a fresh keyset when none exists yet. Any
         * failure is logged and turned into null.
         */
        private fun createKeysetManager(context: Context): AndroidKeysetManager? {
            return runCatching {
                AndroidKeysetManager.Builder()
                    .withSharedPref(context, TINK_KEYSET_NAME, PREF_FILE_NAME)
                    .withKeyTemplate(KeyTemplates.get("AES256_GCM"))
                    .withMasterKeyUri(MASTER_KEY_URI)
                    .build()
            }.onFailure {
                logger.e(it) {"Ошибка при создании KeysetManager"}
            }.getOrNull()
        }
    }

    private val gsonLazy = lazy { Gson() }

    /**
     * Set only after AeadConfig.register() succeeds, so a failed registration is tried again on
     * the next aead access.
     */
    private var isAeadInitialized = false

    /**
     * On failure null is written back, so the lookup is repeated on the next access instead of
     * staying failed.
     */
    private var preferences: SharedPreferences? = null
        get() {
            val cachedPrefs = field
            return if (cachedPrefs != null) {
                cachedPrefs
            } else{
                val createdPrefs = runCatching {
                    context.getSharedPreferences(name, Context.MODE_PRIVATE)
                }.onFailure {
                    logger.e(it) {"Ошибка при создании SharedPreferences, context:${context}"}
                }.getOrNull()
                field = createdPrefs
                createdPrefs
            }
        }

    private var aead: Aead? = null
        get() {
            val cachedAead = field
            return if (cachedAead != null) {
                cachedAead
            } else {
                if (!isAeadInitialized) {
                    runCatching {
                        AeadConfig.register()
                        isAeadInitialized = true
                    }.onFailure {
                        logger.e(it) { "Ошибка при AeadConfig.register()"}
                    }
                }
                if (isAeadInitialized) {
                    var keysetManager = createKeysetManager(context)
                    if (keysetManager == null) {
                        // The keyset could not be loaded: wipe the stored keyset and the encrypted data, then retry
                        val preferences = runCatching {
                            context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE)
                        }.onFailure {
                            logger.e(it) {"Ошибка при создании SharedPreferences, context:${context}"}
                        }.getOrNull()
                        preferences?.edit { clear() }
                        // The data file is cleared too, because entries encrypted with the lost
                        // keyset could not be decrypted by the newly generated one.
                        this.preferences?.edit { clear() }
                        keysetManager = createKeysetManager(context)
                    }
                    // Only a non-null Aead stays cached. If the keyset is still unavailable, get
                    // and put see null and report no value or false.
                    return keysetManager?.keysetHandle?.getPrimitive(Aead::class.java).also {
                        field = it
                    }
                } else {
                    null
                }
            }
        }

    /**
     * Any failure, such as a missing Aead, a value stored under another key, altered data or JSON
     * that does not fit clazz, yields null without removing the stored entry.
     */
    override fun <T : Any> get(key: String, clazz: KClass<T>): T? {
        val preferences = preferences ?: return null
        val encrypted = preferences.getString(key, null) ?: return null
        return runCatching {
            aead
                ?.decrypt(Base64.decode(encrypted, Base64.DEFAULT), key.toByteArray(StandardCharsets.UTF_8))
                ?.let { String(it, StandardCharsets.UTF_8) }
                ?.let {
                    gsonLazy.value.fromJson(it, clazz.java)
                }
        }.getOrNull()
    }

    /**
     * Strings are stored as JSON as well and are read back through Gson. Returns false when no
     * Aead is available or encryption throws GeneralSecurityException, and other exceptions
     * propagate.
     */
    override fun <T> put(key: String, value: T): Boolean {
        return try {
            if (value != null) {
                val json = gsonLazy.value.toJson(value)
                aead
                    ?.encrypt(json.toByteArray(StandardCharsets.UTF_8), key.toByteArray(StandardCharsets.UTF_8))
                    ?.let {
                        preferences?.edit {
                            putString(key, Base64.encodeToString(it, Base64.DEFAULT))
                        }
                        true
                    } ?: false
            } else {
                // A null value deletes the entry rather than storing an encrypted null.
                remove(key)
                true
            }
        } catch (e: GeneralSecurityException) {
            false
        }
    }

    override fun remove(key: String) {
        preferences?.edit { remove(key) }
    }
}
