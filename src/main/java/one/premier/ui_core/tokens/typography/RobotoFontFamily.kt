/*
 * Defines a Roboto font family holding one black italic face at weight 900, and a text style that
 * selects that face with text centered in its line height and no trimming.
 */
package one.premier.ui_core.tokens.typography

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle

import one.premier.fonts.R

private val blackItalicFont = Font(R.font.roboto_black_italic, weight = FontWeight.W900)

val robotoFontFamily = FontFamily(
    blackItalicFont
)

val robotoBoldItalicTextStyle = TextStyle.Default.copy(
    fontWeight = FontWeight.W900,
    fontFamily = robotoFontFamily,
    lineHeightStyle = LineHeightStyle.Default.copy(
        alignment = LineHeightStyle.Alignment.Center,
        trim = LineHeightStyle.Trim.None
    ),
)
