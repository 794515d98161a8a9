/*
 * Renders the download video quality settings screen inside a collapsing toolbar. Content gets the
 * settings view model, collects its readiness and preferred-quality flows with lifecycle
 * awareness, and builds a fixed list of four labelled quality options. It passes these, with the
 * selected id, to DownloadQualityScaffoldContent, and the toolbar's click leaves the page.
 */
package gpm.tnt_premier.handheld.presentationlayer.components.pages

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController

import valvovia.DownloadQualityScaffoldContent
import valvovia.VideoQualityRadioButtonItem

import one.premier.base.compose.runtime.effect.LaunchedMainEffect
import one.premier.composeatomic.mobile.widgets.CollapsingToolbarComponent
import one.premier.features.downloads.ui_handheld.settings.presentation.viewmodels.DownloadQualitySettingsViewModel
import one.premier.features.downloads.ui_handheld.shared.R
import one.premier.handheld.presentationlayer.compose.pages.AbstractMobilePage
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration

/**
 * Предоставляет страницу настроек качества видео для загрузок.
 */
internal class DownloadQualitySettingsPage(navController: NavHostController) : AbstractMobilePage(navController) {

    companion object {

        const val TAG = "DownloadQualitySettingsPage"
    }

    @Composable
    override fun Content(configuration: DeviceScreenConfiguration) {
        // Obtained from the nearest ViewModelStoreOwner, so the same instance and its state
        // outlive recompositions of this page.
        val viewModel: DownloadQualitySettingsViewModel = viewModel()
        val qualities = rememberSettingsQualityList()
        // Null and false are treated alike: only an emitted true reaches the scaffold as ready,
        // through the initialied == true check below.
        val initialied = viewModel.qualitySelectionState().collectAsStateWithLifecycle().value
        // Matched against the variant ids 0..3 in the quality list; null reads as the view model's default 1.
        val selectedQualityId =
            viewModel
                .preferredQualityState()
                .collectAsStateWithLifecycle()
                .value
                ?: 1
        // The toolbar's click handler leaves the page with navigateUp, returning to the previous
        // destination.
        CollapsingToolbarComponent(
            title = stringResource(R.string.downloads_quality_settings_screen_title),
            onClick = { navController.navigateUp() },
            scaffoldContent = DownloadQualityScaffoldContent(initialied == true, viewModel, qualities, selectedQualityId)
        )

        LaunchedMainEffect(Unit) {
        }
    }

    // Variant ids 0..3 go from the highest quality to the lowest.
    @Composable
    private fun rememberSettingsQualityList(): List<VideoQualityRadioButtonItem> {
        // Labels are resolved here, outside remember, because remember's calculation lambda may
        // not call composable functions such as stringResource.
        val quality1080p = stringResource(R.string.downloads_quality_settings_variant_1080p)
        val quality720p = stringResource(R.string.downloads_quality_settings_variant_720p)
        val quality480p = stringResource(R.string.downloads_quality_settings_variant_480p)
        val quality360p = stringResource(R.string.downloads_quality_settings_variant_360p)
        // remember has no keys, so the list built on first composition is reused afterwards even
        // if the resolved labels change.
        return remember {
            listOf(
                VideoQualityRadioButtonItem(0, quality1080p),
                VideoQualityRadioButtonItem(1, quality720p),
                VideoQualityRadioButtonItem(2, quality480p),
                VideoQualityRadioButtonItem(3, quality360p)
            )
        }
    }
}
