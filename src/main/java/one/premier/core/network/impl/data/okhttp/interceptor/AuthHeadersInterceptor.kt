/*
 * Adds the user's tokens to each outgoing request, reading fresh values from AuthTokenFeature on
 * every call.
 */
package one.premier.core.network.impl.data.okhttp.interceptor

import okhttp3.Interceptor
import okhttp3.Response

import one.premier.core.auth.AuthTokenFeature

internal class AuthHeadersInterceptor(
    private val authTokenFeature: AuthTokenFeature,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        with(chain.request().newBuilder()) {
            // A blank access token adds no x-auth-token header at all.
            authTokenFeature.getPremierAccessToken()
                .takeIf { it.isNotBlank() }
                ?.let { ("x-auth-token" to it) }
                ?.also { headerPair ->
                    addHeader(headerPair.first, headerPair.second)
                }

            // The UMA token is skipped only when null; an empty string still produces a bare
            // JWTBearer value.
            authTokenFeature
                .getUmaAccessToken()
                ?.let { ("Authorization" to "JWTBearer $it") }
                ?.also { headerPair ->
                    addHeader(headerPair.first, headerPair.second)
                }

            chain.proceed(build())

        }
}
