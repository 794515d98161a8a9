/*
 * Groups the Compose text styles for item rows, a swipe-to-delete label, a processing view and
 * medium buttons into one immutable value. Each style is a constructor property with a default, so
 * it takes part in data-class equality, toString and copy. The two settings styles in the body are
 * derived aliases rather than stored properties, so they follow whatever item styles an instance
 * holds.
 */
package gpm.tnt_premier.handheld.presentationlayer.components.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

import gpm.tnt_premier.handheld.presentationlayer.components.theme.resources.colorsPremier
import gpm.tnt_premier.handheld.presentationlayer.components.theme.resources.dimensionsPremier
import gpm.tnt_premier.handheld.presentationlayer.components.theme.resources.LightColorPalette
import gpm.tnt_premier.handheld.presentationlayer.components.theme.resources.rubikMedium
import gpm.tnt_premier.handheld.presentationlayer.components.theme.resources.sfProTextMedium
import gpm.tnt_premier.handheld.presentationlayer.components.theme.resources.sfProTextRegular

/**
 * Defaults are read from colorsPremier, dimensionsPremier and LightColorPalette when an instance
 * is built; use copy() to override single styles. In textDeleteSwipe the unnamed first argument is
 * TextStyle's color. textBtnMediumStyle sets no color, so its color stays unspecified and must
 * come from the caller's context.
 */
data class PremierTypography(
    val textItemMediumTitleLargeLight: TextStyle = TextStyle(
        color = colorsPremier.textGrayLight,
        fontSize = dimensionsPremier.textSizeItemTitleLarge,
        fontFamily = rubikMedium,
    ),
    val textItemRegularTitleLight: TextStyle = TextStyle(
        color = colorsPremier.textGrayLight,
        fontSize = dimensionsPremier.textSizeItemTitle,
        fontFamily = sfProTextRegular
    ),
    val textItemRegularSubtitleDark: TextStyle = TextStyle(
        color = colorsPremier.textGrayDark,
        fontSize = dimensionsPremier.textSizeItemTitle,
        fontFamily = sfProTextRegular
    ),
    val textDeleteSwipe: TextStyle = TextStyle(
        LightColorPalette.primary,
        fontSize = dimensionsPremier.textSizeDeleteSwipe,
        fontWeight = FontWeight.Bold
    ),
    val textItemRegularTitleDark: TextStyle = TextStyle(
        color = colorsPremier.textGraySecondary,
        fontSize = dimensionsPremier.textSizeItemTitle,
        fontFamily = sfProTextRegular
    ),
    val textItemMediumTitleLight: TextStyle = TextStyle(
        color = colorsPremier.textGrayLight,
        fontSize = dimensionsPremier.textSizeItemTitle,
        fontFamily = sfProTextMedium,
    ),
    val textProcessingView: TextStyle = TextStyle(
        color = colorsPremier.textGrayDark,
        fontSize = dimensionsPremier.textSizeProcessingViewTitle,
        fontFamily = rubikMedium,
    ),
    val textBtnMediumStyle: TextStyle = TextStyle(
        fontSize = dimensionsPremier.texSizeMedium,
        fontFamily = rubikMedium,
    ),
) {
    // Computed on every read rather than stored, so it is left out of equals, hashCode, toString
    // and copy, and copy cannot set it directly; an instance made with
    // copy(textItemRegularTitleLight = x) returns x here too.
    val textSettingsItem: TextStyle get() = textItemRegularTitleLight
    // Follows textItemRegularTitleDark, whose default color is textGraySecondary rather than
    // textGrayDark, so replacing that style through copy also restyles this one.
    val textSettingsItemDark: TextStyle get() = textItemRegularTitleDark

}
