package one.premier.ui_tv.legacy.typography

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle

/**
 * Человеко-понятные токены типографики.
 */
@Immutable
@Deprecated("По возможности используйте типографику из ДС3.1")
data class LegacyTypography(
    val title: TextStyle = LegacyHeadingTokens.title,
    val h1: TextStyle = LegacyHeadingTokens.h1,
    val h2: TextStyle = LegacyHeadingTokens.h2,
    val h3: TextStyle = LegacyHeadingTokens.h3,
    val h4: TextStyle = LegacyHeadingTokens.h4,
    val h5: TextStyle = LegacyHeadingTokens.h5,
    val paragraph: TextStyle = LegacyTextTokens.paragraph,
    val bodyL: TextStyle = LegacyTextTokens.bodyL,
    val bodyS: TextStyle = LegacyTextTokens.bodyS,
    val captionL: TextStyle = LegacyTextTokens.captionL,
    val captionS: TextStyle = LegacyTextTokens.captionS,
    val captionXS: TextStyle = LegacyTextTokens.captionXS,
    val overline: TextStyle = LegacyTextTokens.overline,
    val search: TextStyle = LegacyTextTokens.search,
    val badgeL: TextStyle = LegacyTextTokens.badgeL,
    val badgeS: TextStyle = LegacyTextTokens.badgeS,
    val accentXL: TextStyle = LegacyAccentTokens.accentXL,
    val accentL: TextStyle = LegacyAccentTokens.accentL,
    val accentM: TextStyle = LegacyAccentTokens.accentM,
    val accentS: TextStyle = LegacyAccentTokens.accentS,
    val button: TextStyle = LegacyButtonTokens.button,
)
