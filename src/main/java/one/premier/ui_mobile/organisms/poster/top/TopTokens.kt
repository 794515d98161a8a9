/*
 * Holds the size, spacing and colour for the large poster number and builds the two text styles
 * Top draws with. The filled style is a fixed value. The outline style has to be built inside
 * composition because its stroke width depends on the current screen density.
 */
package one.premier.ui_mobile.organisms.poster.top

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import one.premier.ui_core.tokens.color.IconsDarkColorTokens
import one.premier.ui_core.tokens.typography.robotoBoldItalicTextStyle

object TopTokens {
    private val TOP_TEXT_SIZE: TextUnit = 120.sp
    /**
     * Negative spacing draws adjacent digits closer together than the font's normal advance.
     */
    private val TOP_LETTER_SPACING: TextUnit = (-16).sp
    val TOP_TEXT_COLOR: Color = Color(0xFF0F0F10)
    val TOP_TEXT_STYLE = robotoBoldItalicTextStyle.copy(
        color = TOP_TEXT_COLOR,
        fontSize = TOP_TEXT_SIZE,
        letterSpacing = TOP_LETTER_SPACING
    )
    val TOP_OFFSET_X: Dp = (-46).dp
    /**
     * Outline thickness in dp, turned into pixels in buildStrokeTextStyle.
     */
    val TOP_BORDER: Dp = 2.dp

    /**
     * Only reads a composition local and writes no state, so it can be read-only.
     */
    @Composable
    @ReadOnlyComposable
    fun buildStrokeTextStyle(): TextStyle {
        // Stroke takes pixels, so the dp width is converted with the current density; at density
        // 3, 2.dp gives 6f.
        val strokeWidthPx = with(LocalDensity.current) { TOP_BORDER.toPx() }
        // The fill colour gives way to a left-to-right gradient brush, while size and spacing
        // match TOP_TEXT_STYLE so the outline lays out on the same glyph positions.
        return robotoBoldItalicTextStyle.copy(
            brush = Brush.horizontalGradient(
                listOf(
                    IconsDarkColorTokens.iconPrimary,
                    Color.White
                )
            ),
            fontSize = TOP_TEXT_SIZE,
            letterSpacing = TOP_LETTER_SPACING,
            drawStyle = Stroke(width = strokeWidthPx)
        )
    }
}
