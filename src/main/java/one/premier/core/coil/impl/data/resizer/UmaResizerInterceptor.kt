/*
 * A Coil interceptor that reads the current resizer config for each request and asks the converter
 * for a resized URL, using the chain's resolved size. When a URL comes back, it proceeds with a
 * copy of the request whose data is that string. Otherwise the original request goes on unchanged.
 * Because the config is read on every call, a settings change affects the next loads.
 */
package one.premier.core.coil.impl.data.resizer

import coil3.intercept.Interceptor
import coil3.request.ImageResult
import one.premier.core.coil.impl.domain.resizer.ResizerRepository

internal class UmaResizerInterceptor(
    private val resizerRepository: ResizerRepository,
    private val umaImageUrlConverter: UmaImageUrlConverter
) : Interceptor {

    override suspend fun intercept(chain: Interceptor.Chain): ImageResult {
        val resizerConfig = resizerRepository.currentResizerConfig()
        val chainRequest = chain.request

        val resizedUrl = umaImageUrlConverter.convertToResizedImageUrl(
            data = chainRequest.data,
            size = chain.size,
            config = resizerConfig
        )

        if (resizedUrl != null) {
            val newRequest = chainRequest.newBuilder().data(resizedUrl).build()
            // withRequest passes the rewritten URL to the later interceptors and to the fetcher.
            return chain.withRequest(newRequest).proceed()
        } else {
            return chain.proceed()
        }
    }

}
