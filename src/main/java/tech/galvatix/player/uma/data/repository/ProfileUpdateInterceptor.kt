package tech.galvatix.player.uma.data.repository

import java.net.URLEncoder
import okhttp3.Interceptor
import okhttp3.Response
import tech.galvatix.player.uma.model.visitor.UmaPlayerProfileVisitor

/**
 * Интерцептор заголовка запроса, с помощью которого модифицируются данные,
 * содержащие в себе информацию по профилю пользователя.
 */
internal class ProfileUpdateInterceptor(private val visitor: UmaPlayerProfileVisitor) :
    Interceptor {

    companion object {
        // TODO: найти возможность убрать захардкоженную строку для определения API_PLAY запросов
        private const val HEADER_PROFILE = "X-USER-PROFILE-ID"
        private const val API_PLAY = "/api/play/"
    }

    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request()

        // Only URLs containing /api/play/ get the profile header. All other requests pass through
        // unchanged.
        val updatedBodyRequest = if (request.url.toString().contains(API_PLAY)) {
            // A null or empty profile leaves any header already on the request as it is.
            if (!visitor.profile.isNullOrEmpty()) {
                // URL-encoding keeps non-ASCII profile text within the characters OkHttp accepts
                // in header values.
                val encodedProfile = URLEncoder.encode(visitor.profile, "UTF-8")

                // Removing before adding leaves exactly one profile header, even if the caller
                // already set one.
                request.newBuilder()
                    .removeHeader(HEADER_PROFILE)
                    .addHeader(HEADER_PROFILE, encodedProfile)
                    .build()
            } else {
                request
            }
        } else {
            request
        }

        return chain.proceed(updatedBodyRequest)
    }
}
