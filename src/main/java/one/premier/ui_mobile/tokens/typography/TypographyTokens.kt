package one.premier.ui_mobile.tokens.typography

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import one.premier.ui_core.tokens.typography.boldTextStyle
import one.premier.ui_core.tokens.typography.mediumTextStyle
import one.premier.ui_core.tokens.typography.regularTextStyle
import one.premier.ui_core.tokens.typography.semiBoldTextStyle

/** Headings of the mobile design system, largest first. */
object HeadingTokens {
    val heading1: TextStyle = semiBoldTextStyle.copy(fontSize = 28.sp, lineHeight = 34.sp)
    val heading2: TextStyle = semiBoldTextStyle.copy(fontSize = 22.sp, lineHeight = 28.sp)
    val heading3: TextStyle = semiBoldTextStyle.copy(fontSize = 18.sp, lineHeight = 24.sp)
    val heading4: TextStyle = semiBoldTextStyle.copy(fontSize = 16.sp, lineHeight = 20.sp)
}

/** Running text, largest first. */
object BodyTokens {
    val body1: TextStyle = regularTextStyle.copy(fontSize = 18.sp, lineHeight = 24.sp)
    val body2: TextStyle = regularTextStyle.copy(fontSize = 16.sp, lineHeight = 22.sp)
    val body3: TextStyle = regularTextStyle.copy(fontSize = 14.sp, lineHeight = 20.sp)
    val body4: TextStyle = regularTextStyle.copy(fontSize = 12.sp, lineHeight = 16.sp)
}

/** Short captions and labels, largest first. */
object CaptionTokens {
    val caption1: TextStyle = mediumTextStyle.copy(fontSize = 14.sp, lineHeight = 18.sp)
    val caption2: TextStyle = mediumTextStyle.copy(fontSize = 12.sp, lineHeight = 16.sp)
    val caption3: TextStyle = mediumTextStyle.copy(fontSize = 11.sp, lineHeight = 14.sp)
    val caption4: TextStyle = mediumTextStyle.copy(fontSize = 10.sp, lineHeight = 12.sp)
}

/** Text of buttons and other controls, largest first. */
object ControlTokens {
    val control1: TextStyle = mediumTextStyle.copy(fontSize = 16.sp, lineHeight = 20.sp)
    val control2: TextStyle = mediumTextStyle.copy(fontSize = 14.sp, lineHeight = 18.sp)
    val control3: TextStyle = mediumTextStyle.copy(fontSize = 12.sp, lineHeight = 16.sp)
}

/** Text of badges, largest first. */
object BadgeTokens {
    val badge1: TextStyle = boldTextStyle.copy(fontSize = 12.sp, lineHeight = 14.sp)
    val badge2: TextStyle = boldTextStyle.copy(fontSize = 10.sp, lineHeight = 12.sp)
}
