package one.premier.ui.about.screen.impl.domain

import one.premier.core.config.ConfigFeature
import one.premier.core.connectivity.entity.ConnectivityState
import one.premier.core.connectivity.entity.ConnectivityType
import one.premier.feature.device.info.DeviceInfoFeature
import one.premier.ui.about.screen.entity.AboutScreenState
import one.premier.ui.about.screen.entity.AppInfo
import gpm.tnt_premier.objects.NetworkType
import one.premier.ui.about.screen.impl.domain.entity.AboutScreenData

internal class AboutScreenDataToAboutScreenStateConverter(
    private val configFeature: ConfigFeature,
    private val deviceInfoFeature: DeviceInfoFeature
) {

    /**
     * Binding the connectivity state to capture lets the Active branch smart-cast it and read
     * connectivityType. The when has no else, so it compiles only while None and Active cover
     * every ConnectivityState.
     */
    fun convert(from: AboutScreenData): AboutScreenState = when (val capture = from.connectivityState) {
        // Apart from networkType, this branch repeats the Active branch field for field, so any
        // change to one AppInfo or AboutScreenState field must be made in both.
        ConnectivityState.None -> {
            AboutScreenState(
                appInfo = AppInfo(
                    appVersionName = configFeature.version.name,
                    appVersionCode = configFeature.version.code,
                    networkType = NetworkType.DISABLE,
                    versionOs = configFeature.osVersion,
                    ipAddress = from.ipAddress,
                    localTime = from.localTime,
                    deviceId = deviceInfoFeature.deviceId,
                    deviceName = deviceInfoFeature.deviceName,
                    deviceModel = deviceInfoFeature.deviceModel,
                    isDeviceRooted = deviceInfoFeature.isDeviceRooted,
                    // Build info is hidden only for release production builds
                    buildLabel = "${configFeature.flavor} ${configFeature.buildType}".takeUnless {
                        // The label is the flavor and build type joined by one space. It becomes
                        // null only when isRelease and isProd are both true, so a release build
                        // that is not prod, or a prod debug build, still shows it.
                        configFeature.isRelease && configFeature.isProd
                    }
                ),
                copyrightText = from.copyright,
                supportInfoState = from.supportInfoState
            )
        }

        is ConnectivityState.Active -> {
            // The with block makes the connection type the receiver, so the when below matches on
            // it. The when has no else branch, so a new ConnectivityType subtype stops this file
            // from compiling until it is mapped.
            with(capture.connectivityType) {
                AboutScreenState(
                    appInfo = AppInfo(
                        appVersionName = configFeature.version.name,
                        appVersionCode = configFeature.version.code,
                        networkType = when (this) {
                            is ConnectivityType.WiFi -> NetworkType.WIFI
                            is ConnectivityType.Cellular -> NetworkType.MOBILE
                            is ConnectivityType.Ethernet -> NetworkType.ETHERNET
                            is ConnectivityType.Unknown -> NetworkType.UNKNOWN
                        },
                        versionOs = configFeature.osVersion,
                        ipAddress = from.ipAddress,
                        localTime = from.localTime,
                        deviceId = deviceInfoFeature.deviceId,
                        deviceName = deviceInfoFeature.deviceName,
                        deviceModel = deviceInfoFeature.deviceModel,
                        isDeviceRooted = deviceInfoFeature.isDeviceRooted,
                        // Build info is hidden only for release production builds
                        buildLabel = "${configFeature.flavor} ${configFeature.buildType}".takeUnless {
                            configFeature.isRelease && configFeature.isProd
                        }
                    ),
                    copyrightText = from.copyright,
                    supportInfoState = from.supportInfoState
                )
            }
        }
    }
}
