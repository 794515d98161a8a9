/*
 * Implements ConnectionRepo so that clearing user data empties every cookie held by the injected
 * persistent cookie jar.
 */
package gpm.tnt_premier.data.repository

import com.franmontiel.persistentcookiejar.PersistentCookieJar
import gpm.tnt_premier.legacy.ConnectionRepo
import javax.inject.Inject

class ConnectionRepoImpl @Inject constructor(private val umaCookie: PersistentCookieJar) : ConnectionRepo {
    override fun clearUserData() {
        umaCookie.clear()
    }
}
