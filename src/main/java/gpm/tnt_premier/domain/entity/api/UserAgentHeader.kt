/*
 * Name of the User-Agent header and the prefix that starts its value.
 */
package gpm.tnt_premier.domain.entity.api

object UserAgentHeader {
    const val KEY = "User-Agent"
    const val PREFIX = "streamco-Android-"
}
