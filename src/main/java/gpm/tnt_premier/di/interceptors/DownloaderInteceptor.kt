/*
 * Adds device, auth and session headers to each request, then sends it on. It overrides intercept
 * from NewBackHeadersInterceptor without calling it, so only the headers set here are added. The
 * session id is read from the persisted cookie store on every call.
 */
package gpm.tnt_premier.di.interceptors

import com.franmontiel.persistentcookiejar.persistence.CookiePersistor
import gpm.tnt_premier.auth.CredentialHolder
import one.premier.systemdata.DeviceData
import okhttp3.Interceptor
import okhttp3.Response

class DownloaderInteceptor (
    val deviceData: DeviceData,
    val persistor: CookiePersistor,
    val credentialHolder: CredentialHolder
) :  NewBackHeadersInterceptor(deviceData, credentialHolder) {
    companion object {
        private const val X_UMA_SESSION_ID = "x-uma-session-id"
        private const val MOBILE_TYPE = "mobile"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        // addHeader appends rather than replaces, so a header already on the request with the same
        // name stays and is joined by this one.
        val requestBuilder = originalRequest.newBuilder()
            .addHeader("x-device-id", deviceData.deviceId)
            .addHeader(
                "x-device-type",
                if (credentialHolder.wasProfileUpdated == true || !credentialHolder.isAuthorized()) deviceData.deviceType else MOBILE_TYPE
            )
            .addHeader("x-auth-token", credentialHolder.generalAccessToken)

        // Only the first persisted cookie named "sessionid" is used; with no such cookie the
        // header is left out.
        persistor.loadAll().firstOrNull { it.name == "sessionid" }?.value?.let { sessionId ->
            requestBuilder.addHeader(X_UMA_SESSION_ID, sessionId)
        }

        return chain.proceed(requestBuilder.build())
    }


}
