package one.premier.core.network.impl.data.okhttp.interceptor

import gpm.tnt_premier.auth.CredentialHolder
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Gap class: adds the headers that both clients share and that the device and auth interceptors
 * leave out, i.e. the back-end host that [CredentialHolder] holds (as the app's
 * NewBackHeadersInterceptor sends it). No host is sent while none is set.
 */
internal class CommonHeadersInterceptor(
    private val credentialHolder: CredentialHolder,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        credentialHolder.host
            .takeIf { it.isNotBlank() }
            ?.let { builder.addHeader("host", it) }
        return chain.proceed(builder.build())
    }
}
