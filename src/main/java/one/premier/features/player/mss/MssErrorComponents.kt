package one.premier.features.player.mss

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import one.premier.Icons
import one.premier.features.player.R
import one.premier.icons.general.General
import one.premier.icons.general.errorCircleLine
import one.premier.ui_mobile.atoms.text.Text
import one.premier.ui_mobile.molecules.button.Button
import one.premier.ui_mobile.molecules.button.ButtonProperties
import one.premier.ui_mobile.theme.PremierTheme

/**
 * The pieces of [MssErrorLayout]: an icon, the error text and a retry button, each smaller when
 * [isCompact].
 */
@Composable
internal fun ErrorIcon(isCompact: Boolean) {
    Icon(
        imageVector = Icons.General.errorCircleLine,
        contentDescription = null,
        tint = PremierTheme.colorScheme.iconPrimary,
        modifier = Modifier.size(if (isCompact) 32.dp else 48.dp),
    )
}

@Composable
internal fun ErrorMessage(isCompact: Boolean) {
    Text(
        text = stringResource(R.string.player_mss_error_message),
        modifier = Modifier.padding(vertical = if (isCompact) 8.dp else 16.dp, horizontal = 16.dp),
        textAlign = TextAlign.Center,
        style = if (isCompact) PremierTheme.typography.body2 else PremierTheme.typography.body1,
    )
}

@Composable
internal fun RetryButton(isCompact: Boolean, onRetryClicked: () -> Unit) {
    Button(
        text = stringResource(R.string.player_mss_retry_button_title),
        size = if (isCompact) ButtonProperties.Size.S else ButtonProperties.Size.M,
        onClick = onRetryClicked,
    )
}
