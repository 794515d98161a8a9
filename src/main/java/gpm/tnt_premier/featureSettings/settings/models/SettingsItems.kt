/*
 * Builds the ordered rows of the settings screen that SettingsPresenter shows: navigation targets
 * first, then, for authorized users, a traffic section with toggles. Each interactive row carries
 * a tag from Tags, so the presenter can tell which row was clicked or toggled. Titles come from
 * ResourceManager strings, and toggle states come from the Settings passed in. Both builders use
 * listOfNotNull, so any entry that evaluates to null is left out and the remaining rows keep their
 * order.
 */
package gpm.tnt_premier.featureSettings.settings.models

import gpm.tnt_premier.domain.entity.nullIf
import gpm.tnt_premier.domain.entity.settings.Settings
import gpm.tnt_premier.featureBase.models.settings.SettingsLabelItem
import gpm.tnt_premier.featureBase.models.settings.SettingsTargetItem
import gpm.tnt_premier.featureBase.models.settings.SettingsToggleItem
import gpm.tnt_premier.featureSettings.R
import gpm.tnt_premier.navigation.FeatureScreen
import gpm.tnt_premier.objects.PostModel
import gpm.premier.component.ui.resources.ResourceManager

object SettingsItems {

    /**
     * Tag strings that the presenter matches in its when branches. Changing a value here changes
     * which branch a row reaches, and a row whose tag matches none of them falls to the
     * presenter's else branch.
     */
    object Tags {

        const val AGREEMENT = "agreement"
        const val WATCH_ON_MOBILE_DATA = "watchMobileData"
        const val DOWNLOAD_ON_MOBILE_DATA = "downloadMobileData"
        const val SHOW_INSIDE_INFO = "showServiceInfo"
    }

    /**
     * The agreement row has a null target because the presenter handles it by tag. With
     * isAuthorized false, takeIf turns the downloads row into null and it is dropped, giving two
     * rows: about, then agreement. With true there are three rows.
     */
    fun buildTargets(
        isAuthorized: Boolean,
        resourceManager: ResourceManager,
    ): List<PostModel> {
        return listOfNotNull(
            SettingsTargetItem(
                title = resourceManager.getString(R.string.settings_item_about),
                target = { FeatureScreen.AboutFeatureScreen },
            ),
            SettingsTargetItem(
                tag = Tags.AGREEMENT,
                title = resourceManager.getString(R.string.settings_item_agreement),
                target = null,
            ),
            SettingsTargetItem(
                title = resourceManager.getString(R.string.settings_item_downloads),
                target = { FeatureScreen.DownloadsSettingsFeatureScreen },
            ).takeIf { isAuthorized },
        )
    }

    /**
     * Toggle states are read once from settings when the list is built. Later toggles change the
     * presenter's copy, not these row objects, until the list is rebuilt.
     */
    fun buildSettings(
        settings: Settings,
        resourceManager: ResourceManager,
    ): List<PostModel> {
        return listOfNotNull(
            SettingsLabelItem(
                title = resourceManager.getString(R.string.settings_traffic_usage),
            ),
            SettingsToggleItem(
                tag = Tags.WATCH_ON_MOBILE_DATA,
                title = resourceManager.getString(R.string.settings_watch_on_mobile_data),
                isToggled = settings.watchOnMobileData,
            ),
            // The service info toggle is always hidden
            SettingsToggleItem(
                tag = Tags.SHOW_INSIDE_INFO,
                title = resourceManager.getString(R.string.settings_show_service_info),
                isToggled = settings.showServiceInfo,
            ).nullIf(true),
        )
    }
}
