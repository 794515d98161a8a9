/*
 * Provides composable content for a snackbar host and for a download-quality settings list, plus a
 * layout measure block. snackbarSlot and useForAllDownloadsItem only capture their arguments in
 * lambdas; the private composables run when the host or lazy list invokes those lambdas. The
 * snackbar's close button reads the host state at click time, and the list item forwards toggle
 * changes to the view model.
 */
package valvovia

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

import gpm.tnt_premier.handheld.presentationlayer.components.common.SettingsItemToggle
import gpm.tnt_premier.uikit.R as UikitR

import one.premier.composeatomic.atomicdesign.atoms.images.AtomImage
import one.premier.composeatomic.atomicdesign.atoms.other.AtomSpace
import one.premier.composeatomic.mobile.texts.AtomTextBody
import one.premier.composeatomic.theme.PremierTheme
import one.premier.features.downloads.ui_handheld.settings.presentation.viewmodels.DownloadQualitySettingsViewModel
import one.premier.features.downloads.ui_handheld.shared.R as DownloadsR

/**
 * Snackbar host content; [reverseLayout] anchors a wider snackbar to the bottom end
 * instead of the bottom center.
 */
internal fun snackbarSlot(
    reverseLayout: Boolean,
    snackbarState: SnackbarHostState,
): @Composable (SnackbarData) -> Unit = { data ->
    snackbarContent(snackbarState, data, reverseLayout)
}

/**
 * Lazy list item with the "use for all downloads" toggle.
 */
internal fun useForAllDownloadsItem(
    viewModel: DownloadQualitySettingsViewModel,
    useAllDownloads: Boolean,
): @Composable LazyItemScope.() -> Unit = {
    item(viewModel, useAllDownloads)
}

/**
 * Layout measure block that measures the content with the incoming constraints
 * and reports the content's own size.
 */
class ComposeSlotLambda4(
    private val tabHighlighted: Boolean,
    private val tabText: State<*>,
) : Function3<MeasureScope, Measurable, Constraints, MeasureResult> {

    /**
     * Measures and places a single child with nothing added, so the layout behaves as a
     * transparent wrapper.
     */
    override fun invoke(
        scope: MeasureScope,
        measurable: Measurable,
        constraints: Constraints,
    ): MeasureResult {
        // Passes the incoming constraints straight to the child, so the layout neither narrows nor
        // loosens them.
        val placeable = measurable.measure(constraints)
        // The layout takes exactly the child's measured size; for example, a 120×48 px placeable
        // yields a 120×48 px layout.
        return scope.layout(placeable.width, placeable.height) {
            // Placed at the origin with no offset, because the layout and the child have the same
            // size.
            placeable.place(0, 0)
        }
    }
}

@Composable
private fun snackbarContent(
    hostState: SnackbarHostState,
    data: SnackbarData,
    alignEnd: Boolean,
) {
    // requiredWidth below forces this width even when the host is narrower. The 20 dp horizontal
    // padding on each side then leaves a visible card of 350 dp when aligned to the end, or 288 dp
    // when centred.
    val snackbarWidth = if (alignEnd) 390.dp else 328.dp
    val contentAlignment = if (alignEnd) Alignment.BottomEnd else Alignment.BottomCenter
    val containerShape = RoundedCornerShape(20.dp)

    // Fills the host so that contentAlignment can pin the snackbar to the bottom centre or the
    // bottom end.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = contentAlignment,
    ) {
        // The modifier order matters here. Padding comes before background, so the 20/26 dp margin
        // stays transparent and only the inner area gets the rounded tertiary fill.
        Box(
            modifier = Modifier
                .requiredWidth(snackbarWidth)
                .wrapContentHeight()
                .padding(horizontal = 20.dp, vertical = 26.dp)
                .background(PremierTheme.colors.colorBgTertiary, containerShape),
            contentAlignment = Alignment.Center,
        ) {
            Row(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 22.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // weight(1f) gives the message whatever row width remains after the 8 dp gap and
                // the 24 dp close button. Longer text wraps to two lines and then ends in an
                // ellipsis.
                AtomTextBody(
                    text = data.message,
                    modifier = Modifier.weight(1f),
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                )
                AtomSpace(width = 8.dp)
                // Clicking dismisses whatever snackbar the host currently shows rather than the
                // captured data, and does nothing when the host shows none.
                Box(
                    modifier = Modifier
                        .size(24.dp)
                        .background(PremierTheme.colors.colorBgTertiary, CircleShape)
                        .clickable { hostState.currentSnackbarData?.dismiss() },
                    contentAlignment = Alignment.Center,
                ) {
                    AtomImage(
                        model = UikitR.drawable.ic_snack_close,
                        filter = ColorFilter.tint(PremierTheme.colors.colorIconSecondary),
                    )
                }
            }
        }
    }
}

@Composable
private fun LazyItemScope.item(
    viewModel: DownloadQualitySettingsViewModel,
    useAllDownloads: Boolean,
) {
    // The title comes from the downloads feature's string resources rather than from the shared UI
    // kit's resources.
    val title = stringResource(DownloadsR.string.downloads_quality_settings_item_use_for_all_downloads)
    // The toggle shows the caller's useAllDownloads value, and each change is only forwarded to
    // setUseQualitySettings on the view model.
    SettingsItemToggle(
        text = title,
        checked = useAllDownloads,
        onCheckedChange = { viewModel.setUseQualitySettings(it) },
    )
}
