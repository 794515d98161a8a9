/*
 * Signs each outgoing request. It reads the body as UTF-8 text and passes it, with the full URL,
 * to CipherFeature for a hash and timestamp. It then adds those along with user agent and client
 * id headers before sending the request on. getKoin() runs when the interceptor is constructed, so
 * Koin must already be started then, while both dependencies resolve on first use.
 */
package gpm.tnt_premier.server.datalayer.interceptors

import gpm.tnt_premier.server.datalayer.headers.HEADER_DEVICE_TIMESTAMP
import gpm.tnt_premier.server.datalayer.headers.HEADER_REQUEST_HASH
import gpm.tnt_premier.server.datalayer.headers.HEADER_USER_AGENT
import gpm.tnt_premier.server.datalayer.headers.HEADER_X_CID

import okhttp3.Interceptor
import okhttp3.Response

import okio.Buffer

import one.premier.feature.cipher.CipherFeature
import one.premier.feature.cipher.CipherHashResult
import one.premier.feature.device.info.DeviceInfoFeature
import one.premier.logger.Logger
import one.premier.storage.cid.CID

import org.koin.java.KoinJavaComponent
import org.koin.mp.KoinPlatformTools

internal class ApiAuthInterceptor : Interceptor {

    companion object {

        @Deprecated("")
        private const val TAG = "ApiAuthInterceptor"
        private val logger = Logger.createLogger(TAG)
    }

    // Зависимости лениво берутся из корневого скоупа Koin
    private val deviceInfo: DeviceInfoFeature by KoinJavaComponent.getKoin().scopeRegistry.rootScope.let { scope ->
        lazy(KoinPlatformTools.defaultLazyMode()) { scope.get<DeviceInfoFeature>() }
    }
    private val cipherFeature: CipherFeature by KoinJavaComponent.getKoin().scopeRegistry.rootScope.let { scope ->
        lazy(KoinPlatformTools.defaultLazyMode()) { scope.get<CipherFeature>() }
    }

    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request()
        val builder = request.newBuilder()

        val url = request.url.toString()
        // If the body cannot be written it is logged and hashed as null, so the request still goes
        // out; a request with no body also hashes null.
        val requestBody = request.body?.let {
            runCatching {
                val buffer = Buffer()
                it.writeTo(buffer)
                buffer.readUtf8()
            }.onFailure { logger.error(it) }
                .getOrNull()
        }
        // The whole URL string, query included, is hashed; timestamp and hash come from one result
        // and must be sent as a pair.
        val hash: CipherHashResult = cipherFeature.createRequestHash(url, requestBody)

        // addHeader appends, so a header of the same name set earlier in the chain is sent twice
        // rather than replaced.
        builder.addHeader(HEADER_USER_AGENT, deviceInfo.userAgent)
        builder.addHeader(HEADER_DEVICE_TIMESTAMP, hash.timestamp)
        builder.addHeader(HEADER_REQUEST_HASH, hash.hash)
        builder.addHeader(HEADER_X_CID, CID.getOrCreate())

        return chain.proceed(builder.build())
    }
}
