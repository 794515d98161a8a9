/*
 * Turns the remote app config and the build, account and device details into the model shown on
 * the about screen.
 */
package gpm.tnt_premier.featureSettings.about.mappers

import gpm.tnt_premier.common.di.AppName
import gpm.tnt_premier.featureSettings.about.models.AboutModel
import gpm.tnt_premier.objects.AppConfig.AppConfig
import gpm.premier.component.ui.resources.ResourceManager
import javax.inject.Inject

class AboutMapper @Inject constructor(
    val res: ResourceManager,
    @AppName val appName: String
) {
    fun map(
        config: AppConfig,
        versionName: String,
        versionCode: Int,
        user: String?,
        passMediaId: String,
        profile: String?,
        profileId: String?,
        deviceName: String,
        deviceId: String
    ): AboutModel = with(config.about) {
        AboutModel(
            appName = this@AboutMapper.appName,
            version = this?.version?.replace("[version]", "$versionName($versionCode)") ?: "",
            copyright = this?.copyright ?: "",
            finchUrl = this?.finchUrl ?: "",
            user = user,
            passMediaId = passMediaId,
            profile = profile?.takeIf { it.isNotBlank() }?.let { "$profile, $profileId" },
            device = "$deviceName, $deviceId",
            isFinchVisible = false
        )
    }
}
