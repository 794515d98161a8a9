/*
 * Defines a Rubik font family with four faces at weights 400 to 700 and one text style per weight.
 * Each style requests exactly one of the registered weights, so Compose resolves it to that face.
 * All four styles share one line-height setting.
 */
package one.premier.ui_core.tokens.typography

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle

import one.premier.fonts.R

private val regularFont = Font(R.font.rubik_regular, weight = FontWeight.W400)
private val mediumFont = Font(R.font.rubik_medium, weight = FontWeight.W500)
private val semiBoldFont = Font(R.font.rubik_semi_bold, weight = FontWeight.W600)
private val boldFont = Font(R.font.rubik_bold, weight = FontWeight.W700)


val rubikFontFamily = FontFamily(
    regularFont,
    mediumFont,
    semiBoldFont,
    boldFont
)

/**
 * Centers text vertically within its line height and keeps the extra spacing above the first line
 * and below the last line.
 */
private val style = LineHeightStyle.Default.copy(
    alignment = LineHeightStyle.Alignment.Center,
    trim = LineHeightStyle.Trim.None
)

val boldTextStyle = TextStyle.Default.copy(
    fontWeight = FontWeight.W700,
    fontFamily = rubikFontFamily,
    lineHeightStyle = style
)

val semiBoldTextStyle = TextStyle.Default.copy(
    fontWeight = FontWeight.W600,
    fontFamily = rubikFontFamily,
    lineHeightStyle = style
)

val mediumTextStyle = TextStyle.Default.copy(
    fontWeight = FontWeight.W500,
    fontFamily = rubikFontFamily,
    lineHeightStyle = style
)

val regularTextStyle = TextStyle.Default.copy(
    fontWeight = FontWeight.W400,
    fontFamily = rubikFontFamily,
    lineHeightStyle = style
)
