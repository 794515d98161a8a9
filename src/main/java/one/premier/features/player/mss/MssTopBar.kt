/*
 * Draws the dialog's header row, with a title on one side and a close button on the other, spaced
 * apart and centred vertically. The caller supplies the modifier and the close callback, and
 * isSmallScreen decides whether the row also scrolls horizontally.
 */
package one.premier.features.player.mss

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import one.premier.Icons
import one.premier.composeatomic.modifiers.conditional
import one.premier.features.player.R
import one.premier.features.player.controls.DialogCloseButton
import one.premier.icons.general.General
import one.premier.icons.general.x.XBigClose
import one.premier.ui_mobile.atoms.text.Text
import one.premier.ui_mobile.theme.PremierTheme

@Composable
internal fun TopBar(
    modifier: Modifier,
    isSmallScreen: Boolean,
    onClose: () -> Unit
) {
    // The scroll state is remembered on every composition, even when scrolling is off, so the
    // order of remember calls stays the same whichever value isSmallScreen has.
    val scrollState = rememberScrollState()
    // The horizontalScroll block is passed to conditional with isSmallScreen as its condition, so
    // scrolling only applies to small screens.
    Row(
        modifier = modifier.conditional(isSmallScreen) { this@conditional.horizontalScroll(scrollState) },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.player_mss_title),
            style = PremierTheme.typography.heading3
        )

        // The lambda wraps onClose, so a click calls the caller's callback with no arguments.
        DialogCloseButton(
            imageVector = Icons.General.XBigClose,
            onClick = { onClose() }
        )
    }
}
