/*
 * Draws a download button's 24 dp icon: a status image, with an optional circular progress ring
 * behind it. DownloadButtonIcon picks the tint from the status, using the error color for any
 * Error. From the status and button type it decides whether a ring appears and how full it is.
 * When a ring is shown, it shrinks the image from 24 dp to 16 dp so the image sits inside the
 * ring. CircularProgressIcon draws a full background ring and then a progress arc over it, both
 * starting at twelve o'clock.
 */
package one.premier.features.downloads.ui_handheld.shared.ui.compose.buttons

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import one.premier.features.downloads.ui_handheld.shared.ui.entity.DownloadButtonStatus
import one.premier.features.downloads.ui_handheld.shared.ui.entity.DownloadButtonUiState
import one.premier.features.downloads.ui_handheld.shared.ui.entity.DownloadButtonVisibilityState
import one.premier.ui_mobile.theme.PremierTheme

@Composable
fun CircularProgressIcon(marginNormalized: Float, progressColor: Color) {
    // Read in the composable body so the draw lambda below only captures a plain Color value.
    val backgroundColor = PremierTheme.colorScheme.stateFocus
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Canvas(modifier = Modifier.fillMaxSize()) {
            // Full background ring, then the progress arc on top of it
            val strokeWidth = 2.dp.toPx()
            // A stroke is centred on its path, so the arc is inset by half the width and shrunk by
            // the full width to stay inside the canvas; for a 24 dp box and a 2 dp stroke, the arc
            // bounds are 22 dp square starting at 1 dp.
            val inset = strokeWidth / 2
            val arcSize = Size(size.width - strokeWidth, size.height - strokeWidth)
            drawArc(
                color = backgroundColor,
                startAngle = -90f,
                sweepAngle = 360f,
                useCenter = false,
                topLeft = Offset(inset, inset),
                size = arcSize,
                style = Stroke(width = strokeWidth)
            )
            // marginNormalized is used as a 0..1 fraction starting at -90°, the top; for example,
            // 0.25 sweeps 90° clockwise to three o'clock.
            drawArc(
                color = progressColor,
                startAngle = -90f,
                sweepAngle = 360f * marginNormalized,
                useCenter = false,
                topLeft = Offset(inset, inset),
                size = arcSize,
                style = Stroke(width = strokeWidth)
            )
        }
    }
}

@Composable
internal fun DownloadButtonIcon(
    buttonState: DownloadButtonUiState,
    buttonType: DownloadButtonType,
) {
    Box(modifier = Modifier.size(24.dp), contentAlignment = Alignment.Center) {
        // Box is inline, so this returns from DownloadButtonIcon itself after the empty 24 dp box
        // is already emitted, and the hidden icon keeps its space.
        if (buttonState.visibilityState == DownloadButtonVisibilityState.Hidden) return

        val downloadStatus = buttonState.downloadStatus

        val tintColor = when (downloadStatus) {
            is DownloadButtonStatus.Error -> PremierTheme.colorScheme.error
            else -> PremierTheme.colorScheme.controlPrimary
        }

        // A null value means no ring. Queued shows an empty ring. The three listed errors keep the
        // last progress except in the DOWNLOAD_LIST type. Every other status, including other
        // errors, gets no ring.
        val progressControlValue = when (downloadStatus) {
            is DownloadButtonStatus.Queued -> 0F
            is DownloadButtonStatus.Paused,
            is DownloadButtonStatus.InProgress -> buttonState.normalizedPercent
            is DownloadButtonStatus.Error.NoNetworkError,
            is DownloadButtonStatus.Error.NotEnoughStorageError,
            is DownloadButtonStatus.Error.CannotDownloadOnMobileNetwork -> {
                if (buttonType == DownloadButtonType.DOWNLOAD_LIST) null else buttonState.normalizedPercent
            }
            else -> null
        }

        progressControlValue?.let { CircularProgressIcon(it, tintColor) }

        // A null result means only the ring, if any, is drawn.
        val iconRes = downloadStatus.getDownloadListItemIconRes(buttonType)

        if (iconRes != null) {
            Image(
                modifier = Modifier.size(
                    when {
                        // 16 dp leaves room inside the 2 dp ring drawn around the 24 dp box.
                        progressControlValue != null -> 16.dp
                        else -> 24.dp
                    }
                ),
                imageVector = iconRes,
                contentDescription = null,
                contentScale = ContentScale.Fit
            )
        }
    }
}
