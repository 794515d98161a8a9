/*
 * Draws a fixed-size tile that centers a round, tinted arrow icon above a localized caption, with
 * a 12dp gap between them. Tapping anywhere on the tile calls the caller's onClick.
 */
package one.premier.handheld.presentationlayer.compose.organisms.showcases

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
import gpm.tnt_premier.R
import one.premier.composeatomic.atomicdesign.atoms.other.AtomSpace
import one.premier.composeatomic.mobile.texts.AtomTextParagraph
import one.premier.composeatomic.theme.PremierTheme

@Composable
fun ShowcasesWatchAllButtonMolecule(
    size: DpSize,
    onClick: () -> Unit,
) {
    // The size(size) call comes before fillMaxSize, so the tile takes exactly the given DpSize and
    // fillMaxSize cannot grow it further. Because clickable is applied to the whole column, taps
    // on the empty space count too, not just taps on the icon or text.
    Column(
        modifier = Modifier
            .size(size)
            .fillMaxSize()
            .clickable(onClick = onClick),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Clipping before the background paints the active color as a 36dp circle behind the
        // arrow. The null contentDescription leaves the icon decorative, so the caption text is
        // what names the action.
        Icon(
            painter = painterResource(R.drawable.ic_watch_all_arrow),
            contentDescription = null,
            modifier = Modifier
                .size(36.dp)
                .clip(CircleShape)
                .background(PremierTheme.colors.colorStateActive),
            tint = PremierTheme.colors.colorIconContrast,
        )
        AtomSpace(12.dp)
        AtomTextParagraph(
            text = stringResource(R.string.caption_app_watch_all),
        )
    }
}
