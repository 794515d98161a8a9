/*
 * Renders a centered payment error screen with an alert icon, a title and caption, a primary retry
 * button, an optional ghost exit button and a tappable support footer. Every action is passed in
 * as a callback, so the caller decides what retry, exit and support do, and the composable keeps
 * no state of its own.
 */
package one.premier.handheld.presentationlayer.dialogs.payment.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import one.premier.composeatomic.atomicdesign.atoms.images.AtomImage
import one.premier.composeatomic.atomicdesign.atoms.other.AtomSpace
import one.premier.features.billing.yoocassa.R
import one.premier.ui_mobile.atoms.text.Text
import one.premier.ui_mobile.molecules.button.Button
import one.premier.ui_mobile.molecules.button.ButtonProperties
import one.premier.ui_mobile.theme.PremierTheme

/**
 * A null button text falls back to a string resource, so callers pass null to get the default
 * label; exitButtonText is never read when showExitButton is false.
 */
@Composable
internal fun ErrorOrganism(
    title: String,
    caption: String,
    retryButtonText: String?,
    exitButtonText: String?,
    showExitButton: Boolean,
    retryButtonAction: () -> Unit,
    exitButtonAction: () -> Unit,
    onSupportClick: () -> Unit,
) {
    // Only start, top and end are padded, and the bottom gap comes from the trailing 16.dp spacer
    // inside the column.
    Column(
        modifier = Modifier.padding(
            start = dimensionResource(id = R.dimen.billing_margin_horizontal),
            top = 24.dp,
            end = dimensionResource(id = R.dimen.billing_margin_horizontal),
        ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AtomImage(
            modifier = Modifier.size(76.dp),
            model = gpm.tnt_premier.uikit.R.drawable.ic_alert_cross,
        )
        AtomSpace(height = 20.dp)
        // The title is capped at three lines, while the caption below has no line limit.
        Text(
            text = title,
            textAlign = TextAlign.Center,
            style = PremierTheme.legacyTypography.h1,
            maxLines = 3,
        )
        AtomSpace(height = 12.dp)
        Text(
            text = caption,
            textAlign = TextAlign.Center,
            style = PremierTheme.legacyTypography.paragraph,
            color = PremierTheme.colorScheme.textSecondary,
        )
        AtomSpace(height = 24.dp)
        // The retry button is drawn whatever showExitButton is, and retryButtonText = null shows
        // the action_retry string.
        Button(
            text = retryButtonText ?: stringResource(id = R.string.action_retry),
            modifier = Modifier.fillMaxWidth(),
            onClick = retryButtonAction,
            type = ButtonProperties.Type.Primary,
            state = ButtonProperties.State.Default,
            size = ButtonProperties.Size.M,
        )
        // With showExitButton false, both the 16.dp spacer and the exit button are skipped, so the
        // 32.dp gap before the footer follows the retry button directly.
        if (showExitButton) {
            AtomSpace(height = 16.dp)
            Button(
                text = exitButtonText ?: stringResource(id = gpm.tnt_premier.uikit.R.string.close),
                modifier = Modifier.fillMaxWidth(),
                onClick = exitButtonAction,
                type = ButtonProperties.Type.Ghost,
                state = ButtonProperties.State.Default,
                size = ButtonProperties.Size.M,
            )
        }
        AtomSpace(height = 32.dp)
        // The whole footer text is the click target for onSupportClick, with no separate link span
        // inside it.
        Text(
            text = stringResource(id = R.string.subscription_error_footer),
            modifier = Modifier.clickable(onClick = onSupportClick),
            textAlign = TextAlign.Center,
            style = PremierTheme.typography.caption4,
            color = PremierTheme.colorScheme.textSecondary,
        )
        AtomSpace(height = 16.dp)
    }
}
