/*
 * Builds the rows for the download-quality settings screen from the current Settings. There is a
 * single toggle, tagged Tags.USE_FOR_ALL_DOWNLOADS and titled from a string resource, whose state
 * mirrors settings.useQualitySettingsForAllDownloads.
 */
package gpm.tnt_premier.featureDownloads.downloads.details.ui

import gpm.tnt_premier.domain.entity.settings.Settings
import gpm.tnt_premier.featureBase.models.settings.SettingsToggleItem
import gpm.tnt_premier.featureDownloads.R
import gpm.tnt_premier.objects.PostModel
import gpm.premier.component.ui.resources.ResourceManager

object DownloadsQualitySettingsItems {
    object Tags {
        const val USE_FOR_ALL_DOWNLOADS = "use_for_all_downloads"
    }

    fun buildSettings(settings: Settings, resourceManager: ResourceManager): List<PostModel> {
        val useForAllDownloadsTitle = resourceManager.getString(R.string.downloads_quality_settings_item_use_for_all_downloads)
        // listOfNotNull is given one item that is never null, so the result always holds exactly
        // that one toggle.
        return listOfNotNull(
            SettingsToggleItem(
                tag = Tags.USE_FOR_ALL_DOWNLOADS,
                title = useForAllDownloadsTitle,
                isToggled = settings.useQualitySettingsForAllDownloads
            )
        )
    }
}
