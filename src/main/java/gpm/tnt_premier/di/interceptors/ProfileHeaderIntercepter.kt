/*
 * Adds a JSON Content-type header to the device and auth headers from the parent interceptor.
 */
package gpm.tnt_premier.di.interceptors

import gpm.tnt_premier.auth.CredentialHolder
import one.premier.systemdata.DeviceData
import okhttp3.Interceptor
import okhttp3.Response

class ProfileHeaderIntercepter(
    deviceData: DeviceData,
    credentialHolder: CredentialHolder
) : NewBackHeadersInterceptor(deviceData, credentialHolder) {

    /**
     * Reuses the parent's builder so all four base headers are present, then appends Content-type
     * before sending.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(
            getDefaultRequestBuilder(chain)
                .addHeader("Content-type", "application/json")
                .build()
        )
    }
}
