/*
 * Defines a fixed set of text styles. Each is a copy of defaultTextStyle that overrides only font
 * size, weight and line height, and every style uses weight W400.
 */
package one.premier.ui.mobile.typography

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

object TextTokens {

    /**
     * Sizes do not follow the family names: paragraphXL at 48 sp is larger than bodyXL at 36 sp,
     * and captionXL at 24 sp is larger than paragraph at 16 sp.
     */
    val bodyXL: TextStyle = defaultTextStyle.copy(
        fontSize = 36.sp,
        fontWeight = FontWeight.W400,
        lineHeight = 43.sp,
    )

    val bodyL: TextStyle = defaultTextStyle.copy(
        fontSize = 32.sp,
        fontWeight = FontWeight.W400,
        lineHeight = 34.sp,
    )

    /**
     * bodyL and bodyM share a 34 sp line height, so their extra leading differs: 34 − 32 = 2 sp
     * for bodyL and 34 − 28 = 6 sp for bodyM.
     */
    val bodyM: TextStyle = defaultTextStyle.copy(
        fontSize = 28.sp,
        fontWeight = FontWeight.W400,
        lineHeight = 34.sp,
    )

    val paragraphXL: TextStyle = defaultTextStyle.copy(
        fontSize = 48.sp,
        fontWeight = FontWeight.W400,
        lineHeight = 67.sp,
    )

    val paragraphL: TextStyle = defaultTextStyle.copy(
        fontSize = 20.sp,
        fontWeight = FontWeight.W400,
        lineHeight = 28.sp,
    )

    val paragraph: TextStyle = defaultTextStyle.copy(
        fontSize = 16.sp,
        fontWeight = FontWeight.W400,
        lineHeight = 24.sp,
    )

    val body: TextStyle = defaultTextStyle.copy(
        fontSize = 14.sp,
        fontWeight = FontWeight.W400,
        lineHeight = 20.sp,
    )

    val captionXL: TextStyle = defaultTextStyle.copy(
        fontSize = 24.sp,
        fontWeight = FontWeight.W400,
        lineHeight = 34.sp,
    )

    val caption: TextStyle = defaultTextStyle.copy(
        fontSize = 12.sp,
        fontWeight = FontWeight.W400,
        lineHeight = 16.sp,
    )

    /**
     * Line height equals font size here (10 sp), so unlike every other style there is no extra
     * leading.
     */
    val captionXS: TextStyle = defaultTextStyle.copy(
        fontSize = 10.sp,
        fontWeight = FontWeight.W400,
        lineHeight = 10.sp,
    )
}
