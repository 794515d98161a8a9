package gpm.tnt_premier.domain.entity.auth

/**
 * The user's session cookies: the UMA cookies kept by the cookie persistor, and the HVS cookie
 * header.
 */
interface UserSessionHolder {

    fun getHvsCookieValue(): String

    fun getHvsCookieHeader(): String

    /**
     * All UMA cookies joined as "name=value" pairs separated by ';'.
     */
    fun getUmaCookieValue(): String

    fun getUmaCookieMap(): Map<String, String>

    /**
     * Expiry of each UMA cookie, in epoch milliseconds.
     */
    fun getUmaCookieExpiredAt(): Map<String, Long>

    fun setExpiredTimeUmaCookie(name: String, newTime: Long)

    fun deleteUmaCookie(name: String)
}
