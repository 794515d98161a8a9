/*
 * Draws small rounded label badges: one with text only and one with an icon before the text. Each
 * badge clips its container to the given shape before filling the background. This keeps the
 * colour inside the rounded corners; if the order were reversed, the square corners would be
 * painted too. Inner padding sits inside that background, so the badge grows with its content.
 */
package one.premier.composeatomic.tv.widgets

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import one.premier.composeatomic.atomicdesign.atoms.other.AtomSpace
import one.premier.composeatomic.theme.PremierTheme
import one.premier.composeatomic.tv.texts.AtomTextBadge
import one.premier.composeatomic.tv.uilib2.typography.H5

@Preview
@Composable
fun AtomBadge(
    modifier: Modifier = Modifier,
    text: String = "7.4",
    backgroundColor: Color = PremierTheme.colors.colorBgBadge,
    textColor: Color = PremierTheme.colors.colorText,
    shape: Shape = RoundedCornerShape(4.dp),
    padding: PaddingValues = PaddingValues(horizontal = 6.dp, vertical = 2.dp)
) {
    // The padding goes on the text and not on the Box, so the background spreads around the padded
    // text and the badge's width follows the text length.
    Box(
        modifier = modifier
            .clip(shape = shape)
            .background(backgroundColor),
        contentAlignment = Alignment.TopStart
    ) {
        AtomTextBadge(
            text,
            Modifier
                .padding(padding),
            textColor
        )
    }
}

@Composable
fun AtomBadgeWithIcon(
    modifier: Modifier = Modifier,
    text: String = "7.4",
    backgroundColor: Color = PremierTheme.colors.colorBgBadge,
    @DrawableRes icon: Int,
    textColor: Color = Color(0xFFECECEC),

    shape: Shape = RoundedCornerShape(4.dp),

    iconModifier: Modifier = Modifier,
    iconTint: Color = Color(0xFFF9F9F9),

    padding: PaddingValues = PaddingValues(horizontal = 4.dp, vertical = 2.dp)
) {
    Box(
        modifier = modifier
            .clip(shape = shape)
            .wrapContentSize()
            .background(backgroundColor),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier
                .wrapContentSize()
                .padding(padding),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null contentDescription makes the icon decorative for accessibility. iconModifier
            // is chained after wrapContentSize, so callers can still size or offset the icon.
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier
                    .wrapContentSize()
                    .then(iconModifier),
                tint = iconTint
            )

            // Leaves a fixed 4 dp gap between the icon and the text.
            AtomSpace(width = 4.dp)

            // The Row centres the icon and this text vertically, so a tall icon does not push the
            // text to the top.
            H5(
                text = text,
                color = textColor
            )
        }
    }
}
