/*
 * Chooses which OkHttp interceptor dependency injection receives. When the build reports a debug
 * app version, it builds an OcHostSettingsInterceptor from the debug settings holder and API URL
 * provider; otherwise it returns a FakeInterceptor.
 */
package gpm.tnt_premier.di.providers.DebugsettingsInterceptors

import gpm.tnt_premier.di.interceptors.FakeInterceptor
import gpm.tnt_premier.di.interceptors.OcHostSettingsInterceptor
import gpm.tnt_premier.domain.entity.ApiUrlProvider
import gpm.tnt_premier.domain.entity.DebugSettingsHolder
import one.premier.systemdata.DeviceData
import javax.inject.Inject
import javax.inject.Provider
import okhttp3.Interceptor

/**
 * Provides the OC host settings interceptor for debug app versions
 * and a fake interceptor otherwise.
 */
class OcHostSettingsInterceptorProvider @Inject constructor(
    private val debugSettingsHolder: DebugSettingsHolder,
    private val apiUrlProvider: ApiUrlProvider,
    private val deviceData: DeviceData,
): Provider<Interceptor> {

    override fun get(): Interceptor {
        // The check runs on every get() call, so each injection decides anew and gets a new
        // instance.
        return if(deviceData.isDebugAppVersion()){
            OcHostSettingsInterceptor(
                debugSettingsHolder,
                apiUrlProvider,
            )
        } else {
            FakeInterceptor()
        }
    }

}
