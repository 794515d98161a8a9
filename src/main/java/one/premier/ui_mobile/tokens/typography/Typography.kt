/*
 * Bundles the heading, body, caption, control and badge text styles into one value, with each
 * style defaulting to its matching token style.
 */
package one.premier.ui_mobile.tokens.typography

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle

@Immutable
data class Typography(
    val heading1: TextStyle = HeadingTokens.heading1,
    val heading2: TextStyle = HeadingTokens.heading2,
    val heading3: TextStyle = HeadingTokens.heading3,
    val heading4: TextStyle = HeadingTokens.heading4,
    val body1: TextStyle = BodyTokens.body1,
    val body2: TextStyle = BodyTokens.body2,
    val body3: TextStyle = BodyTokens.body3,
    val body4: TextStyle = BodyTokens.body4,
    val caption1: TextStyle = CaptionTokens.caption1,
    val caption2: TextStyle = CaptionTokens.caption2,
    val caption3: TextStyle = CaptionTokens.caption3,
    val caption4: TextStyle = CaptionTokens.caption4,
    val control1: TextStyle = ControlTokens.control1,
    val control2: TextStyle = ControlTokens.control2,
    val control3: TextStyle = ControlTokens.control3,
    val badge1: TextStyle = BadgeTokens.badge1,
    val badge2: TextStyle = BadgeTokens.badge2,
)
