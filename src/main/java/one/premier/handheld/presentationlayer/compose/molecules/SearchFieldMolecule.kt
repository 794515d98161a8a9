/*
 * Draws a tappable search bar that only looks like a field: a rounded box on the secondary
 * background holds a search icon and hint text in one vertically centred row, and tapping anywhere
 * in the box calls onClick. Nothing here accepts typed text.
 */
package one.premier.handheld.presentationlayer.compose.molecules

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import gpm.tnt_premier.R

import common.ui.ModifierCornerExt

import one.premier.composeatomic.mobile.texts.AtomTextBodyL
import one.premier.composeatomic.theme.PremierTheme

@Composable
fun SearchFieldMolecule(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {

    // The caller's modifier goes first, so its size and placement wrap the styled area. Padding
    // comes after clickable, so the 14 dp vertical inset still counts as tap area.
    Box(
        modifier = modifier
            .let { ModifierCornerExt.roundCorners(it, 16) }
            .background(color = PremierTheme.colors.colorBgSecondary)
            .clickable {
                onClick()
            }
            .padding(vertical = 14.dp, horizontal = 0.dp)
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon's own 10 dp horizontal padding also sets the gap before the hint text.
            Image(
                painter = painterResource(R.drawable.ic_search),
                contentDescription = "",
                modifier = Modifier
                    .padding(horizontal = 10.dp, vertical = 0.dp)
            )
            AtomTextBodyL(
                text = stringResource(R.string.search_field_hint),
                color = PremierTheme.colors.colorTextTertiary
            )
        }
    }
}
