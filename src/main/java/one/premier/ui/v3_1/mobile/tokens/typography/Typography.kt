package one.premier.ui.v3_1.mobile.tokens.typography

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle
import one.premier.ui_mobile.tokens.typography.*

/**
 * Immutable lets Compose skip recomposing readers when an equal instance is passed. Every style
 * defaults to its token, so Typography() is the full default set, and named arguments or copy
 * replace single styles.
 */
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
    val control3: TextStyle = ControlTokens.control3
)
