/*
 * Adds the device and auth headers that the newer backend expects to every outgoing request. The
 * header values come from DeviceData and CredentialHolder and are read again on each request.
 * getDefaultRequestBuilder is public and open to reuse, so subclasses can add their own headers
 * before building the request.
 */
package gpm.tnt_premier.di.interceptors

import gpm.tnt_premier.auth.CredentialHolder
import one.premier.systemdata.DeviceData
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

open class NewBackHeadersInterceptor(
    private val deviceData: DeviceData,
    private val credentialHolder: CredentialHolder
) : Interceptor {


    companion object {
        const val X_DEVICE_TYPE = "x-device-type"
        const val X_DEVICE_ID = "x-device-id"
        const val X_AUTH_TOKEN = "x-auth-token"
        const val HOST = "host"
    }

    /**
     * Reads the credentials on every call, so token, host and profile state always reflect the
     * holder at request time. The builder uses addHeader, which adds to any header of the same
     * name already on the request rather than replacing it.
     */
    fun getDefaultRequestBuilder(chain: Interceptor.Chain): Request.Builder = chain
            .request()
            .newBuilder()
            .addHeader(X_DEVICE_ID, deviceData.deviceId)
            .addHeader(
                X_DEVICE_TYPE,
                if (credentialHolder.wasProfileUpdated == true ||
                    credentialHolder.isAuthorized.not()
                ) {
                    // The real device type is sent when the profile was updated or the user is not
                    // authorized. A null wasProfileUpdated counts as not updated, so an authorized
                    // user in that state sends "mobile".
                    deviceData.deviceType
                } else {
                    "mobile"
                }
            )
            .addHeader(X_AUTH_TOKEN, credentialHolder.generalAccessToken)
            .addHeader(HOST, credentialHolder.host)

    /**
     * Builds the decorated request and passes it down the chain with no further changes.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(
            getDefaultRequestBuilder(chain)
                .build()
        )
    }
}
