/*
 * Fills a lazy list with up to three rows: a padded, full-width description text, the row built by
 * useForAllDownloadsItem, and, only when showExtra is true, a radio group of quality options. The
 * builder is invoked with the list scope, and all its input comes from constructor values fixed at
 * creation. A changed selection or option list therefore needs a new instance.
 */
package valvovia

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import gpm.tnt_premier.handheld.presentationlayer.components.common.RadioGroupComponent
import one.premier.composeatomic.theme.PremierTheme
import one.premier.features.downloads.ui_handheld.settings.presentation.viewmodels.DownloadQualitySettingsViewModel

// Content of the download quality settings list; the quality list item is only added when showExtra is set
internal class DownloadQualityListBuilder(
    val showExtra: Boolean,
    val viewModel: DownloadQualitySettingsViewModel,
    val qualities: List<*>,
    val selectedIndex: Int
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        scope.item(
            key = null,
            contentType = null,
        ) {
            Text(
                text = stringResource(id = one.premier.features.downloads.ui_handheld.shared.R.string.downloads_quality_settings_description),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = PremierTheme.dimensions.settings.deviceSubtitlePaddingHorizontal,
                        vertical = PremierTheme.dimensions.settings.deviceSubtitlePaddingVertical,
                    ),
                style = PremierTheme.typography.textItemRegularSubtitleDark
            )
        }

        // Copied to locals so the row lambdas capture plain values instead of reading them from
        // this builder.
        val showExtra = this.showExtra
        val viewModel = this.viewModel
        scope.item(
            key = null,
            contentType = null,
            content = useForAllDownloadsItem(viewModel, showExtra)
        )

        val qualities = this.qualities
        val selectedIndex = this.selectedIndex
        if (showExtra) {
            scope.item(
                key = null,
                contentType = null,
            ) {
                // Only entries of type VideoQualityRadioButtonItem are shown, and choosing one
                // passes its quality to the view model.
                RadioGroupComponent(
                    items = qualities.filterIsInstance<VideoQualityRadioButtonItem>(),
                    selectedIndex = selectedIndex,
                ) { viewModel.onQualityChanged(it.quality) }
            }
        }
    }
}
