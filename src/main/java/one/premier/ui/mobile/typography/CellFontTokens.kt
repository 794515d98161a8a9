/*
 * Defines two regular-weight (W400) cell text styles copied from getDefaultTextStyle(), differing
 * only in size and line height.
 */
package one.premier.ui.mobile.typography

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Cell text style tokens.
 */
object CellFontTokens {
    val cell: TextStyle = getDefaultTextStyle().copy(
        fontSize = 16.sp,
        fontWeight = FontWeight.W400,
        lineHeight = 24.sp
    )

    /**
     * 24sp text on 28sp lines, 8sp larger than cell.
     */
    val subTitleCell: TextStyle = getDefaultTextStyle().copy(
        fontSize = 24.sp,
        fontWeight = FontWeight.W400,
        lineHeight = 28.sp
    )
}
