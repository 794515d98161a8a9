/*
 * Registers four bundled Rubik font files as one Compose font family at weights 400, 500, 600 and
 * 700, then builds four base text styles on it. Each style's weight matches one registered font.
 */
package one.premier.ui.v3_1.core.tokens.typography

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

import one.premier.ui.v3_1.core.R

private val regularFont = Font(R.font.rubik_regular, FontWeight.W400)
private val mediumFont = Font(R.font.rubik_medium, FontWeight.W500)
private val semiBoldFont = Font(R.font.rubik_semi_bold, FontWeight.W600)
private val boldFont = Font(R.font.rubik_bold, FontWeight.W700)

/**
 * When a style asks for a weight, the family uses the font registered at that weight, so W600
 * resolves to rubik_semi_bold.
 */
val rubikFontFamily = FontFamily(
    regularFont,
    mediumFont,
    semiBoldFont,
    boldFont,
)

/**
 * Copying the default style changes only weight and family, so every other attribute keeps its
 * default value.
 */
val boldTextStyle = TextStyle.Default.copy(
    fontWeight = FontWeight.W700,
    fontFamily = rubikFontFamily,
)

val semiBoldTextStyle = TextStyle.Default.copy(
    fontWeight = FontWeight.W600,
    fontFamily = rubikFontFamily,
)

val mediumTextStyle = TextStyle.Default.copy(
    fontWeight = FontWeight.W500,
    fontFamily = rubikFontFamily,
)

val regularTextStyle = TextStyle.Default.copy(
    fontWeight = FontWeight.W400,
    fontFamily = rubikFontFamily,
)
