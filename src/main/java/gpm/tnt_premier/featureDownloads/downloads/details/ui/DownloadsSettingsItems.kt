package gpm.tnt_premier.featureDownloads.downloads.details.ui

import gpm.tnt_premier.domain.entity.settings.Settings
import gpm.tnt_premier.featureBase.models.settings.SettingsTargetItem
import gpm.tnt_premier.featureBase.models.settings.SettingsToggleItem
import gpm.tnt_premier.featureDownloads.R
import gpm.tnt_premier.objects.PostModel
import gpm.premier.component.ui.resources.ResourceManager

object DownloadsSettingsItems {
    /**
     * Tag strings that identify the video quality and devices rows.
     */
    object Tags {
        const val VIDEO_QUALITY = "video_quality"
        const val DEVICES = "devices"
        const val DOWNLOAD_WIFI_ONLY = "download_wifi_only"
    }

    /**
     * The video quality row is always there; the devices row only for a signed-in user, whose
     * account the devices belong to.
     */
    fun buildTargets(isAuthorized: Boolean, resources: ResourceManager): List<PostModel> = buildList {
        add(SettingsTargetItem(Tags.VIDEO_QUALITY, resources.getString(R.string.downloads_settings_item_video_quality)))
        if (isAuthorized) {
            add(SettingsTargetItem(Tags.DEVICES, resources.getString(R.string.downloads_settings_item_devices)))
        }
    }

    /**
     * One toggle, on when downloads are limited to Wi-Fi, that is when downloadOnMobileData is off.
     */
    fun buildSettings(settings: Settings, resources: ResourceManager): List<PostModel> = listOf(
        SettingsToggleItem(
            tag = Tags.DOWNLOAD_WIFI_ONLY,
            title = resources.getString(R.string.downloads_settings_item_download_wifi_only),
            isToggled = !settings.downloadOnMobileData,
        )
    )
}
