/*
 * Builds the app data sent with analytics: app name and version chosen by device type, plus the
 * device id.
 */
package one.premier.feature.renritec.analytics.impl.domain

import one.premier.core.config.ConfigFeature
import one.premier.feature.device.info.DeviceInfoFeature
import one.premier.feature.renritec.analytics.api.entity.RenritecAnalyticsAppData

internal class AppDataInteractor(
    private val configFeature: ConfigFeature,
    private val deviceInfoFeature: DeviceInfoFeature,
    private val deviceTypeRepository: DeviceTypeRepository,
) {
    fun getAppData(): RenritecAnalyticsAppData {
        val isTv = deviceTypeRepository.isTv()
        val versionName = configFeature.version.name
        // Example: on a TV with version name 1.2.3 this gives premier_android_tv and
        // AndroidTV-1.2.3; on a handheld device it gives premier_android_mobile and Android-1.2.3.
        val (appName, appVersion) = if (isTv) {
            RENRITEC_ANALYTIC_TV_APP_NAME to "$APP_TV_NAME-$versionName"
        } else {
            RENRITEC_ANALYTIC_HANDHELD_APP_NAME to "$APP_HANDHELD_NAME-$versionName"
        }
        return RenritecAnalyticsAppData(
            appName = appName,
            appVersion = appVersion,
            deviceId = deviceInfoFeature.deviceId,
        )
    }

    /**
     * Fixed names that analytics uses for the TV and handheld apps and their version prefixes.
     */
    companion object {
        const val RENRITEC_ANALYTIC_HANDHELD_APP_NAME = "premier_android_mobile"
        const val RENRITEC_ANALYTIC_TV_APP_NAME = "premier_android_tv"
        const val APP_HANDHELD_NAME = "Android"
        const val APP_TV_NAME = "AndroidTV"
    }
}
