/*
 * Configures the profile OkHttp client by adding two application interceptors and then delegating
 * to the base createOkHttp. The first is built around UmaCookieExpiredController, and the second
 * is built from DeviceData and CredentialHolder.
 */
package gpm.tnt_premier.di.providers

import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.di.interceptors.ProfileHeaderIntercepter
import gpm.tnt_premier.di.interceptors.UmaCookieUpdateInterceptor
import gpm.tnt_premier.domain.umaConnection.UmaCookieExpiredController
import one.premier.systemdata.DeviceData

import javax.inject.Inject

import okhttp3.OkHttpClient

internal class ProfileOkHttpClientProvider @Inject constructor(
    private val deviceData: DeviceData,
    private val credentialHolder: CredentialHolder,
    private val umaCookieExpiredController: UmaCookieExpiredController
) : OkHttpClientProvider() {

    override fun createOkHttp(builder: OkHttpClient.Builder): OkHttpClient {
        // This one is added first, so OkHttp calls it before the header interceptor on each
        // request and after it on the response.
        builder.addInterceptor(
            UmaCookieUpdateInterceptor(
                umaCookieExpiredController
            )
        )
        builder.addInterceptor(
            ProfileHeaderIntercepter(
                deviceData,
                credentialHolder
            )
        )

        return super.createOkHttp(builder)
    }
}
