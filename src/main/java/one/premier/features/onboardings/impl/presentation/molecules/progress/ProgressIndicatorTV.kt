/*
 * TV counterpart of the mobile indicator: lays out an optional one-line label and a progress bar
 * in a single vertically centered row spaced by SPACE_TV, styled with the TV theme and its legacy
 * h5 typography.
 */
package one.premier.features.onboardings.impl.presentation.molecules.progress

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import one.premier.ui_tv.atoms.text.Text
import one.premier.ui_tv.theme.PremierTheme

@Composable
internal fun ProgressIndicatorTV(
    text: String?,
    showProgress: Boolean = true,
    progressValue: () -> Float,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(ProgressIndicatorTokens.SPACE_TV),
    ) {
        // Null or empty text omits the label, so the row holds only the bar, or nothing when
        // showProgress is false.
        if (text?.isNotEmpty() == true) {
            Text(
                text = text,
                color = PremierTheme.colorScheme.text,
                maxLines = ProgressIndicatorTokens.MAX_LINES,
                style = PremierTheme.legacyTypography.h5,
            )
        }
        if (showProgress) {
            Progress(
                progress = progressValue(),
                isFixedWidth = true,
                width = ProgressIndicatorTokens.LINE_WIDTH_TV
            )
        }
    }
}
