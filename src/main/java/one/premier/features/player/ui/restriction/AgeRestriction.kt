/*
 * Renders an age rating as white caption text inside a thin white rounded outline. Modifier order
 * sets the layout: first a 1dp outer inset, then the outline drawn around the remaining area, then
 * 10dp horizontal and 4dp vertical padding between the outline and the text.
 */
package one.premier.features.player.ui.restriction

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import one.premier.ui_mobile.atoms.text.Text
import one.premier.ui_mobile.theme.PremierTheme

@Composable
internal fun AgeRestriction(
    age: String,
    fontSize: TextUnit = 14.sp,
    modifier: Modifier = Modifier,
) {
    // Read during composition so the drawing lambda can convert the dp corner radius and stroke
    // width to pixels.
    val density = LocalDensity.current
    Text(
        text = age,
        modifier = modifier
            .padding(1.dp)
            // Frame drawn behind the age label
            .drawBehind {
                // A stroke is centred on the rectangle's edge, so half of the 1dp line lies
                // outside the inset area; the outer 1dp padding leaves room for it.
                drawRoundRect(
                    color = Color.White,
                    cornerRadius = CornerRadius(with(density) { 4.dp.toPx() }),
                    style = Stroke(width = with(density) { 1.dp.toPx() }),
                )
            }
            .padding(horizontal = 10.dp, vertical = 4.dp),
        color = Color.White,
        style = PremierTheme.legacyTypography.caption.copy(fontSize = fontSize),
    )
}
