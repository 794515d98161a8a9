package com.dorsaren.core.webview

import com.dorsaren.core.OkHttpProvider
import okhttp3.Request
import okhttp3.Response

/**
 * Plain GET of url with the given headers on the provider's current client. Blocks until the
 * headers arrive; the caller reads and closes the body.
 */
internal class HttpLoader(private val okHttpProvider: OkHttpProvider) {
    fun load(url: String, headers: Map<String, String>): Response {
        val request = Request.Builder()
            .url(url)
            .apply { headers.forEach { (name, value) -> header(name, value) } }
            .build()
        return okHttpProvider.get().newCall(request).execute()
    }
}
