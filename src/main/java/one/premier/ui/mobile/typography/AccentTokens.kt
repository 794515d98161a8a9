/*
 * Defines accent text styles, each copied from getDefaultTextStyle() with only size, weight and
 * line height overridden; every other attribute comes from that default, and all are built once
 * when the object is first accessed.
 */
package one.premier.ui.mobile.typography

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Accent text style tokens.
 */
object AccentTokens {
    val accentXXL: TextStyle = getDefaultTextStyle().copy(
        fontSize = 36.sp,
        fontWeight = FontWeight.W600,
        lineHeight = 50.sp
    )

    /**
     * Line height is only 2sp above the 24sp size, much tighter than the 50sp lines on 36sp text
     * above.
     */
    val accentXL: TextStyle = getDefaultTextStyle().copy(
        fontSize = 24.sp,
        fontWeight = FontWeight.W500,
        lineHeight = 26.sp
    )

    val accentL: TextStyle = getDefaultTextStyle().copy(
        fontSize = 16.sp,
        fontWeight = FontWeight.W600,
        lineHeight = 24.sp
    )

    val accentM: TextStyle = getDefaultTextStyle().copy(
        fontSize = 14.sp,
        fontWeight = FontWeight.W600,
        lineHeight = 20.sp
    )

    val accentS: TextStyle = getDefaultTextStyle().copy(
        fontSize = 12.sp,
        fontWeight = FontWeight.W500,
        lineHeight = 16.sp
    )
}
