/*
 * Sends OkHttp GET requests only after URL validation. callAdXml hands a successful response to
 * the caller, who must read and close it. callEvent closes its response at once. Both go through
 * callRequest, which turns non-2xx codes and IOExceptions into null.
 */
package tech.galvatix.player.components.advert.data.repository

import android.webkit.URLUtil
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

internal class AdvertRepositoryImpl(
  private val httpClient: OkHttpClient,
) : AdvertRepository {

  override fun callAdXml(url: String, timeout: Long): Response? {
    if (URLUtil.isValidUrl(url)) {
      val request: Request = Request
        .Builder()
        .url(url)
        .build()
      return callRequest(request, vastTimeout = timeout)
    }
    return null
  }

  override fun callEvent(url: String) {
    if (!URLUtil.isValidUrl(url)) {
      return
    }
    val request: Request = Request
      .Builder()
      .url(url)
      .build()
    // A null timeout keeps the injected client's own limits, and the body is never read.
    callRequest(request, vastTimeout = null)?.close()
  }

  private fun callRequest(request: Request, vastTimeout: Long?): Response? {
    var newClient: OkHttpClient? = null
    // A timeout builds a separate client with all four limits in milliseconds, so 3000 caps
    // connect, read, write and the whole call at 3 s each.
    if (vastTimeout != null) {
      newClient = OkHttpClient.Builder()
        .connectTimeout(vastTimeout, TimeUnit.MILLISECONDS)
        .readTimeout(vastTimeout, TimeUnit.MILLISECONDS)
        .writeTimeout(vastTimeout, TimeUnit.MILLISECONDS)
        .callTimeout(vastTimeout, TimeUnit.MILLISECONDS)
        .build()
    }
    val client = newClient ?: httpClient
    try {
      val response: Response = client.newCall(request).execute()
      if (response.isSuccessful) {
        return response
      }
      // A failed response is closed here so its connection is released before null is returned.
      response.close()
    } catch (e: IOException) {
      // includes call timeouts
    }
    return null
  }
}
