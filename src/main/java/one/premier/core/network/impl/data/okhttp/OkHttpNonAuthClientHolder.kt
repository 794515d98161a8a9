package one.premier.core.network.impl.data.okhttp

import okhttp3.OkHttpClient

/**
 * Exposes an OkHttpClient whose shown implementation omits auth headers and token refresh.
 */
internal interface OkHttpNonAuthClientHolder {
    val client: OkHttpClient
}
