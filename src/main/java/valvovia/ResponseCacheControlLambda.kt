/*
 * Parses the Cache-Control directives from a cached response's stored headers with OkHttp's
 * CacheControl.parse on every call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package valvovia

import coil.network.CacheResponse
import okhttp3.CacheControl

class ResponseCacheControlLambda(private val response: CacheResponse) :
    () -> CacheControl? {
    override fun invoke(): CacheControl? {
        return CacheControl.parse(this.response.responseHeaders)
    }
}
