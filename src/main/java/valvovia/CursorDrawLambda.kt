/*
 * Builds a draw modifier that paints the wrapped content, then draws one character centred on top.
 * When enabled it draws '|', and when disabled it draws cursorChar. The glyph is measured on every
 * draw pass and coloured with an alpha taken from tokens.charAlpha.
 */
package valvovia

import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.style.TextAlign
import one.premier.ui_mobile.molecules.input.NumericInputTokens

internal class CursorDrawLambda(
    private val enabled: Boolean,
    private val measurer: TextMeasurer,
    private val cursorChar: Char,
    private val style: TextStyle,
    private val color: Color,
    private val tokens: NumericInputTokens,
    private val cursorAlpha: State<Float>,
) {
    operator fun invoke(it: Modifier): Modifier {
        return it.drawWithContent {
            drawContent()
            // An enabled cursor is skipped while cursorAlpha is at or below 0.01, and a disabled
            // one is drawn whatever that value is.
            if ((enabled && cursorAlpha.value > 0.01) || !enabled) {
                val char = if (!enabled) cursorChar else '|'
                val cursorStyle: TextStyle = style.copy(textAlign = TextAlign.Center)
                val characterLayout = measurer.measure(char.toString(), style = cursorStyle)
                val alpha = tokens.charAlpha(cursorChar, cursorAlpha.value)
                // This centres the glyph: a 40-wide box with a 10-wide glyph gives x = 15, and the
                // height is worked out the same way.
                drawText(
                    textLayoutResult = characterLayout,
                    color = color.copy(alpha = alpha),
                    topLeft = Offset(
                        (size.width - characterLayout.size.width) / 2,
                        (size.height - characterLayout.size.height) / 2
                    )
                )
            }
        }
    }
}
