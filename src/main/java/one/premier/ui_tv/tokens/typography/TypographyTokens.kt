package one.premier.ui_tv.tokens.typography

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import one.premier.ui_core.tokens.typography.boldTextStyle
import one.premier.ui_core.tokens.typography.mediumTextStyle
import one.premier.ui_core.tokens.typography.regularTextStyle
import one.premier.ui_core.tokens.typography.semiBoldTextStyle

/** Headings of the TV design system (TV sizes sit on the scale of the legacy TV tokens), largest first. */
object HeadingTokens {
    val heading1: TextStyle = semiBoldTextStyle.copy(fontSize = 27.sp, lineHeight = 32.sp)
    val heading2: TextStyle = semiBoldTextStyle.copy(fontSize = 21.sp, lineHeight = 26.sp)
    val heading3: TextStyle = semiBoldTextStyle.copy(fontSize = 18.sp, lineHeight = 22.sp)
    val heading4: TextStyle = semiBoldTextStyle.copy(fontSize = 15.sp, lineHeight = 18.sp)
}

/** Running text, largest first. */
object BodyTokens {
    val body1: TextStyle = regularTextStyle.copy(fontSize = 15.sp, lineHeight = 20.sp)
    val body2: TextStyle = regularTextStyle.copy(fontSize = 12.sp, lineHeight = 16.sp)
    val body3: TextStyle = regularTextStyle.copy(fontSize = 11.sp, lineHeight = 14.sp)
    val body4: TextStyle = regularTextStyle.copy(fontSize = 10.sp, lineHeight = 13.sp)
}

/** Short captions and labels, largest first. */
object CaptionTokens {
    val caption1: TextStyle = mediumTextStyle.copy(fontSize = 12.sp, lineHeight = 16.sp)
    val caption2: TextStyle = mediumTextStyle.copy(fontSize = 10.sp, lineHeight = 13.sp)
    val caption3: TextStyle = mediumTextStyle.copy(fontSize = 9.sp, lineHeight = 12.sp)
    val caption4: TextStyle = mediumTextStyle.copy(fontSize = 8.sp, lineHeight = 10.sp)
}

/** Text of buttons and other controls, largest first. */
object ControlTokens {
    val control1: TextStyle = mediumTextStyle.copy(fontSize = 15.sp, lineHeight = 18.sp)
    val control2: TextStyle = mediumTextStyle.copy(fontSize = 12.sp, lineHeight = 16.sp)
}

/** Text of badges, largest first. */
object BadgeTokens {
    val badge1: TextStyle = boldTextStyle.copy(fontSize = 10.sp, lineHeight = 12.sp)
    val badge2: TextStyle = boldTextStyle.copy(fontSize = 8.sp, lineHeight = 10.sp)
}
