/*
 * Shows free and total storage as a text line above a thin progress bar, or nothing when the
 * storage info is not Available. The bar's fill width comes from progress clamped to 0..1. The
 * fill turns to the error color when isCritical is set, and the text always keeps the secondary
 * color.
 */
package one.premier.features.downloads.ui_handheld.settings.presentation.compose

import android.text.format.Formatter
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import one.premier.features.downloads.ui_handheld.settings.R
import one.premier.features.downloads.ui_handheld.settings.presentation.viewmodels.storage.entity.StorageUiInfo
import one.premier.features.downloads.ui_handheld.settings.presentation.viewmodels.storage.entity.StorageUiState
import one.premier.ui_core.atoms.Padding
import one.premier.ui_mobile.atoms.text.Text
import one.premier.ui_mobile.theme.PremierTheme

@Composable
internal fun StorageInfoOrganism(storageUiState: StorageUiState) {
    // Returning early on any non-Available state emits no UI, so this block takes no space in the
    // caller's layout.
    val storageInfo = storageUiState.storageUiInfo as? StorageUiInfo.Available ?: return
    // formatFileSize turns byte counts into human-readable units. Free space is the first format
    // argument and total space the second.
    val status = stringResource(
        id = R.string.download_storage_status,
        Formatter.formatFileSize(LocalContext.current, storageInfo.freeSpaceBytes),
        Formatter.formatFileSize(LocalContext.current, storageInfo.totalSpaceBytes)
    )
    val color = if (storageInfo.isCritical) {
        PremierTheme.colorScheme.error
    } else {
        PremierTheme.colorScheme.controlPrimary
    }
    Column(
        modifier = Modifier.padding(start = Padding.x8, end = Padding.x8, bottom = Padding.x8),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = status,
            style = PremierTheme.typography.caption2,
            color = PremierTheme.colorScheme.textSecondary,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.padding(bottom = Padding.x4),
        )
        // The track is a full-width, 4dp-high rounded bar in the border color. The inner Box is
        // drawn over it from the top start.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(4.dp)
                .clip(RoundedCornerShape(2.dp))
                .background(PremierTheme.colorScheme.border),
            contentAlignment = Alignment.TopStart,
        ) {
            // Fill width is a fraction of the track width. For example, progress 0.35 gives 35%
            // width, while -0.2 is drawn as empty and 1.4 as full.
            Box(
                modifier = Modifier
                    .fillMaxWidth(fraction = storageUiState.progress.coerceIn(0f, 1f))
                    .fillMaxHeight()
                    .clip(RoundedCornerShape(2.dp))
                    .background(color),
            )
        }
    }
}
