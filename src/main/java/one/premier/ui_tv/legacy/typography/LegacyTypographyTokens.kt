package one.premier.ui_tv.legacy.typography

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import one.premier.ui_core.tokens.typography.regularTextStyle

/**
 * TV typography of the first design system, the same sizes, weights and spacing as the text
 * composables of one.premier.composeatomic.tv.uilib2.typography.
 */
private fun legacyStyle(size: Int, lineHeight: Int, weight: FontWeight, letterSpacing: Double = 0.0): TextStyle =
    regularTextStyle.copy(
        fontSize = size.sp,
        lineHeight = lineHeight.sp,
        fontWeight = weight,
        letterSpacing = letterSpacing.sp,
    )

object LegacyHeadingTokens {
    val title: TextStyle = legacyStyle(27, 30, FontWeight.W600)
    val h1: TextStyle = legacyStyle(25, 28, FontWeight.W500)
    val h2: TextStyle = legacyStyle(21, 24, FontWeight.W500)
    val h3: TextStyle = legacyStyle(18, 22, FontWeight.W600, letterSpacing = -0.25)
    val h4: TextStyle = legacyStyle(15, 18, FontWeight.W500)
    val h5: TextStyle = legacyStyle(12, 16, FontWeight.W500)
}

object LegacyTextTokens {
    val paragraph: TextStyle = legacyStyle(15, 18, FontWeight.W400)
    val bodyL: TextStyle = legacyStyle(12, 16, FontWeight.W400)
    val bodyS: TextStyle = legacyStyle(10, 15, FontWeight.W400)
    val captionL: TextStyle = legacyStyle(10, 13, FontWeight.W500, letterSpacing = 0.3)
    val captionS: TextStyle = legacyStyle(10, 13, FontWeight.W400, letterSpacing = 0.3)
    val captionXS: TextStyle = legacyStyle(8, 10, FontWeight.W400, letterSpacing = 0.3)
    val overline: TextStyle = legacyStyle(7, 10, FontWeight.W400)
    val search: TextStyle = legacyStyle(21, 24, FontWeight.W400)
    val badgeL: TextStyle = legacyStyle(8, 10, FontWeight.W500, letterSpacing = 0.3)
    val badgeS: TextStyle = legacyStyle(7, 8, FontWeight.W500, letterSpacing = 0.3)
}

object LegacyAccentTokens {
    val accentXL: TextStyle = legacyStyle(27, 30, FontWeight.W300)
    val accentL: TextStyle = legacyStyle(15, 18, FontWeight.W500)
    val accentM: TextStyle = legacyStyle(10, 15, FontWeight.W500)
    val accentS: TextStyle = legacyStyle(8, 12, FontWeight.W500)
}

object LegacyButtonTokens {
    val button: TextStyle = legacyStyle(15, 18, FontWeight.W500)
}
