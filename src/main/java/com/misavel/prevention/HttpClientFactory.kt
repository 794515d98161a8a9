/*
 * Builds a Ktor HttpClient on the Android engine and runs the caller's configuration block inside
 * the client builder.
 */
package com.misavel.prevention

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.android.Android

object HttpClientFactory {
    fun createClient(config: HttpClientConfig<*>.() -> Unit): HttpClient {
        return HttpClient(Android) {
            config(this)
        }
    }

}
