/*
 * Draws one cell of a numeric input. Case 0 wraps a Modifier so that it draws its content and then
 * hands off to a case 1 copy of this class with the same captures. That copy overlays either the
 * entered character or a cursor, centered in the cell. The cursor alpha comes from the supplied
 * function at each draw, so the cursor can fade without rebuilding the modifier.
 */
package valvovia

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText

import one.premier.ui_tv.molecules.input.numeric.NumericInputTokens

// Case 0 wraps the modifier with drawWithContent, any other case draws the centered character or cursor.
internal class NumericInputDrawLambda(val showCursor: Boolean, val cursorAlpha: Function0<Number>, val textMeasurer: TextMeasurer, val character: Char, val textStyle: TextStyle, val tokens: NumericInputTokens, val color: Long, val case: Int): Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(arg: Any?): Any? {
        when (case) {
            0 -> return (arg as Modifier).drawWithContent(NumericInputDrawLambda(showCursor, cursorAlpha, textMeasurer, character, textStyle, tokens, color, 1) as ContentDrawScope.() -> Unit)
            else -> {
                val scope = arg as ContentDrawScope
                scope.drawContent()
                // Text is drawn whenever the cursor is off. While the cursor is on, it is drawn
                // only when the alpha is above 0.01, so a nearly faded cursor is skipped. The
                // alpha is read again below for the colour.
                if (showCursor && cursorAlpha.invoke().toFloat() > 0.01 || !showCursor) {
                    // The cursor is drawn as '|', otherwise the entered character is drawn
                    val text = (if (!showCursor) character else '|').toString()
                    val style = textStyle.copy(textAlign = tokens.TEXT_ALIGN)
                    val textLayoutResult = textMeasurer.measure(text, style)
                    val drawColor: Color
                    if (showCursor) {
                        // The color Long is the packed value of a Compose Color, reinterpreted as
                        // a ULong. The cursor's current alpha replaces that colour's own alpha.
                        drawColor = Color(color.toULong()).copy(alpha = cursorAlpha.invoke().toFloat())
                    }
                    else {
                        drawColor = Color(color.toULong())
                    }
                    // Centers the layout in the cell: a 100 by 60 cell with a 20 by 30 text layout
                    // starts the text at (40, 15).
                    scope.drawText(textLayoutResult, drawColor, Offset((scope.size.width - textLayoutResult.size.width) / 2f, (scope.size.height - textLayoutResult.size.height) / 2f))
                }
                return Unit
            }
        }
    }

}
