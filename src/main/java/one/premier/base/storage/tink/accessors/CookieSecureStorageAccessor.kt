/*
 * Keeps cookies in an encrypted preferences store and moves them there from an older plain
 * preferences file when the accessor is built. The constructor's init copies each old entry
 * through the inherited put and drops only those that were stored. The methods clear, list and
 * remove entries through the inherited encryptedPrefs.
 */
package one.premier.base.storage.tink.accessors

import android.content.Context
import android.content.SharedPreferences

import one.premier.logger.DummyLog
import one.premier.logger.Logger

class CookieSecureStorageAccessor(
    context: Context,
    protected val prefs: SharedPreferences
) : AbstractSecureStorageAccessor(context) {

    /**
     * Declared above the init block so it is already set when the migration logs.
     */
    protected val logger: DummyLog = Logger.createLogger(TAG)

    companion object {
        const val TAG = "CookieSecureStorageAccessor"
    }

    init {
        val oldCookiePreferences = context.getSharedPreferences("GpmUmaCookiePersistence", Context.MODE_PRIVATE)

        if (oldCookiePreferences.all.isNotEmpty()) {
            logger.message("Cookie migration to tink: Begin")
            // Each entry copied into the encrypted store is removed from the old file; one whose put
            // fails stays there for a later start. If a put throws, nothing is removed.
            var migrated = true
            val oldCookieEditor = oldCookiePreferences.edit()
            // Each value is cast to String, so a non-string entry throws here.
            oldCookiePreferences.all.entries.forEach { (key, value) ->
                if (put(key, value as String)) oldCookieEditor.remove(key) else migrated = false
            }
            oldCookieEditor.apply()
            // The completion line is logged only when every put returned true; otherwise the
            // failed entries stay in the old file.
            if (migrated) {
                logger.message("Cookie migration to tink: Completed")
            }
        }
    }

    override fun clear() {
        // Only the encrypted store is emptied; apply writes asynchronously, and the old cookie
        // file is left untouched.
        with(encryptedPrefs.edit()) {
            clear()
            apply()
        }
    }

    override val entries: Set<Map.Entry<String, *>>
        get() = encryptedPrefs.all.entries

    /**
     * Returns the injected prefs, so the given context is ignored.
     */
    override fun createSharedPreferences(context: Context): SharedPreferences {
        return prefs
    }

    override fun remove(key: String) {
        with(encryptedPrefs.edit()) {
            remove(key)
            apply()
        }
    }
}
