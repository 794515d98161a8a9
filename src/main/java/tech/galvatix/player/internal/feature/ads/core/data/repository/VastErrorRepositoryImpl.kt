/*
 * Sends a blocking GET to each valid URL in the list, one after another, and closes every response
 * unread. Invalid URLs are skipped, and an IOException on one URL does not stop the rest.
 */
package tech.galvatix.player.internal.feature.ads.core.data.repository

import android.webkit.URLUtil
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request

internal class VastErrorRepositoryImpl(private val client: OkHttpClient) : VastErrorRepository {

    override fun callUrls(urls: List<String>) {
        urls.filter { URLUtil.isValidUrl(it) }.forEach {
            val request = Request.Builder().url(it).build()
            try {
                client
                    .newCall(request)
                    .execute()
                    .close()
            } catch (ex: IOException) {
            }
        }
    }
}
