/*
 * Exposes an OkHttpClient; its shown implementation adds auth headers and token refresh.
 */
package one.premier.core.network.impl.data.okhttp

import okhttp3.OkHttpClient

internal interface OkHttpAuthClientHolder {
    val client: OkHttpClient
}
