/*
 * Draws a tappable watch-all tile, with a round arrow icon above a caption, centred in an area of
 * the size the caller passes and calling onClick when tapped anywhere in it.
 */
package one.premier.feature.showcases.ui.mobile.rows

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

import gpm.tnt_premier.uikit.R

import one.premier.composeatomic.atomicdesign.atoms.other.AtomSpace
import one.premier.composeatomic.mobile.texts.AtomTextParagraph
import one.premier.composeatomic.theme.PremierTheme

@Composable
internal fun ShowcasesWatchAllButtonMolecule(
    size: DpSize,
    onClick: () -> Unit,
) {
    // size fixes the tile to the caller's DpSize before fillMaxSize runs, so fillMaxSize only
    // fills that same area; clickable then covers the whole sized tile.
    Column(
        modifier = Modifier
            .size(size)
            .fillMaxSize()
            .clickable(onClick = onClick),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Clipping before the background makes the active-state colour fill a 36 dp disc behind
        // the tinted arrow; with no content description, the caption is the only text.
        Icon(
            modifier = Modifier
                .size(36.dp)
                .clip(CircleShape)
                .background(color = PremierTheme.colors.colorStateActive),
            painter = painterResource(R.drawable.ic_watch_all_arrow),
            contentDescription = null,
            tint = PremierTheme.colors.colorIconContrast,
        )
        AtomSpace(12.dp)
        AtomTextParagraph(text = stringResource(R.string.caption_app_watch_all))
    }
}
