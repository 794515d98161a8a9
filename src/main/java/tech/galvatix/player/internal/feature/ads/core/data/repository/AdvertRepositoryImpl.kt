/*
 * Makes blocking HTTP GET requests for ad XML and event pings through OkHttp. Both public methods
 * check the URL with URLUtil.isValidUrl first and then go through executeCall. executeCall uses
 * either the injected client or a new client with one timeout for every phase. callAdXml returns
 * the open response, so the caller must close it, while callEvent closes it at once because only
 * the request matters.
 */
package tech.galvatix.player.internal.feature.ads.core.data.repository

import android.webkit.URLUtil
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

internal class AdvertRepositoryImpl(private val client: OkHttpClient) : AdvertRepository {

    /**
     * Сделать запрос по url. Внимание, вызов этого метода может привести к [NetworkOnMainThreadException.class][NetworkOnMainThreadException]
     * @param request тело запроса
     * @param timeout таймут для обертки этого запроса
     * @return [Response.class][Response] или null если request вернул ошибку
     */
    private fun executeCall(request: Request, timeout: Long?): Response? {
        // Any IOException from connecting or reading is swallowed, so a network failure shows up
        // only as a null result.
        try {
            // A non-null timeout in milliseconds builds a new client that uses it for the connect,
            // read, write and whole-call limits (3000 gives each of them 3000 ms). A null timeout
            // uses the injected client with its own settings.
            with(
                timeout?.let { millis ->
                    // при всех сделать timeout
                    OkHttpClient.Builder()
                        .connectTimeout(millis, TimeUnit.MILLISECONDS)
                        .readTimeout(millis, TimeUnit.MILLISECONDS)
                        .writeTimeout(millis, TimeUnit.MILLISECONDS)
                        .callTimeout(millis, TimeUnit.MILLISECONDS)
                        .build()
                } ?: client
            ) {
                val response = this.newCall(request).execute()
                if (response.isSuccessful) {
                    return response
                }
                // A non-2xx response is closed here, so the caller never gets it and nothing stays
                // open.
                response.close()
            }
        } catch (ex: IOException) {
        }
        return null
    }

    override fun callAdXml(url: String, timeout: Long): Response? =
        if (URLUtil.isValidUrl(url)) {
            executeCall(
                request = Request.Builder()
                    .url(url)
                    .build(),
                timeout = timeout
            )
        } else {
            // An invalid URL returns null without making any request, the same result as a failed
            // call.
            null
        }

    override fun callEvent(url: String) {
        if (URLUtil.isValidUrl(url)) {
            // A null timeout keeps the injected client's limits, and the body is never read.
            executeCall(
                request = Request.Builder()
                    .url(url)
                    .build(),
                timeout = null
            )?.close()
        }
    }
}
