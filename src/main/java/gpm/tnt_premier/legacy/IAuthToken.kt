/*
 * Wraps a token string together with its expiry as a Long.
 */
package gpm.tnt_premier.legacy

@Deprecated("Временная обертка")
interface IAuthToken {

    fun token(): String

    fun expireAt(): Long
}
