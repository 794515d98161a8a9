/*
 * Shows a download button as a column holding DownloadButtonIcon and, for the DOWNLOAD_LIST type
 * only, a text label below it. A Hidden state emits nothing. Any other state that is not Normal is
 * drawn but cannot be clicked.
 */
package one.premier.features.downloads.ui_handheld.shared.ui.compose.buttons

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import one.premier.features.downloads.ui_handheld.shared.ui.entity.DownloadButtonStatus
import one.premier.features.downloads.ui_handheld.shared.ui.entity.DownloadButtonUiState
import one.premier.features.downloads.ui_handheld.shared.ui.entity.DownloadButtonVisibilityState
import one.premier.ui_mobile.atoms.text.Text
import one.premier.ui_mobile.theme.PremierTheme

@Composable
fun DownloadButtonMolecule(
    modifier: Modifier,
    buttonState: DownloadButtonUiState,
    buttonType: DownloadButtonType,
    onClick: () -> Unit = {},
) {
    // Returns before emitting any layout, so a hidden button takes no space, unlike the icon's
    // empty box.
    if (buttonState.visibilityState == DownloadButtonVisibilityState.Hidden) return

    val isClickable = buttonState.visibilityState == DownloadButtonVisibilityState.Normal
    val downloadStatus = buttonState.downloadStatus

    // A null value means no Text is emitted, while an empty string still emits a Text with no
    // characters.
    val downloadPercent = when (buttonType) {
        DownloadButtonType.DOWNLOAD_LIST -> when (downloadStatus) {
            is DownloadButtonStatus.Paused,
            is DownloadButtonStatus.InProgress -> "${buttonState.downloadPercent.toInt()}%"
            is DownloadButtonStatus.AfterLoaded,
            is DownloadButtonStatus.Downloaded,
            is DownloadButtonStatus.Error -> null

            else -> ""
        }

        else -> null
    }

    Column(
        modifier = modifier
            .fillMaxSize()
            .clickable(enabled = isClickable, onClick = onClick),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        DownloadButtonIcon(buttonState, buttonType)

        downloadPercent?.let {
            Text(
                text = it,
                color = PremierTheme.colorScheme.text,
                style = PremierTheme.typography.body3
            )
        }
    }
}
