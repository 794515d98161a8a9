/*
 * Keeps only valid URLs, then sends a blocking GET to each in order, closing every response
 * unread.
 */
package tech.galvatix.player.components.advert.data.repository

import android.webkit.URLUtil
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request

internal class VastErrorRepositoryImpl(
  private val httpClient: OkHttpClient,
) : VastErrorRepository {
  override fun callUrls(urls: List<String>) {
    val validatedUrls: MutableList<String> = mutableListOf()
    // Invalid entries are dropped silently, so an empty or all-invalid list sends nothing.
    urls.forEach { url ->
      if (URLUtil.isValidUrl(url)) {
        validatedUrls.add(url)
      }
    }
    validatedUrls.forEach { url ->
      val request = Request
        .Builder()
        .url(url)
        .build()
      try {
        // An IOException on one URL is swallowed and the remaining URLs are still called.
        httpClient.newCall(request).execute().close()
      } catch (e: IOException) {
        // failures are ignored
      }
    }
  }
}
