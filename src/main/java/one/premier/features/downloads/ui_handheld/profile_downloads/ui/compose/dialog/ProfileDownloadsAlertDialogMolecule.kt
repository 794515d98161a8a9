package one.premier.features.downloads.ui_handheld.profile_downloads.ui.compose.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import one.premier.Icons
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.entity.dialog.ProfileDownloadsAlertDialogContent
import one.premier.icons.modal3d.Alert
import one.premier.icons.modal3d.Modal3D
import one.premier.ui_core.atoms.Padding
import one.premier.ui_core.atoms.text.Text
import one.premier.ui_mobile.molecules.button.Button
import one.premier.ui_mobile.molecules.button.ButtonProperties
import one.premier.ui_mobile.theme.PremierTheme

/**
 * The alert icon, the title, an optional subtitle, the positive button and an optional ghost
 * negative button, all centred in a column at most 430dp wide. Tablets get 360dp wide buttons,
 * phones full-width ones.
 */
@Composable
internal fun ProfileDownloadsAlertDialogMolecule(
    isTablet: Boolean,
    content: ProfileDownloadsAlertDialogContent,
    onPositiveClick: () -> Unit,
    onNegativeClick: () -> Unit,
) {
    val buttonModifier = if (isTablet) Modifier.width(360.dp) else Modifier.fillMaxWidth()
    Column(
        modifier = Modifier
            .wrapContentSize()
            .widthIn(max = 430.dp)
            .padding(start = Padding.x8, end = Padding.x8, bottom = Padding.x10),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            imageVector = Icons.Modal3D.Alert,
            contentDescription = null,
            modifier = Modifier
                .size(64.dp)
                .padding(top = Padding.x8),
        )
        Text(
            text = stringResource(content.title),
            style = PremierTheme.typography.heading2,
            color = PremierTheme.colorScheme.text,
            modifier = Modifier.padding(top = Padding.x12),
            textAlign = TextAlign.Center,
        )
        // A null subtitle draws nothing.
        content.subtitle?.let { subtitle ->
            Text(
                text = stringResource(subtitle),
                style = PremierTheme.typography.body1,
                color = PremierTheme.colorScheme.textSecondary,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Padding.x16),
                textAlign = TextAlign.Center,
            )
        }
        Button(
            modifier = buttonModifier.padding(top = Padding.x16, bottom = Padding.x6),
            text = stringResource(content.positiveButtonText),
            size = ButtonProperties.Size.L,
            onClick = onPositiveClick,
        )
        // The negative button is optional; a null text omits it.
        content.negativeButtonText?.let { negativeButtonText ->
            Button(
                modifier = buttonModifier,
                text = stringResource(negativeButtonText),
                type = ButtonProperties.Type.Ghost,
                size = ButtonProperties.Size.L,
                onClick = onNegativeClick,
            )
        }
    }
}
