package one.premier.base.storage.tink.accessors

import android.content.Context
import android.content.SharedPreferences

import one.premier.logger.DummyLog
import one.premier.logger.Logger

class CookieSecureStorageAccessor(
    context: Context,
    protected val prefs: SharedPreferences
) : AbstractSecureStorageAccessor(context) {

    protected val logger: DummyLog = Logger.createLogger(TAG)

    companion object {
        const val TAG = "CookieSecureStorageAccessor"
    }

    init {
        // The legacy cookie store is opened by its old file name; migration runs only when it
        // still holds entries.
        val oldCookiePreferences = context.getSharedPreferences("GpmUmaCookiePersistence", Context.MODE_PRIVATE)

        if (oldCookiePreferences.all.isNotEmpty()) {
            logger.message("Cookie migration to tink: Begin")
            // Every entry is copied into the encrypted store before the old file is cleared, so if
            // a put throws, the originals stay in place.
            oldCookiePreferences.all.entries.forEach { (key, value) ->
                put(key, value as String)

            }
            // Clearing the old store once copying finishes makes later starts skip this block.
            with(oldCookiePreferences.edit()) {
                clear()
                apply()
            }
            logger.message("Cookie migration to tink: Completed")
        }
    }

    override fun clear() {
        with(encryptedPrefs.edit()) {
            clear()
            apply()
        }
    }

    override val entries: Set<Map.Entry<String, *>>
        get() = encryptedPrefs.all.entries

    /**
     * Returns the injected preferences rather than opening a file by name, so the caller decides
     * where cookies live.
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
