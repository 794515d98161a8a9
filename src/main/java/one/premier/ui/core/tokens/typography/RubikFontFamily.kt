/*
 * Builds a single Compose FontFamily from four bundled Rubik font resources, each tagged with its
 * weight from W300 to W600. Text styles that use this family then select the matching file through
 * their FontWeight.
 */
package one.premier.ui.core.tokens.typography

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import one.premier.ui.core.R

private val rubikLight = Font(
    resId = R.font.rubik_light,
    weight = FontWeight.W300,
)

private val rubikRegular = Font(
    resId = R.font.rubik_regular,
    weight = FontWeight.W400,
)

private val rubikMedium = Font(
    resId = R.font.rubik_medium,
    weight = FontWeight.W500,
)

private val rubikSemiBold = Font(
    resId = R.font.rubik_semi_bold,
    weight = FontWeight.W600,
)

val rubikFontFamily: FontFamily =
    FontFamily(rubikLight, rubikRegular, rubikMedium, rubikSemiBold)
