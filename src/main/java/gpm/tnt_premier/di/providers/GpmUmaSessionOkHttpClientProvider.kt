/*
 * Builds the OkHttp client for UMA session calls. Interceptors are added in this order: device and
 * credential headers, a JSON Accept header, metrica, then a CSRF interceptor fed by the cookie
 * persistor. A persistent cookie jar is set before the base provider builds the client. Both the
 * jar and the persistor are injected under the GpmUmaAuthClient qualifier, which is the same
 * qualifier GpmUmaAuthCookieProvider uses.
 */
package gpm.tnt_premier.di.providers

import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.persistence.CookiePersistor
import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.common.di.GpmUmaAuthClient
import gpm.tnt_premier.di.interceptors.HeadersInterceptor
import gpm.tnt_premier.di.interceptors.MetricaInterceptor
import gpm.tnt_premier.di.interceptors.NewBackHeadersInterceptor
import gpm.tnt_premier.di.interceptors.UmaAuthCSRFInterceptor
import one.premier.systemdata.DeviceData
import javax.inject.Inject
import okhttp3.OkHttpClient

class GpmUmaSessionOkHttpClientProvider @Inject constructor(
    private val deviceData: DeviceData,
    private val credentialHolder: CredentialHolder,
    private val metricaInterceptor: MetricaInterceptor,
    @GpmUmaAuthClient private val cookie: PersistentCookieJar,
    @GpmUmaAuthClient private val persistor: CookiePersistor
) : OkHttpClientProvider() {

    override fun createOkHttp(builder: OkHttpClient.Builder): OkHttpClient {
        builder.addInterceptor(NewBackHeadersInterceptor(deviceData, credentialHolder))
        builder.addInterceptor(HeadersInterceptor(mapOf("Accept" to "application/json; charset=utf-8")))
        builder.addInterceptor(metricaInterceptor)
        // The CSRF interceptor gets the persistor itself rather than the request's cookie header.
        // OkHttp attaches cookies from the jar only after all application interceptors have run.
        builder.addInterceptor(UmaAuthCSRFInterceptor(persistor))
        // OkHttp uses this jar to load cookies into outgoing requests and to store cookies from
        // responses.
        builder.cookieJar(cookie)
        return super.createOkHttp(builder)
    }
}
