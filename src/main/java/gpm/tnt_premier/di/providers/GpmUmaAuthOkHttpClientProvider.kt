/*
 * Extends the base OkHttp builder with UmaCookieUpdateInterceptor, so every request made by the
 * clients it builds first updates cookie-expiry state.
 */
package gpm.tnt_premier.di.providers

import gpm.tnt_premier.di.interceptors.UmaCookieUpdateInterceptor
import javax.inject.Inject
import one.premier.features.server.datalayer.OkHttpClientProvider
import one.premier.base.injector.Injector
import okhttp3.OkHttpClient

@Deprecated("\u0423\u0439\u0442\u0438 \u043e\u0442 kapt")
class GpmUmaAuthOkHttpClientProvider @Inject constructor() : OkHttpClientProvider() {

    /**
     * Resolved through Injector on first use, then the same instance is reused by every builder.
     */
    val umaCookieUpdateInterceptor: UmaCookieUpdateInterceptor by lazy {
        Injector.inject(null, UmaCookieUpdateInterceptor::class.java)
    }

    override fun getOkHttpBuilder(): OkHttpClient.Builder {
        return super.getOkHttpBuilder().apply {
            // Appended after any interceptors the base builder already holds.
            addInterceptor(umaCookieUpdateInterceptor)
        }
    }
}
