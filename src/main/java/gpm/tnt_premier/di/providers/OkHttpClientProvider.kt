/*
 * Builds the HTTP client from the base setup and adds an authentication interceptor bound to one
 * fixed host.
 */
package gpm.tnt_premier.di.providers

import android.content.Context
import gpm.tnt_premier.server.datalayer.interceptors.ApiAuthInterceptor
import okhttp3.OkHttpClient
import one.premier.features.server.datalayer.AbstractOkHttpClientProvider

abstract class OkHttpClientProvider(
    context: Context
) : AbstractOkHttpClientProvider(context) {
    override fun createOkHttp(builder: OkHttpClient.Builder): OkHttpClient {
        // The base setup runs first on the same builder, and its return value is unused, so
        // ApiAuthInterceptor comes after any interceptors it adds.
        super.createOkHttp(builder)
        builder.addInterceptor(ApiAuthInterceptor("streamco.example"))
        return builder.build()
    }
}
