/*
 * Gathers device, build, account and network details into one AppInfo snapshot on each call. Its
 * collaborators are resolved lazily from the global Koin container on first use, so Koin must be
 * started before getAppInfo runs.
 */
package one.premier.features.aboutApp.business

import gpm.tnt_premier.auth.CredentialHolder
import one.premier.base.date.PremierDate
import one.premier.base.date.getDateString
import one.premier.core.config.ConfigFeature
import one.premier.core.connectivity.ConnectivityStateFeature
import one.premier.core.connectivity.entity.ConnectivityState
import one.premier.feature.device.info.DeviceInfoFeature
import one.premier.feature.network.info.NetworkInfoFeature
import one.premier.features.aboutApp.data.AppInfo
import org.koin.java.KoinJavaComponent

class AboutAppProvider : IAboutAppProvider {
    private val deviceInfo by KoinJavaComponent.getKoin().inject<DeviceInfoFeature>()
    private val configFeature by KoinJavaComponent.getKoin().inject<ConfigFeature>()
    private val connectivityState by KoinJavaComponent.getKoin().inject<ConnectivityStateFeature>()
    private val credentialHolder by KoinJavaComponent.getKoin().inject<CredentialHolder>()
    private val networkInfo by KoinJavaComponent.getKoin().inject<NetworkInfoFeature>()

    /**
     * Reads each source at call time. The connection type is null unless the current state is
     * Active. Flavor is null only for builds that are both release and prod. A version name 5.1
     * with code 120 gives "5.1 / 120".
     */
    override suspend fun getAppInfo(): AppInfo = AppInfo(
        osVersion = configFeature.osVersion,
        deviceModel = deviceInfo.deviceName,
        deviceId = deviceInfo.deviceId,
        authLogin = credentialHolder.login,
        clientIp = networkInfo.getNetworkInfo()?.clientIp,
        internetConnectionState = (connectivityState.state.value as? ConnectivityState.Active)?.connectivityType,
        appVersion = "${configFeature.version.name} / ${configFeature.version.code}",
        flavor = if (configFeature.isRelease && configFeature.isProd) null else "${configFeature.flavor} ${configFeature.buildType}",
        sessionLog = PremierDate().getDateString(DATE_TIME_FORMAT)
    )

    companion object {
        // Day, month and four-digit year, then 24-hour time to the minute.
        private const val DATE_TIME_FORMAT = "dd.MM.yyyy HH:mm"
    }
}
