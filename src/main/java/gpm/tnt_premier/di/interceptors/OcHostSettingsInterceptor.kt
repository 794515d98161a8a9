/*
 * Sends every request to the OC host currently held in the debug settings, using replaceHost on
 * the request.
 */
package gpm.tnt_premier.di.interceptors

import gpm.tnt_premier.domain.entity.ApiUrlProvider
import gpm.tnt_premier.domain.entity.DebugSettingsHolder
import okhttp3.Interceptor
import okhttp3.Response

class OcHostSettingsInterceptor(
    private val debugSettingsHolder: DebugSettingsHolder,
    private val apiUrlProvider: ApiUrlProvider,
    private val pathListToSkip: List<String> = emptyList()
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()

        // The host is read on each request, so a change in the debug settings takes effect on the
        // next call without rebuilding the client.
        val host = debugSettingsHolder.ocHost
        request = request.replaceHost(host)

        return chain.proceed(request)
    }
}
