/*
 * Declares access to authorization state, device and session identifiers, cookie, and user-data
 * reset.
 */
package gpm.tnt_premier.domain.repository

interface ConnectionRepo {
    val isAuthorized: Boolean
    val deviceId: String
    val jSessionId: String
    val cookie: String

    fun clearUserData()
}
