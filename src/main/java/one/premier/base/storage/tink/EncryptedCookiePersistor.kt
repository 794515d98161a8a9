/*
 * Persists OkHttp cookies for a persistent cookie jar. Each cookie is serialized with
 * SerializableCookie and the string is stored in the secure accessor registered under
 * COOKIE_SECURE_STORAGE. Every cookie is keyed by its secure flag, domain, path and name, so
 * saving a cookie with the same four values replaces the earlier entry.
 */
package one.premier.base.storage.tink

import com.franmontiel.persistentcookiejar.persistence.CookiePersistor
import com.franmontiel.persistentcookiejar.persistence.SerializableCookie
import okhttp3.Cookie
import one.premier.base.injector.Injector
import one.premier.base.storage.datalayer.ISecureStorageAccessor
import one.premier.base.storage.datalayer.ISecureStorageAccessor.Companion.COOKIE_SECURE_STORAGE

// UseCase of ISecureStorageAccessor
class EncryptedCookiePersistor : CookiePersistor {
    /**
     * Looked up on first use rather than at construction, so the persistor can be created before
     * the cookie accessor is registered.
     */
    protected val storage: ISecureStorageAccessor by lazy {
        Injector.inject(COOKIE_SECURE_STORAGE, ISecureStorageAccessor::class.java)
    }

    override fun loadAll(): List<Cookie> {
        val list = mutableListOf<Cookie>()

        // Entries whose value is missing, fails decryption or cannot be decoded are skipped
        // instead of failing the whole load.
        storage.entries.forEach { entry ->
            storage.get(entry.key, String::class)?.let { encodedCookie ->
                SerializableCookie().decode(encodedCookie)?.let { cookie ->
                    list.add(cookie)
                }
            }
        }

        return list
    }

    override fun removeAll(cookies: MutableCollection<Cookie>) {
        cookies.forEach { cookie -> storage.remove(cookie.cookieKey()) }
    }

    override fun saveAll(cookies: MutableCollection<Cookie>) {
        cookies.forEach { cookie->
            storage.put(cookie.cookieKey(), SerializableCookie().encode(cookie))
        }
    }

    override fun clear() {
        storage.clear()
    }

    private fun Cookie.cookieKey() =
        "${if (this.secure) "https" else "http"}://${this.domain}${this.path}|${this.name}"
}
