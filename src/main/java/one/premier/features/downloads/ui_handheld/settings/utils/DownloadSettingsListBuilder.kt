/*
 * Builds the downloads settings list as PostModel rows from the current Settings and sign-in
 * status. A signed-in user gets a Wi-Fi-only toggle and two target rows, for video quality and
 * devices. Anyone else gets an empty list. Each row's tag is one of the Tags constants.
 */
package one.premier.features.downloads.ui_handheld.settings.utils

import android.content.Context

import gpm.tnt_premier.objects.PostModel
import gpm.tnt_premier.objects.settings.SettingsTargetItem
import gpm.tnt_premier.objects.settings.SettingsToggleItem

import one.premier.features.downloads.ui_handheld.settings.R
import one.premier.features.handheld.domain.entity.settings.Settings

internal object DownloadSettingsListBuilder {
    /**
     * WATCH_MOBILE_ONLY is not used by build.
     */
    object Tags {
        const val DOWNLOAD_WIFI_ONLY = "download_wifi_only"
        const val WATCH_MOBILE_ONLY = "watch_mobile_only"
        const val DOWNLOAD_VIDEO_QUALITY = "video_quality"
        const val DEVICES = "devices"
    }

    /**
     * resourceManager is a Context used only to resolve string resources for row titles.
     */
    fun build(resourceManager: Context, settings: Settings, isAuthorized: Boolean): List<PostModel> {
        return buildList {
            if (isAuthorized) {
                // The toggle is labelled Wi-Fi only, so it is the inverse of the stored flag:
                // downloadOnMobileData false gives isToggled true.
                add(
                    SettingsToggleItem(
                        tag = Tags.DOWNLOAD_WIFI_ONLY,
                        title = resourceManager.getString(R.string.downloads_settings_item_download_wifi_only),
                        isToggled = settings.downloadOnMobileData.not(),
                    ),
                )

                add(
                    SettingsTargetItem(
                        tag = Tags.DOWNLOAD_VIDEO_QUALITY,
                        title = resourceManager.getString(R.string.downloads_settings_item_video_quality),
                    ),
                )

                add(
                    SettingsTargetItem(
                        tag = Tags.DEVICES,
                        title = resourceManager.getString(R.string.downloads_settings_item_devices),
                    ),
                )
            }
        }
    }
}
