/*
 * Renders a compact live-status label: an 8 dp animated GIF followed by short text on a rounded,
 * coloured background. A single Row applies clip, background and padding in that order. The colour
 * is therefore cut to the shape and also fills the padding around the content.
 */
package one.premier.composeatomic.tv.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import gpm.tnt_premier.uikit.R

import one.premier.composeatomic.atomicdesign.atoms.images.GifImageAtom
import one.premier.composeatomic.theme.PremierTheme
import one.premier.composeatomic.tv.uilib2.typography.BadgeS

@Preview
@Composable
fun AtomOnLiveBadge(
    modifier: Modifier = Modifier,
    text: String = stringResource(R.string.tv_label_on_live),
    backgroundColor: Color = PremierTheme.colors.colorError,
    textColor: Color = PremierTheme.colors.colorText,
    shape: Shape = RoundedCornerShape(4.dp)
) {
    Row(
        modifier = modifier
            .clip(shape = shape)
            .background(backgroundColor)
            .padding(horizontal = 4.dp, vertical = 2.dp),
        horizontalArrangement = Arrangement.spacedBy(3.dp),
        verticalAlignment = Alignment.Top
    ) {
        // spacedBy(3.dp) puts a 3 dp gap between the GIF and the text. Alignment.Top aligns both
        // to the top instead of centring them.
        GifImageAtom(
            Modifier.size(8.dp),
            R.drawable.on_live
        )
        BadgeS(text, color = textColor)
    }
}
