/*
 * Keeps email, password and VK access token in a secure storage accessor looked up by name; each
 * property reads and writes straight through, with no cached copy.
 */
package gpm.tnt_premier.data.auth

import gpm.tnt_premier.domain.entity.auth.AuthHolder
import javax.inject.Inject
import one.premier.base.injector.Injector
import one.premier.base.storage.datalayer.ISecureStorageAccessor

class AuthStorage @Inject constructor(
) : AuthHolder {

    /**
     * The lazy delays the injector lookup until the first property access, so building this class
     * does not need the storage bound yet.
     */
    private val storageLazy = lazy { Injector.inject("userDataSecureStorage", ISecureStorageAccessor::class.java) }
    protected val storage: ISecureStorageAccessor by storageLazy

    /**
     * A missing key reads as an empty string, so unset and cleared values look the same.
     */
    override var email: String
        get() = storage.get(EMAIL, String::class) ?: ""
        set(value) { storage.put(EMAIL, value) }
    override var password: String
        get() = storage.get(PASSWORD, String::class) ?: ""
        set(value) { storage.put(PASSWORD, value) }
    override var vkAccessToken: String
        get() = storage.get(VK_ACCESS_TOKEN, String::class) ?: ""
        set(value) { storage.put(VK_ACCESS_TOKEN, value) }

    companion object {
        @Deprecated("Deprecated")
        const val EMAIL: String = "email"
        @Deprecated("Deprecated")
        const val PASSWORD: String = "password"
        @Deprecated("Deprecated")
        const val VK_ACCESS_TOKEN: String = "vkAccessToken"
    }
}
