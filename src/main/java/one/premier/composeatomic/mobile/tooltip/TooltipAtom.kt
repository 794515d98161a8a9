/*
 * Draws a dismissible card with a one-line heading over two lines of secondary text, coloured from
 * PremierTheme. A Box puts a close icon in its top-end corner over a Column anchored top-start.
 * The only interaction is a tap on that icon, which calls onClick. The corner radius depends on
 * isSmall.
 */
package one.premier.composeatomic.mobile.tooltip

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import one.premier.composeatomic.R
import one.premier.composeatomic.atomicdesign.atoms.other.AtomSpace
import one.premier.composeatomic.mobile.texts.AtomTextBody
import one.premier.composeatomic.mobile.texts.AtomTextH3
import one.premier.composeatomic.theme.PremierTheme

@Composable
@Preview
fun TooltipAtom(
    modifier: Modifier = Modifier,
    title: String = "title",
    body: String = "body",
    isSmall: Boolean = false,
    onClick: () -> Unit = {}
) {
    // Keyed on isSmall, so the radius is picked again only when that flag changes: true gives
    // 16.dp corners, false gives 20.dp.
    val radius = remember(isSmall) { if (isSmall) 16.dp else 20.dp }
    // Clip comes before background so the fill is cut to the rounded shape; in the reverse order
    // the colour would paint square corners.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clip(RoundedCornerShape(radius))
            .background(PremierTheme.colors.colorBg),
        contentAlignment = Alignment.TopStart
    ) {
        // Because clickable comes before padding, the tap area also covers the 16.dp of top and
        // end padding around the icon.
        Image(
            modifier = Modifier
                .align(alignment = Alignment.TopEnd)
                .clickable(onClick = onClick)
                .padding(top = 16.dp, end = 16.dp),
            painter = painterResource(id = R.drawable.ic_close),
            contentDescription = "",
            colorFilter = ColorFilter.tint(PremierTheme.colors.colorIconSecondary)
        )

        // Inset 24.dp left and right and 20.dp top and bottom; the Box wraps its height, so this
        // padding plus the text sets the card's height.
        Column(
            modifier = Modifier
                .align(alignment = Alignment.TopStart)
                .padding(horizontal = 24.dp, vertical = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title is held to a single line and ends in an ellipsis when too long.
            AtomTextH3(
                text = title,
                color = PremierTheme.colors.colorText,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                textAlign = TextAlign.Start,
            )
            // A 4.dp gap between heading and body.
            AtomSpace(height = 4.dp)
            // The body may wrap to a second line, then is cut with an ellipsis.
            AtomTextBody(
                text = body,
                color = PremierTheme.colors.colorTextSecondary,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                textAlign = TextAlign.Start,
            )
        }
    }
}
