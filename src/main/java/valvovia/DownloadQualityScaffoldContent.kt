/*
 * Supplies the body lambda of a collapsing-toolbar scaffold: a full-width LazyColumn whose items
 * come from a DownloadQualityListBuilder made from the four arguments and kept across
 * recompositions.
 */
package valvovia

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import me.onebone.toolbar.CollapsingToolbarScaffoldState
import one.premier.features.downloads.ui_handheld.settings.presentation.viewmodels.DownloadQualitySettingsViewModel

/**
 * Body of the download quality settings scaffold: a full-width lazy column
 * whose items are built by [DownloadQualityListContent].
 */
internal fun DownloadQualityScaffoldContent(
    isScrollingForwardAvailable: Boolean,
    viewModel: DownloadQualitySettingsViewModel,
    qualityItems: List<*>,
    selectedQualityIndex: Int
): @Composable (CollapsingToolbarScaffoldState) -> Unit = { _ ->
    val content = remember(isScrollingForwardAvailable, viewModel, qualityItems, selectedQualityIndex) {
        // remember is keyed on all four arguments, so a new builder is made only when one of them
        // changes; the scaffold state passed to the lambda is ignored.
        DownloadQualityListBuilder(
            isScrollingForwardAvailable,
            viewModel,
            qualityItems,
            selectedQualityIndex
        )
    }
    LazyColumn(
        modifier = Modifier.fillMaxWidth(),
        content = content
    )
}
