/*
 * Builds the download settings rows for a settings screen, reading titles from string resources
 * and the mobile-data choice from Settings. Each row carries a tag from Tags that identifies which
 * setting it stands for.
 */
package gpm.tnt_premier.features.downloads.uma.presentation

import android.content.Context

import gpm.tnt_premier.features.downloads.uma.R
import gpm.tnt_premier.features.downloads.uma.busineslayer.model.settings.SettingsTargetItem
import gpm.tnt_premier.features.downloads.uma.busineslayer.model.settings.SettingsToggleItem
import gpm.tnt_premier.objects.PostModel

import one.premier.features.handheld.domain.entity.settings.Settings

object DownloadsSettingsItems {

    /**
     * Returns an empty list when the user is not authorized; otherwise it returns three rows in
     * fixed order: the Wi-Fi-only toggle, video quality and devices.
     */
    fun buildTargets(resourceManager: Context, settings: Settings, isAuthorized: Boolean): List<PostModel> = buildList {
        if (isAuthorized) {
            val downloadWiFiOnlyTitle = resourceManager.getString(R.string.downloads_settings_item_download_wifi_only)
            // The toggle is the inverse of the stored flag, so Wi-Fi only shows as on exactly when
            // downloadOnMobileData is false.
            val downloadWiFiOnlyEnabled = !settings.downloadOnMobileData
            add(SettingsToggleItem(Tags.DOWNLOAD_WIFI_ONLY, downloadWiFiOnlyTitle, downloadWiFiOnlyEnabled))

            val videoQualityTitle = resourceManager.getString(R.string.downloads_settings_item_video_quality)
            add(SettingsTargetItem(Tags.VIDEO_QUALITY, videoQualityTitle))

            val devicesTitle = resourceManager.getString(R.string.downloads_settings_item_devices)
            add(SettingsTargetItem(Tags.DEVICES, devicesTitle))
        }
    }

    /**
     * String keys that tie each built row to its setting, so a tapped row can be matched back by
     * tag.
     */
    object Tags {

        const val WATCH_MOBILE_ONLY: String = "watch_mobile_only"
        const val DOWNLOAD_WIFI_ONLY: String = "download_wifi_only"
        const val VIDEO_QUALITY: String = "video_quality"
        const val DEVICES: String = "devices"
    }
}
