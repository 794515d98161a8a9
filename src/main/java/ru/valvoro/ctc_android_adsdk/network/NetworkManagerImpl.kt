/*
 * A singleton HTTP layer for ad traffic, built on one OkHttpClient with a custom DNS resolver and
 * a 5-second connect timeout. getData returns a response body as a Deferred string. touch sends a
 * fire-and-forget request and discards the response. Both can rewrite http to https first.
 */
package ru.valvoro.ctc_android_adsdk.network

import android.net.Uri
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import okhttp3.Dns
import okhttp3.OkHttpClient
import okhttp3.Request

internal object NetworkManagerImpl : NetworkManager {

    private val client: OkHttpClient

    init {

        val manualDns = object : Dns {
            override fun lookup(hostname: String): List<InetAddress> {

                // Each lookup runs on its own one-thread executor so it can be abandoned after 10
                // seconds, and finally always shuts the executor down.
                val executor = Executors.newSingleThreadExecutor()
                val future: Future<List<InetAddress>> =
                    executor.submit(Callable { InetAddress.getAllByName(hostname).toList() })
                try {
                    return future.get(10000, TimeUnit.MILLISECONDS)
                } catch (e: UnknownHostException) {
                } catch (e: TimeoutException) {
                    if (!(future.isCancelled && future.isDone)) {
                        future.cancel(true)
                    }
                } catch (e: Exception) {
                } finally {
                    executor.shutdown()
                }

                // Unknown hosts, timeouts and any other failure end here with an empty list
                // instead of an exception.
                return emptyList()
            }

        }

        client = OkHttpClient.Builder()
            .dns(manualDns)
            .connectTimeout(5000, TimeUnit.MILLISECONDS)
            .build()
    }


    override suspend fun getData(urlStr: String, forceHttps: Boolean)
            : Deferred<String> {
        return GlobalScope.async(Dispatchers.IO) {

            val url = if (forceHttps) urlStr.toHttpsScheme() else urlStr

            try {
                val request = Request.Builder().url(url).build()
                val response = client.newCall(request).execute()

                // A missing body yields an empty string, while a failed call completes the
                // Deferred with that exception, which is rethrown on await.
                response.body?.string() ?: ""
            } catch (e: Exception) {
                throw e
            }

        }
    }

    override fun touch(uri: Uri, forceHttps: Boolean) {
        // An empty Uri returns at once, without starting a coroutine.
        if (Uri.EMPTY == uri) return
        GlobalScope.launch {
            val urlStr = if (forceHttps) uri.toString().toHttpsScheme() else uri.toString()
            try {
                val request = Request.Builder().url(urlStr).build()
                client.newCall(request).execute().close()
            } catch (e: Exception) {
            }
        }
    }

}
