/*
 * Shared cookie and header names, the cookie divider, and the number of cookies a complete session
 * map must hold.
 */
package gpm.tnt_premier.domain.entity.api

object Cookie {
    const val COOKIE_HEADER_KEY = "Cookie"
    const val COOKIE_VALUE_DIVIDER = ";"
    const val COOKIE_HVS_CSESSIONID_VALUE_KEY = "CSESSIONID="
    const val COOKIE_HVS_JSESSIONID_VALUE_KEY = "JSESSIONID="

    const val UMA_CSRFTOKEN = "csrftoken"
    const val UMA_SESSIONID = "sessionid"

    const val UACT = "uact"

    const val VALID_UMA_COOKIE_SIZE = 2
}
