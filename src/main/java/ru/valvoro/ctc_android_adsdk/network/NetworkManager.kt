package ru.valvoro.ctc_android_adsdk.network

import android.net.Uri
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import okhttp3.Dns
import okhttp3.OkHttpClient
import okhttp3.Request
import ru.valvoro.ctc_android_adsdk.adSettings.VastSettings
import ru.valvoro.models.HttpClientSettings
import tv.valvoro.ads.entries.ConnectionTimeouts
import tv.valvoro.ads.utils.HttpException

object NetworkManager {

    /**
     * touch reports this code for a host that isDomainAllowed rejects, and in that case no request
     * is sent.
     */
    const val HTTP_STATUS_CODE_FORBIDDEN = 403

    /**
     * okHttpClient reads this once, when it is built, for its read, write and connect timeouts.
     * Touching this property initialises the object first, so a later reassignment changes only
     * the DNS lookup limit.
     */
    var connectionTimeouts = ConnectionTimeouts()

    private val okHttpClient = run {
        OkHttpClient.Builder()
            .dns(object : Dns {
                // Resolves the host on a separate thread, bounded by the connect timeout
                override fun lookup(hostname: String): List<InetAddress> {
                    // A fresh single-thread executor per lookup lets connectTimeoutMs bound the
                    // wait, which InetAddress.getAllByName cannot do by itself.
                    val executor = Executors.newSingleThreadExecutor()
                    val resolverTask = executor.submit<List<InetAddress>> {
                        InetAddress.getAllByName(hostname).toList()
                    }

                    // Every failure, whether an unknown host, a timeout or anything else, ends as
                    // null and so becomes an empty address list instead of a thrown exception.
                    return try {
                        resolverTask.get(
                            connectionTimeouts.connectTimeoutMs.toLong(),
                            TimeUnit.MILLISECONDS
                        )
                    } catch (e: UnknownHostException) {
                        null
                    } catch (e: TimeoutException) {
                        if (resolverTask.isCancelled && resolverTask.isDone) {
                            null
                        } else {
                            // Cancelling with interruption asks the abandoned resolver thread to
                            // stop.
                            resolverTask.cancel(true)
                            null
                        }
                    } catch (e: Exception) {
                        null
                    } finally {
                        // Runs after the result is taken, so the thread of each lookup can exit
                        // once its task ends.
                        executor.shutdown()
                    } ?: emptyList()
                }
            })
            .writeTimeout(connectionTimeouts.writeTimeoutMs.toLong(), TimeUnit.MILLISECONDS)
            .readTimeout(connectionTimeouts.readTimeoutMs.toLong(), TimeUnit.MILLISECONDS)
            .connectTimeout(connectionTimeouts.connectTimeoutMs.toLong(), TimeUnit.MILLISECONDS)
            .build()
    }

    private fun String.toHttpsScheme(): String = replaceFirst("http://", "https://")

    /**
     * Touches each URL in order on the IO dispatcher with default HttpClientSettings and no
     * callback, so failed pings are not reported to anyone.
     */
    suspend fun error(urls: List<String>, settings: VastSettings?, requestNum: Int) {
        withContext(Dispatchers.IO) {
            urls.forEach { url ->
                touch(Uri.parse(url), null)
            }
        }
    }

    /**
     * coroutineScope waits for its async child, so the returned Deferred is already complete when
     * this suspend call returns, and responseResult has run on an IO thread before that.
     */
    suspend fun getData(
        urlStr: String,
        httpClientSettings: HttpClientSettings?,
        responseResult: (data: String?, resultCode: Int, error: Throwable?) -> Unit
    ): Deferred<String?> {
        return coroutineScope {
            async(Dispatchers.IO) {
                val settings = httpClientSettings ?: HttpClientSettings()
                val url = if (settings.isHttps) urlStr.toHttpsScheme() else urlStr
                // Any HTTP status, even 404 or 500, is passed on with the body and a null error.
                // Only exceptions give null data and code 0, including a malformed URL that
                // Request.Builder.url rejects.
                try {
                    val request: Request = Request.Builder()
                        .url(url)
                        .header("User-Agent", settings.userAgent)
                        .build()
                    val response = okHttpClient.newCall(request).execute()
                    val data = response.body?.string()
                    responseResult.invoke(data, response.code, null)
                    data
                } catch (e: Exception) {
                    responseResult.invoke(null, 0, e)
                    null
                }
            }
        }
    }

    /**
     * An empty list allows every host. Each entry becomes an anchored regex with dots escaped and
     * * turned into .+, so "*.example.com" gives ^.+\.example\.com$, which matches
     * "ads.example.com" but not "example.com".
     */
    fun String.isDomainAllowed(allowedAdvertDomains: List<String>): Boolean {
        if (allowedAdvertDomains.isEmpty()) {
            return true
        }

        allowedAdvertDomains.forEach {
            val domain = it.replace(".", "\\.").replace("*", ".+")

            if (Regex("^${domain}$").containsMatchIn(this)) {
                return true
            }
        }

        return false
    }

    /**
     * Fires a GET request and reports only its outcome, never reading the body.
     */
    suspend fun touch(
        uri: Uri,
        httpClientSettings: HttpClientSettings?,
        responseResult: ((success: Boolean, urlWithoutQuery: String, resultCode: Int, Throwable?) -> Unit)? = null

    ) {
        val finalUrl: String
        val additionalParams = httpClientSettings ?: HttpClientSettings()
        with(additionalParams) {

            // Uri.EMPTY returns before any callback, so the caller hears nothing back.
            if (uri == Uri.EMPTY)
                return
            // A URI with no host skips the domain check, because the let yields null and null ==
            // true is false.
            if (uri.host?.let { !it.isDomainAllowed(allowedAdvertDomains) } == true) {
                // The full URI, query included, is reported here, because no request was built.
                responseResult?.invoke(
                    false,
                    uri.toString(),
                    HTTP_STATUS_CODE_FORBIDDEN,
                    HttpException(
                        HTTP_STATUS_CODE_FORBIDDEN,
                        "Forbidden url: ${uri.host}"
                    )
                )
                return
            }
            finalUrl = if (isHttps) {
                uri.toString().replaceFirst("http://", "https://")
            } else uri.toString()
        }
        try {
            val request: Request = Request.Builder()
                .url(finalUrl)
                .header("User-Agent", additionalParams.userAgent)
                .build()
            val response = okHttpClient.newCall(request).execute()
            // Closed at once because only the status code is used, which frees the connection.
            response.close()
            val urlWithoutQuery = finalUrl.split("?")[0]
            // Codes 400 to 599 fail with an HttpException carrying that code, and any other code
            // counts as success.
            if ((response.code) in 400..599) {
                responseResult?.invoke(
                    false,
                    urlWithoutQuery,
                    response.code,
                    HttpException(
                        response.code,
                        "url: $urlWithoutQuery"
                    )
                )
            } else {
                responseResult?.invoke(
                    true,
                    urlWithoutQuery,
                    response.code,
                    null
                )
            }
        } catch (e: Exception) {
            // Exceptions are reported to responseResult with resultCode 0.
            e.message
            uri.toString()
            responseResult?.invoke(false, finalUrl.split("?")[0], 0, e)
        }
    }
}
