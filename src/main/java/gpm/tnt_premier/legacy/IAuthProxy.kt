/*
 * Contract for refreshing the token, checking authorization and logging out, where each callback
 * defaults to null.
 */
package gpm.tnt_premier.legacy

interface IAuthProxy {
    fun refreshToken(next: (() -> Unit)? = null)
    fun isUserAuthorized(): Boolean
    fun innerLogout(next: (() -> Unit)? = null)
}
