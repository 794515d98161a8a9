/*
 * Handles OkHttp auth challenges by refreshing tokens and replaying the request once. It acts only
 * on responses marked X-Need-Auth-Refresh: 1, and it either returns the request with fresh token
 * headers or throws, which fails the call.
 */
package one.premier.core.network.impl.data.okhttp.authenticator

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

import one.premier.base.singleflight.SingleFlight
import one.premier.core.auth.AuthTokenFeature
import one.premier.core.auth.entity.RefreshTokenResult
import one.premier.core.network.impl.data.error.AuthErrorException
import one.premier.core.network.impl.data.error.SessionExpiredException
import one.premier.core.network.impl.logd
import one.premier.core.network.impl.loge
import one.premier.core.network.impl.logw

internal class RefreshTokenAuthenticator(
    private val authTokenFeature: AuthTokenFeature,
) : Authenticator {

    private val singleFlight = SingleFlight<RefreshTokenResult>()

    override fun authenticate(route: Route?, response: Response): Request? {
        // Returning null tells OkHttp to give up and hand the unauthorized response back up the
        // chain.
        if (response.header("X-Need-Auth-Refresh") != "1") return null
        // A request already marked as a retry is not refreshed again, which stops an endless
        // refresh-and-replay loop.
        if (response.request.header("X-Auth-Retry") == "1") return null

        logd("Token refresh required for ${response.request.url}")

        // authenticate must return synchronously, so this blocks OkHttp's thread until the refresh
        // finishes.
        val result = singleFlight.runBlocking {
            authTokenFeature.refreshToken()
        }

        return when (result) {
            RefreshTokenResult.Success -> {
                logd("Token refresh successful, retrying request")
                // header() replaces the stale values that AuthHeadersInterceptor added with
                // addHeader; if getUmaAccessToken returns null, any existing Authorization header
                // stays as it was.
                response.request
                    .newBuilder()
                    .header("x-auth-token", authTokenFeature.getPremierAccessToken())
                    .apply {
                        authTokenFeature.getUmaAccessToken()?.let { uma ->
                            header("Authorization", "JWTBearer $uma")
                        }
                    }
                    .header("X-Auth-Retry", "1")
                    .build()
            }

            RefreshTokenResult.TokenInvalid -> {
                logw("Refresh token invalid, session expired")
                throw SessionExpiredException()
            }

            is RefreshTokenResult.ServerError -> {
                loge("Token refresh failed with HTTP ${result.httpCode}")
                throw AuthErrorException(result.httpCode)
            }
        }
    }
}
