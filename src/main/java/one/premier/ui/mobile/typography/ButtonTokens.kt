/*
 * Defines button text styles copied from getDefaultTextStyle(); all four share weight W500 and
 * differ only in size and line height, computed once when the object is first accessed.
 */
package one.premier.ui.mobile.typography

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Button text style tokens.
 */
object ButtonTokens {
    val buttonExtraLarge: TextStyle = getDefaultTextStyle().copy(
        fontSize = 28.sp,
        fontWeight = FontWeight.W500,
        lineHeight = 32.sp
    )

    val buttonLarge: TextStyle = getDefaultTextStyle().copy(
        fontSize = 20.sp,
        fontWeight = FontWeight.W500,
        lineHeight = 24.sp
    )

    val buttonMedium: TextStyle = getDefaultTextStyle().copy(
        fontSize = 16.sp,
        fontWeight = FontWeight.W500,
        lineHeight = 24.sp
    )

    /**
     * Only 2sp more line height than font size, against 8sp for buttonMedium.
     */
    val buttonSmall: TextStyle = getDefaultTextStyle().copy(
        fontSize = 14.sp,
        fontWeight = FontWeight.W500,
        lineHeight = 16.sp
    )
}
