/*
 * Shows the download settings screen: a collapsing toolbar whose back action pops the navigation
 * stack, over a scrolling list built from the view model's download items. Each item is drawn by
 * its type. Label items show as plain text. Target items open a sub-page chosen by their tag.
 * Toggle items show as switches whose changes go back to the view model.
 */
package gpm.tnt_premier.handheld.presentationlayer.components.pages

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import gpm.tnt_premier.R
import gpm.tnt_premier.featureBase.models.settings.SettingsLabelItem
import gpm.tnt_premier.featureBase.models.settings.SettingsTargetItem
import gpm.tnt_premier.featureBase.models.settings.SettingsToggleItem
import gpm.tnt_premier.handheld.presentationlayer.components.common.CollapsingToolbarComponent
import gpm.tnt_premier.handheld.presentationlayer.components.common.SettingsItemLabel
import gpm.tnt_premier.handheld.presentationlayer.components.common.SettingsItemTarget
import gpm.tnt_premier.handheld.presentationlayer.components.common.SettingsItemToggle
import gpm.tnt_premier.handheld.presentationlayer.models.downloadssettings.DownloadSettingsViewModel

/**
 * The navController passed to AbstractPage is used below for the back action and for sub-page
 * routes.
 */
class DownloadSettingsPage(navController: NavHostController): AbstractPage(navController) {
    companion object{
        const val TAG = "DownloadPage"
    }

    @Composable
    override fun Content() {
        // viewModel() returns the instance scoped to the current ViewModelStoreOwner, so
        // recompositions reuse the same model.
        val model: DownloadSettingsViewModel = viewModel()

        CollapsingToolbarComponent(
            title = stringResource(id = R.string.downloads_settings_screen_title),
            onBackClick = { navController.popBackStack() }
        ) {
            LazyColumn(modifier = Modifier.fillMaxWidth()) {
                // The rows come from downloadItems().value at composition time. The when has no
                // else branch, so an item of any type other than the three handled draws nothing.
                items(items =  model.downloadItems().value) { item ->
                    when(item) {
                        is SettingsLabelItem -> {
                            SettingsItemLabel(text = item.title)
                        }
                        is SettingsTargetItem -> {
                            // Routes are plain strings, so each must match a route name registered
                            // in the navigation graph.
                            SettingsItemTarget(text = item.title) {
                                // Unknown tags have no target page
                                when(item.tag) {
                                    "video_quality" -> navController.navigate("DownloadQualitySettingsPage")
                                    "devices" -> navController.navigate("DownloadDeviceSettingsPage")
                                }
                            }
                        }
                        is SettingsToggleItem -> {
                            SettingsItemToggle(
                                text = item.title,
                                checked = item.isToggled
                            ) {
                                // The callback receives the new checked state as it. The switch
                                // displays item.isToggled, so its new position shows only once the
                                // list's items carry the updated value.
                                model.onToggleItemToggled(item = item, isToggled = it)
                            }
                        }
                    }
                }
            }
        }
    }
}
