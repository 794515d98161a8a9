/*
 * Wraps each of four bundled font files in its own single-font FontFamily for use in text styles;
 * the Rubik and SF Pro Text resources come from two different R classes.
 */
@file:JvmName("FontsKt")

package one.premier.composeatomic.theme.resources

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily

val rubikLight = FontFamily(
    Font(
        resId = one.premier.fonts.R.font.rubik_light,
    )
)

val rubikMedium = FontFamily(
    Font(
        resId = one.premier.fonts.R.font.rubik_medium,
    )
)

val sfProTextRegular = FontFamily(
    Font(
        resId = gpm.tnt_premier.uikit.R.font.sf_pro_text_regular
    )
)

val sfProTextMedium = FontFamily(
    Font(
        resId = gpm.tnt_premier.uikit.R.font.sf_pro_text_medium
    )
)
