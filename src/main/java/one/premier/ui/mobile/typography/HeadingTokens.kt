/*
 * Defines heading text styles copied from getDefaultTextStyle(), overriding size, weight and line
 * height; they run from 64sp down to 14sp and are built once when the object is first accessed.
 */
package one.premier.ui.mobile.typography

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Header text style tokens.
 */
object HeadingTokens {
    /**
     * Line height is about 1.2 times the size: 64sp text on 77sp lines, and likewise 48sp on 58sp
     * for titleM.
     */
    val titleL: TextStyle = getDefaultTextStyle().copy(
        fontSize = 64.sp,
        fontWeight = FontWeight.W500,
        lineHeight = 77.sp
    )

    /**
     * Same size and line height as titleL; only the weight drops to W300.
     */
    val titleLLight: TextStyle = getDefaultTextStyle().copy(
        fontSize = 64.sp,
        fontWeight = FontWeight.W300,
        lineHeight = 77.sp
    )

    val titleM: TextStyle = getDefaultTextStyle().copy(
        fontSize = 48.sp,
        fontWeight = FontWeight.W500,
        lineHeight = 58.sp
    )

    val title: TextStyle = getDefaultTextStyle().copy(
        fontSize = 30.sp,
        fontWeight = FontWeight.W500,
        lineHeight = 36.sp
    )

    val h1: TextStyle = getDefaultTextStyle().copy(
        fontSize = 26.sp,
        fontWeight = FontWeight.W500,
        lineHeight = 32.sp
    )

    val h2: TextStyle = getDefaultTextStyle().copy(
        fontSize = 22.sp,
        fontWeight = FontWeight.W500,
        lineHeight = 28.sp
    )

    val h3: TextStyle = getDefaultTextStyle().copy(
        fontSize = 18.sp,
        fontWeight = FontWeight.W500,
        lineHeight = 24.sp
    )

    /**
     * From h4 down the weight rises to W600, and h5 keeps h4's 20sp line height on smaller 14sp
     * text.
     */
    val h4: TextStyle = getDefaultTextStyle().copy(
        fontSize = 16.sp,
        fontWeight = FontWeight.W600,
        lineHeight = 20.sp
    )

    val h5: TextStyle = getDefaultTextStyle().copy(
        fontSize = 14.sp,
        fontWeight = FontWeight.W600,
        lineHeight = 20.sp
    )
}
