/*
 * Shows a modal dialog whose content is a centred column: an alert image, a title, a centred
 * subtitle and two full-width buttons, all text read from string resources. The positive button
 * calls onConfirm. The ghost-style negative button and every dismiss request of the dialog call
 * onDismiss, so callers handle cancelling in one place. Neither callback hides the dialog by
 * itself; it stays on screen for as long as the caller keeps composing it.
 */
package one.premier.features.player.settings

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import one.premier.Icons
import one.premier.composeatomic.atomicdesign.atoms.other.AtomSpace
import one.premier.features.player.R
import one.premier.icons.modal3d.Alert
import one.premier.icons.modal3d.Modal3D
import one.premier.ui_mobile.atoms.text.Text
import one.premier.ui_mobile.molecules.button.Button
import one.premier.ui_mobile.molecules.button.ButtonProperties
import one.premier.ui_mobile.theme.PremierTheme

@Composable
fun QualityWarningDialog(
    modifier: Modifier = Modifier,
    onConfirm: () -> Unit = {},
    onDismiss: () -> Unit = {},
) {
    // Back press and outside taps go to onDismiss, the same path as the negative button.
    Dialog(onDismissRequest = { onDismiss() }) {
        // The modifier parameter is applied to this Column inside the dialog window, not to
        // Dialog, so a caller's size or padding shapes only the content.
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A null contentDescription makes accessibility services skip the image, so the title
            // text carries the meaning.
            Image(
                imageVector = Icons.Modal3D.Alert,
                contentDescription = null,
                modifier = Modifier.size(60.dp),
            )
            // The spacers fix the vertical rhythm: 24 dp under the 60 dp image, 8 dp between title
            // and subtitle, 20 dp before the first button and 16 dp between the buttons.
            AtomSpace(height = 24.dp)
            Text(
                text = stringResource(R.string.player_quality_warning_title),
                style = PremierTheme.legacyTypography.h2,
            )
            AtomSpace(height = 8.dp)
            Text(
                text = stringResource(R.string.player_quality_warning_subtitle),
                textAlign = TextAlign.Center,
                style = PremierTheme.legacyTypography.paragraph,
            )
            AtomSpace(height = 20.dp)
            // onConfirm is passed straight through, so pressing this button does not also run
            // onDismiss.
            Button(
                text = stringResource(R.string.player_quality_warning_positive_button),
                modifier = Modifier.fillMaxWidth(),
                onClick = onConfirm,
            )
            AtomSpace(height = 16.dp)
            Button(
                text = stringResource(R.string.player_quality_warning_negative_button),
                modifier = Modifier.fillMaxWidth(),
                type = ButtonProperties.Type.Ghost,
                onClick = onDismiss,
            )
        }
    }
}
