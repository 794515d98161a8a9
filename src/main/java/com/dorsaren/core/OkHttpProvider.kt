/*
 * Keeps one shared OkHttp client with a 10-second call timeout and a 50 MiB disk cache in
 * env.cacheDir, handed out through get().
 */
package com.dorsaren.core

import com.dorsaren.core.utils.Env
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient

internal class OkHttpProvider(private val env: Env) {

    @Volatile
    private var client = createClient(10000L)

    private fun createClient(timeoutMs: Long) =
        OkHttpClient.Builder()
            .callTimeout(timeoutMs, TimeUnit.MILLISECONDS)
            .cache(Cache(env.cacheDir, 50L * 1024 * 1024))
            .build()

    fun get(): OkHttpClient = client

    fun setReadTimeout(timeoutMs: Long) {
        // Swaps in a copy that shares the cache but has a new call timeout; clients already
        // returned by get() keep the old one.
        client = client.newBuilder()
            .callTimeout(timeoutMs, TimeUnit.MILLISECONDS)
            .build()
    }
}
