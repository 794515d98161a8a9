package ru.renritec.adsdk.sdk.internal.common.clazz.base

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Base for data sources that only hit tracking URLs with a GET request.
 */
internal abstract class GetRequestCaller(
    private val httpClient: OkHttpClient,
) {

    /**
     * Sends one GET request to [url] and gives the HTTP status code of the response. A URL that
     * cannot be parsed or a request that fails (no network, timeout) gives a failed Result. The
     * response body is not read.
     */
    protected suspend fun callGetRequest(url: String): Result<Int> = withContext(Dispatchers.IO) {
        runCatching {
            val request = Request.Builder()
                .url(url)
                .get()
                .build()
            httpClient.newCall(request).execute().use { response -> response.code }
        }
    }
}
