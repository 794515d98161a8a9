package valvovia

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import gpm.tnt_premier.handheld.presentationlayer.components.pages.`ComposableSingletons$DownloadQualitySettingsPageKt`
import one.premier.features.downloads.ui_handheld.settings.presentation.viewmodels.DownloadQualitySettingsViewModel

// Content of the download quality settings list; the quality list item is only added when showExtra is set
class DownloadQualityListBuilder(
    val showExtra: Boolean,
    val viewModel: DownloadQualitySettingsViewModel,
    val qualities: List<*>,
    val selectedIndex: Int
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        // All items use null keys, so they are identified by position; the optional item is always
        // last, so the first two keep their positions when it appears or disappears.
        scope.item(
            key = null,
            contentType = null,
            content = `ComposableSingletons$DownloadQualitySettingsPageKt`.`getLambda$486457039$TntPremier_2_129_0_10919461__Mobile_prodGoogleRelease`()
        )

        val showExtra = this.showExtra
        val viewModel = this.viewModel
        scope.item(
            key = null,
            contentType = null,
            content = composableLambdaInstance(
                -463690248,
                true,
                QualityToggleItemLambda(showExtra, viewModel, 1)
            ) as @Composable LazyItemScope.() -> Unit
        )

        val qualities = this.qualities
        val selectedIndex = this.selectedIndex
        // Only this item depends on showExtra, so the list holds two items, or three when
        // showExtra is true.
        if (showExtra) {
            scope.item(
                key = null,
                contentType = null,
                content = composableLambdaInstance(
                    401068628,
                    true,
                    QualityListItemLambda(qualities, viewModel, selectedIndex, 1)
                ) as @Composable LazyItemScope.() -> Unit
            )
        }
    }
}
