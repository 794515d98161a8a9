/*
 * Renders a disclaimer as small caption text on a filled background with a coloured vertical bar
 * along its start edge. The background and bar are drawn before any padding is applied, so both
 * cover the full modifier area. The 2dp vertical padding, 9dp start padding and 2dp end padding
 * then place the text inside that area.
 */
package one.premier.features.player.ui.restriction

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import one.premier.ui_core.theme.ColoredTheme
import one.premier.ui_mobile.atoms.text.Text
import one.premier.ui_mobile.theme.PremierTheme

@Composable
internal fun DisclaimerRestriction(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = ColoredTheme.colorScheme.iconPrimary,
    backgroundColor: Color = Color.Black,
    textColor: Color = Color.White,
    fontSize: TextUnit = 10.sp,
    lineHeight: TextUnit = 14.sp,
) {
    // Captured from composition so the 3dp bar width can be converted to pixels inside the draw
    // lambda.
    val density = LocalDensity.current
    // With visible overflow, text that does not fit is still drawn past the layout bounds instead
    // of being cut off.
    Text(
        text = text,
        modifier = modifier
            // Background with an accent bar on the leading edge
            .drawBehind {
                drawRect(color = backgroundColor)
                // The bar starts at x = 0 and spans the full height; at 3dp wide it leaves 9 − 3 =
                // 6dp of background between the bar and the text.
                drawRect(
                    color = color,
                    size = Size(width = with(density) { 3.dp.toPx() }, height = size.height),
                )
            }
            .padding(vertical = 2.dp)
            .padding(start = 9.dp, end = 2.dp),
        color = textColor,
        overflow = TextOverflow.Visible,
        style = PremierTheme.legacyTypography.caption.copy(fontSize = fontSize, lineHeight = lineHeight),
    )
}
