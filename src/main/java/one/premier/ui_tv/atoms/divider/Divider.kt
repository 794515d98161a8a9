/*
 * Draws a thin line: Divider picks a helper by orientation, and each helper sizes a Spacer to the
 * full available length on one axis and the token thickness on the other, then fills it with the
 * theme border color in a rounded shape.
 */
package one.premier.ui_tv.atoms.divider

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import one.premier.ui_core.atoms.Rounding

@Composable
fun Divider(
    type: DividerProperties.Type,
    modifier: Modifier = Modifier,
) {
    val tokens = DividerTokens
    val colors = DividerColors

    // The caller's modifier is passed through first, so its layout modifiers apply outside the
    // helper's own sizing.
    when(type) {
        DividerProperties.Type.VERTICAL -> VerticalDivider(modifier, tokens, colors)
        DividerProperties.Type.HORIZONTAL -> HorizontalDivider(modifier, tokens, colors)
    }
}

@Composable
private fun HorizontalDivider(
    modifier: Modifier,
    tokens: DividerTokens,
    colors: DividerColors
) {
    // Background comes last, so it paints only the full-width, THICKNESS-tall box left after the
    // caller's modifiers.
    Spacer(
        modifier = modifier
            .fillMaxWidth()
            .height(tokens.THICKNESS)
            .background(
                color = colors.color(),
                shape = RoundedCornerShape(Rounding.XS4)
            )
    )
}

@Composable
private fun VerticalDivider(
    modifier: Modifier,
    tokens: DividerTokens,
    colors: DividerColors
) {
    Spacer(
        modifier = modifier
            .fillMaxHeight()
            .width(tokens.THICKNESS)
            .background(
                color = colors.color(),
                shape = RoundedCornerShape(Rounding.XS4)
            )
    )
}
