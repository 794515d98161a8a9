/*
 * Builds, once at construction, the OkHttpClient for calls made without user tokens. It copies the
 * authenticated client's timeouts, its retry and redirect settings and its header order. It has no
 * auth-header interceptor, no network interceptor and no authenticator, so a 401 goes straight
 * back to ErrorsInterceptor.
 */
package one.premier.core.network.impl.data.okhttp

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import one.premier.core.config.ConfigFeature
import one.premier.core.network.impl.data.okhttp.interceptor.ApiMockInterceptor
import one.premier.core.network.impl.data.okhttp.interceptor.ApiSignatureInterceptor
import one.premier.core.network.impl.data.okhttp.interceptor.CommonHeadersInterceptor
import one.premier.core.network.impl.data.okhttp.interceptor.DeviceHeadersInterceptor
import one.premier.core.network.impl.data.okhttp.interceptor.ErrorsInterceptor
import one.premier.core.network.impl.data.okhttp.interceptor.SafeNetworkInterceptor

internal class OkHttpNonAuthClientHolderImpl(
    deviceHeadersInterceptor: DeviceHeadersInterceptor,
    apiSignatureInterceptor: ApiSignatureInterceptor,
    commonHeadersInterceptor: CommonHeadersInterceptor,
    errorsInterceptor: ErrorsInterceptor,
    safeNetworkInterceptor: SafeNetworkInterceptor,
    httpLoggerInterceptor: HttpLoggingInterceptor,
    apiMockInterceptor: ApiMockInterceptor,
    configFeature: ConfigFeature,
) : OkHttpNonAuthClientHolder {
    override val client: OkHttpClient = OkHttpClient
        .Builder()
        .apply {
            retryOnConnectionFailure(true)
            connectTimeout(15L, TimeUnit.SECONDS)
            readTimeout(15L, TimeUnit.SECONDS)
            writeTimeout(15L, TimeUnit.SECONDS)
            followRedirects(true)
            followSslRedirects(true)
            // Requests get device headers, then the signature, then common headers, all before the
            // dev-only logger, so logged requests show them.
            addInterceptor(deviceHeadersInterceptor)
            addInterceptor(apiSignatureInterceptor)
            addInterceptor(commonHeadersInterceptor)
            // Logging and asset mocking are added only when configFeature.isDev is true; the mock
            // answers matching URLs itself and skips the error interceptors below it.
            if (configFeature.isDev) {
                addInterceptor(httpLoggerInterceptor)
                addInterceptor(apiMockInterceptor)
            }
            addInterceptor(errorsInterceptor)
            addInterceptor(safeNetworkInterceptor)
        }.build()
}
