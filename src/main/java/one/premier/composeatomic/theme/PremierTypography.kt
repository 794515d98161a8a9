/*
 * Holds the theme's named text styles as an immutable data class, with each default built from the
 * shared color, dimension and font resources. Every constructor parameter has a default, so
 * callers can build it with no arguments and override single styles by name or through copy. The
 * two body properties at the end store nothing and return existing styles.
 */
package one.premier.composeatomic.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import one.premier.composeatomic.theme.resources.colorsPremier
import one.premier.composeatomic.theme.resources.dimensionsPremier
import one.premier.composeatomic.theme.resources.lightColorPalette
import one.premier.composeatomic.theme.resources.rubikLight
import one.premier.composeatomic.theme.resources.rubikMedium
import one.premier.composeatomic.theme.resources.sfProTextMedium
import one.premier.composeatomic.theme.resources.sfProTextRegular

/**
 * Defaults are evaluated on each constructor call that omits the argument. equals, hashCode and
 * copy cover only these ten parameters. inputTextField sets no color, so its color stays
 * unspecified until a merged style or the surrounding text supplies one. textDeleteSwipe sets no
 * font family and takes its color from lightColorPalette.
 */
data class PremierTypography(
    val textItemMediumTitleLargeLight: TextStyle = TextStyle(
        color = colorsPremier.colorText,
        fontSize = dimensionsPremier.textSizeItemTitleLarge,
        fontFamily = rubikMedium
    ),
    val textItemRegularTitleLight: TextStyle = TextStyle(
        color = colorsPremier.colorText,
        fontSize = dimensionsPremier.textSizeItemTitle,
        fontFamily = sfProTextRegular
    ),
    val textItemRegularSubtitleDark: TextStyle = TextStyle(
        color = colorsPremier.colorTextTertiary,
        fontSize = dimensionsPremier.textSizeItemTitle,
        fontFamily = sfProTextRegular
    ),
    val textDeleteSwipe: TextStyle = TextStyle(
        color = lightColorPalette.primary,
        fontSize = dimensionsPremier.textSizeDeleteSwipe,
        fontWeight = FontWeight.Bold
    ),
    val textItemRegularTitleDark: TextStyle = TextStyle(
        color = colorsPremier.colorTextTertiary,
        fontSize = dimensionsPremier.textSizeItemTitle,
        fontFamily = sfProTextRegular
    ),
    val textItemMediumTitleLight: TextStyle = TextStyle(
        color = colorsPremier.colorText,
        fontSize = dimensionsPremier.textSizeItemTitle,
        fontFamily = sfProTextMedium
    ),
    val textProcessingView: TextStyle = TextStyle(
        color = colorsPremier.colorText,
        fontSize = dimensionsPremier.textSizeProcessingViewTitle,
        fontFamily = sfProTextMedium
    ),
    val textBtnMediumStyle: TextStyle = TextStyle(
        color = colorsPremier.colorTextTertiary,
        fontSize = dimensionsPremier.texSizeMedium,
        fontFamily = rubikMedium
    ),
    val textAuthByCodeTextField: TextStyle = TextStyle(
        color = colorsPremier.colorText,
        fontSize = dimensionsPremier.texSizeMedium,
        fontFamily = rubikMedium
    ),
    val inputTextField: TextStyle = TextStyle(
        fontSize = dimensionsPremier.texSizeMedium,
        fontFamily = rubikLight,
        lineHeight = dimensionsPremier.inputTextLineHeight
    )
) {
    // Aliases of existing styles, not part of the constructor
    val textSettingsItem: TextStyle
        get() = textItemRegularTitleLight

    // Like textSettingsItem, this getter reads the current instance's field. After
    // copy(textItemRegularTitleDark = x), it returns x.
    val textSettingsItemDark: TextStyle
        get() = textItemRegularTitleDark
}
