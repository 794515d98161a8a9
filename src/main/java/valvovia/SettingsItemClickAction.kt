/*
 * Builds the click handler for a settings row. The item's tag picks both an analytics event and a
 * navigation route. When clicked, the handler sends that event first and then navigates the page's
 * NavController; tags other than video_quality and devices do nothing.
 */
package valvovia

import androidx.navigation.NavController
import gpm.tnt_premier.feature.analytics.events.profile.mobile.settings.ProfileSettingsDevicesClickEvent
import gpm.tnt_premier.feature.analytics.events.profile.mobile.settings.ProfileSettingsVideoQualityClickEvent
import gpm.tnt_premier.handheld.presentationlayer.components.pages.SettingsPage
import gpm.tnt_premier.objects.settings.SettingsTargetItem

internal fun SettingsItemClick(
    settingsTargetItem: SettingsTargetItem,
    settingsPage: SettingsPage
): () -> Unit {
    return {
        val screen: String? = when (settingsTargetItem.tag) {
            "video_quality" -> {
                ProfileSettingsVideoQualityClickEvent().send()
                "DownloadQualitySettingsPage"
            }

            "devices" -> {
                ProfileSettingsDevicesClickEvent().send()
                "DownloadDeviceSettingsPage"
            }

            else -> null
        }
        // A null route means an unmatched tag, so neither an event nor navigation happens.
        screen?.let {
            val navController: NavController = settingsPage.navController
            navController.navigate(it)
        }
    }
}
