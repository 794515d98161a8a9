/*
 * Builds the header map sent with playback requests. Each call starts a new map with a fixed
 * Referer and the user-agent entries. Only when isAuthorized is true does it add the passMediaId,
 * the csrf and session tokens taken from the stored cookie map, and a Cookie header. A missing
 * csrf or session cookie yields the key with an empty string rather than no key.
 */
package gpm.tnt_premier.domain.entity

import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.domain.entity.api.Cookie.COOKIE_HEADER_KEY
import gpm.tnt_premier.domain.entity.api.Cookie.UMA_CSRFTOKEN
import gpm.tnt_premier.domain.entity.api.Cookie.UMA_SESSIONID
import gpm.tnt_premier.domain.entity.api.UserAgentHeaderProvider
import gpm.tnt_premier.domain.entity.auth.UserSessionHolder

import javax.inject.Inject

class UmaPlaybackHeadersBuilder @Inject constructor(
    private val sessionHolder: UserSessionHolder,
    private val credentialHolder: CredentialHolder,
    private val userAgentHeaderProvider: UserAgentHeaderProvider,
) {

    companion object {
        const val PLAYBACK_CSRFTOKEN_KEY = "x-csrf-token"
        const val PLAYBACK_SESSIONID_KEY = "x-sessionid"
        const val PLAYBACK_PM_ID_KEY = "x-pmid"
        const val PLAYBACK_REFERER_KEY = "Referer"
        const val PLAYBACK_REFERER_VALUE = "https://video-service.example"
        const val PLAYBACK_ACCEPT_COOKIE_KEY = "accept_cookie"
        const val PLAYBACK_ACCEPT_COOKIE_VALUE = "da"
    }

    private fun setupAuthorizationHeaders(
        isAuthorized: Boolean,
        headers: MutableMap<String, String>
    ) {
        if (isAuthorized) {
            headers[PLAYBACK_PM_ID_KEY] = credentialHolder.passMediaId

            val umaCookieMap = sessionHolder.getUmaCookieMap()
            headers[PLAYBACK_CSRFTOKEN_KEY] = umaCookieMap[UMA_CSRFTOKEN] ?: ""

            headers[PLAYBACK_SESSIONID_KEY] = umaCookieMap[UMA_SESSIONID] ?: ""

            // The stored cookie string gets ";accept_cookie=da" appended, so "a=1;b=2" is sent as
            // "a=1;b=2;accept_cookie=da".
            headers[COOKIE_HEADER_KEY] = sessionHolder.getUmaCookieValue() + ";$PLAYBACK_ACCEPT_COOKIE_KEY=$PLAYBACK_ACCEPT_COOKIE_VALUE"
        }
    }

    fun getPlaybackHeaders(isAuthorized: Boolean): Map<String, String> {
        val headers = mutableMapOf<String, String>()

        headers[PLAYBACK_REFERER_KEY] = PLAYBACK_REFERER_VALUE

        // Order matters: user-agent entries overwrite a same-named Referer, and the authorization
        // headers written next overwrite both.
        headers.putAll(userAgentHeaderProvider.userAgent)
        setupAuthorizationHeaders(isAuthorized, headers)

        return headers
    }

}
