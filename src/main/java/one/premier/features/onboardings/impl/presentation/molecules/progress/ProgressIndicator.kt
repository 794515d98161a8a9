/*
 * Draws an optional single-line heading above or beside a progress bar on mobile, choosing the
 * layout from the device screen configuration. Tablets get a vertically centered row with a
 * fixed-width bar. Phones get a horizontally centered column. Both layouts delegate to
 * ProgressBarContent, which reads progressValue only when the bar is shown.
 */
package one.premier.features.onboardings.impl.presentation.molecules.progress

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import one.premier.ui_core.localcomposition.LocalDeviceScreenConfiguration
import one.premier.ui_mobile.atoms.text.Text
import one.premier.ui_mobile.theme.PremierTheme

@Composable
fun ProgressIndicatorMobile(
    text: String?,
    showProgress: Boolean = true,
    progressValue: () -> Float = { 0f },
) {
    val isTablet = LocalDeviceScreenConfiguration.current.isTablet

    if (isTablet) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(ProgressIndicatorTokens.SPACE_R720),
        ) {
            ProgressBarContent(true, text, showProgress, progressValue)
        }
    } else {
        // An empty but non-null text stretches the column to full width. Null or non-empty text
        // sizes the column to its widest child, for example the heading line.
        val modifier = if (text?.isEmpty() == true) {
            Modifier.fillMaxWidth()
        } else {
            Modifier.width(IntrinsicSize.Max)
        }

        Column(
            modifier = modifier,
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(ProgressIndicatorTokens.SPACE_R360)
        ) {
            ProgressBarContent(false, text, showProgress, progressValue)
        }
    }
}


@Composable
internal fun ProgressBarContent(
    isTablet: Boolean,
    text: String?,
    showProgress: Boolean,
    progressValue: () -> Float,
) {
    // Null and empty text both skip the heading, leaving only the bar, or nothing if showProgress
    // is false.
    if (text?.isNotEmpty() == true) {
        Text(
            text = text,
            color = PremierTheme.colorScheme.text,
            maxLines = ProgressIndicatorTokens.MAX_LINES,
            style = PremierTheme.typography.heading4,
        )
    }
    if (showProgress) {
        // The width is always 120.dp here. isFixedWidth follows the tablet flag, so phones pass
        // false.
        Progress(
            progress = progressValue(),
            isFixedWidth = isTablet,
            width = ProgressIndicatorTokens.LINE_WIDTH_R720
        )
    }
}
