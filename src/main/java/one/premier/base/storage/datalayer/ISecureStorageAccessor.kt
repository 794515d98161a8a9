/*
 * Declares the secure storage contract: the names used to register the cookie and user-data stores
 * and their preference files, plus an entries view whose default getter returns a new empty set.
 */
package one.premier.base.storage.datalayer

@Suppress("MemberVisibilityCanBePrivate", "unused")
interface ISecureStorageAccessor : IStorageAccessor {
    companion object {
        const val COOKIE_SHARED_PREFS = "EncryptedGpmUmaCookiePersistence"
        const val COOKIE_SECURE_STORAGE = "cookieSecureStorage"
        const val USER_DATA_PREFS = "userData"
        const val USER_DATA_SECURE_STORAGE = "userDataSecureStorage"
    }

    val entries: Set<Map.Entry<String, Any?>> get() = LinkedHashSet()
    override fun remove(key: String) = super.remove(key)
    override fun clear() = super.clear()
}
