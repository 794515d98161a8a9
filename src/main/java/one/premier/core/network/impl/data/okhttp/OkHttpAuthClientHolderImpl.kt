/*
 * Builds, once at construction, the OkHttpClient for calls that carry user tokens. Each request
 * passes through the application interceptors in the order they are added: device, signature,
 * common and auth headers, then the dev-only logger and mock, then the error and safety wrappers.
 * The network interceptor runs on each attempt on the wire, and OkHttp calls the token-refresh
 * authenticator on 401 or 407 responses.
 */
package one.premier.core.network.impl.data.okhttp

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import one.premier.core.config.ConfigFeature
import one.premier.core.network.impl.data.okhttp.authenticator.RefreshTokenAuthenticator
import one.premier.core.network.impl.data.okhttp.interceptor.ApiMockInterceptor
import one.premier.core.network.impl.data.okhttp.interceptor.ApiSignatureInterceptor
import one.premier.core.network.impl.data.okhttp.interceptor.AuthHeadersInterceptor
import one.premier.core.network.impl.data.okhttp.interceptor.CommonHeadersInterceptor
import one.premier.core.network.impl.data.okhttp.interceptor.DeviceHeadersInterceptor
import one.premier.core.network.impl.data.okhttp.interceptor.ErrorsInterceptor
import one.premier.core.network.impl.data.okhttp.interceptor.SafeNetworkInterceptor
import one.premier.core.network.impl.data.okhttp.interceptor.UnauthorizedMappingNetworkInterceptor

internal class OkHttpAuthClientHolderImpl(
    authHeadersInterceptor: AuthHeadersInterceptor,
    deviceHeadersInterceptor: DeviceHeadersInterceptor,
    apiSignatureInterceptor: ApiSignatureInterceptor,
    commonHeadersInterceptor: CommonHeadersInterceptor,
    refreshTokenAuthenticator: RefreshTokenAuthenticator,
    errorsInterceptor: ErrorsInterceptor,
    safeNetworkInterceptor: SafeNetworkInterceptor,
    unauthorizedMappingNetworkInterceptor: UnauthorizedMappingNetworkInterceptor,
    httpLoggerInterceptor: HttpLoggingInterceptor,
    apiMockInterceptor: ApiMockInterceptor,
    configFeature: ConfigFeature,
) : OkHttpAuthClientHolder {
    /**
     * The client is a val built eagerly, so every user of this holder shares one client with its
     * connection pool and dispatcher.
     */
    override val client: OkHttpClient = OkHttpClient
        .Builder()
        .apply {
            retryOnConnectionFailure(true)
            connectTimeout(15L, TimeUnit.SECONDS)
            readTimeout(15L, TimeUnit.SECONDS)
            writeTimeout(15L, TimeUnit.SECONDS)
            followRedirects(true)
            followSslRedirects(true)
            // Header interceptors come before the dev logger, so logged requests already include
            // these headers.
            addInterceptor(deviceHeadersInterceptor)
            addInterceptor(apiSignatureInterceptor)
            addInterceptor(commonHeadersInterceptor)
            addInterceptor(authHeadersInterceptor)
            if (configFeature.isDev) {
                addInterceptor(httpLoggerInterceptor)
                addInterceptor(apiMockInterceptor)
            }
            // Mocked responses never reach these two, because the mock returns without calling
            // proceed.
            addInterceptor(errorsInterceptor)
            addInterceptor(safeNetworkInterceptor)
            addNetworkInterceptor(unauthorizedMappingNetworkInterceptor)
            // The authenticator runs beneath all application interceptors, so ErrorsInterceptor
            // sees only the response left after any refresh retry.
            authenticator(refreshTokenAuthenticator)
        }.build()
}
