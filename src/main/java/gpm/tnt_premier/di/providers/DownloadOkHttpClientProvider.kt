/*
 * Builds the OkHttp client used for downloads. It adds one DownloaderInteceptor that gets the
 * device data, the UMA auth cookie persistor and the credential holder.
 */
package gpm.tnt_premier.di.providers

import com.franmontiel.persistentcookiejar.persistence.CookiePersistor
import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.common.di.GpmUmaAuthClient
import gpm.tnt_premier.di.interceptors.DownloaderInteceptor
import one.premier.systemdata.DeviceData
import javax.inject.Inject
import okhttp3.OkHttpClient

class DownloadOkHttpClientProvider @Inject constructor(
    private val deviceData: DeviceData,
    @GpmUmaAuthClient
    private val persistor: CookiePersistor,
    private val credentialHolder: CredentialHolder
) : OkHttpClientProvider() {

    override fun createOkHttp(builder: OkHttpClient.Builder): OkHttpClient {
        // The interceptor is created inside createOkHttp, so each client built here gets its own
        // instance, added before the base class builds the client.
        builder.addInterceptor(DownloaderInteceptor(deviceData, persistor, credentialHolder))
        return super.createOkHttp(builder)
    }
}
