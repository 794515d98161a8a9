/*
 * Builds the list of items shown on the downloads quality settings screen from the current
 * Settings. It uses a Context to resolve localised titles.
 */
package gpm.tnt_premier.features.downloads.uma.presentation

import android.content.Context

import gpm.tnt_premier.domain.entity.settings.Settings
import gpm.tnt_premier.features.downloads.uma.R
import gpm.tnt_premier.features.downloads.uma.busineslayer.model.settings.SettingsToggleItem
import gpm.tnt_premier.objects.PostModel

internal object DownloadsQualitySettingsItems {

    /**
     * There is one non-null item, so the list always has exactly one entry. The toggle state
     * mirrors settings.useQualitySettingsForAllDownloads.
     */
    fun buildSettings(
        settings: Settings,
        resourceManager: Context
    ): List<PostModel> = listOfNotNull(
        SettingsToggleItem(
            tag = Tags.USE_FOR_ALL_DOWNLOADS,
            title = resourceManager.getString(
                R.string.downloads_quality_settings_item_use_for_all_downloads
            ),
            isToggled = settings.useQualitySettingsForAllDownloads
        )
    )

    /**
     * This is the stable tag for the toggle item, kept separate from its localised title.
     */
    private object Tags {
        const val USE_FOR_ALL_DOWNLOADS = "use_for_all_downloads"
    }
}
