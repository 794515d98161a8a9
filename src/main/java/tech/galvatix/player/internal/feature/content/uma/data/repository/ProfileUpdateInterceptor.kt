/*
 * Rewrites the X-USER-PROFILE-ID header on outgoing OkHttp requests whose URL contains /api/play/.
 * The value is the visitor's profile, read each time a request is sent, so every play request
 * carries the latest profile and all other requests pass through untouched.
 */
package tech.galvatix.player.internal.feature.content.uma.data.repository

import java.io.IOException
import java.net.URLEncoder
import okhttp3.Interceptor
import okhttp3.Response
import tech.galvatix.player.internal.feature.content.uma.model.visitor.UmaPlayerProfileVisitor

/**
 * Interceptor update X-USER-PROFILE-ID header.
 *
 * @param visitor needed for have actual X-USER-PROFILE-ID value
 */
internal class ProfileUpdateInterceptor(private val visitor: UmaPlayerProfileVisitor) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        // Both conditions must hold. Other URLs, or a null or empty profile, leave the request as
        // it came, with whatever header it already had.
        if (request.url.toString().contains(API_PLAY) && !visitor.profile.isNullOrEmpty()) {
            // URL-encoding keeps reserved and non-ASCII characters out of the raw header value; a
            // space, for example, becomes a plus sign.
            val urlEncodedHeader = URLEncoder.encode(visitor.profile, "UTF-8")
            // Removing the header first leaves exactly one of that name, since addHeader alone
            // would append a second value.
            request = request.newBuilder()
                .removeHeader(HEADER_PROFILE)
                .addHeader(HEADER_PROFILE, urlEncodedHeader)
                .build()
        }
        return chain.proceed(request)
    }

    private companion object {
        /**
         * Url path which need to change profile-id header.
         */
        const val API_PLAY = "/api/play/"

        /**
         * X-USER-PROFILE-ID header name.
         */
        const val HEADER_PROFILE = "X-USER-PROFILE-ID"
    }
}
