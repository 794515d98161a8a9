/*
 * Gives requests whose encoded path contains the smart-device check path their own timeouts: 10 s
 * to connect and 5 s each to read and write. All other requests keep the client's defaults.
 */
package gpm.tnt_premier.server.datalayer.interceptors

import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Интерцептор, задающий отдельные таймауты для запроса проверки smart-устройства
 */
class SmartCheckAuthInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request()
        // contains rather than equality, so a longer path that includes PATH, for example with a
        // suffix, also matches.
        return if (request.url.encodedPath.contains(PATH)) {
            chain.withConnectTimeout(10, TimeUnit.SECONDS)
                .withReadTimeout(5, TimeUnit.SECONDS)
                .withWriteTimeout(5, TimeUnit.SECONDS)
                .proceed(request)
        } else {
            chain.proceed(request)
        }
    }

    internal companion object {
        const val PATH = "/app/v2/device/smart/check"
    }
}
