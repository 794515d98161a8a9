/*
 * Signs each request by hashing the full URL and body text through CipherFeature. It then adds the
 * resulting timestamp and hash, together with client id and user agent headers, before proceeding.
 */
package one.premier.core.network.impl.data.okhttp.interceptor

import okhttp3.Interceptor
import okhttp3.Response

import okio.Buffer

import one.premier.feature.cipher.CipherFeature
import one.premier.feature.device.info.DeviceInfoFeature
import one.premier.storage.cid.CID

internal class ApiSignatureInterceptor(
    private val cipherFeature: CipherFeature,
    private val deviceInfoFeature: DeviceInfoFeature,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        val urlForSign = request.url.toString()
        // The body is copied into a buffer so it can be read as UTF-8; if writing it fails, the
        // hash is built as if there were no body.
        val bodyForSign: String? = request.body?.let { body ->
            runCatching {
                val buffer = Buffer()
                body.writeTo(buffer)
                buffer.readUtf8()
            }.getOrNull()
        }

        val data = cipherFeature.createRequestHash(urlForSign, bodyForSign)
        val userAgent = deviceInfoFeature.userAgent

        // addHeader appends rather than replaces, so any earlier value under these names remains.
        val newRequest = request.newBuilder()
            .addHeader("X-Cid", CID.getOrCreate())
            .addHeader("User-Agent", userAgent)
            .addHeader("x-device-timestamp", data.timestamp)
            .addHeader("x-request-hash", data.hash)
            .build()

        return chain.proceed(newRequest)
    }
}
