/*
 * Turns a TypographyToken into styling in one of two ways: by setting a TextView's typeface, size,
 * letter spacing, variation axes and line height, or by building a Compose TextStyle. Both paths
 * load fontResIdForNewApi.
 */
package ru.allevex.tokens.typography

import android.os.Build
import android.util.TypedValue
import android.widget.TextView
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.toFontFamily
import androidx.core.content.res.ResourcesCompat
import kotlin.math.roundToInt
import ru.allevex.core.extensions.spToPx

/**
 * Extensions applying a [TypographyToken] to a [TextView] or converting it to a Compose [TextStyle].
 */

fun TextView.applyTextStyle(token: TypographyToken) {
    typeface = ResourcesCompat.getFont(context, token.fontResIdForNewApi)
    includeFontPadding = token.includeFontPadding
    //Размер шрифта
    setTextSize(TypedValue.COMPLEX_UNIT_SP, token.fontSize.value)
    //Межбуквенное расстояние 0.02em это 2%
    letterSpacing = if (token.letterSpacing.isEm) token.letterSpacing.value else token.letterSpacing.value / token.fontSize.value
    // Builds a string of quoted axis tags and their values from the token's axes, which is the
    // form fontVariationSettings takes.
    fontVariationSettings = token.axes.toVariationString()
    //Высота строки
    if (Build.VERSION.SDK_INT >= 34) {
        setLineHeight(TypedValue.COMPLEX_UNIT_SP, token.lineHeight.value)
    } else {
        // Older APIs have no setter that takes a unit, so the sp value is converted to pixels and
        // rounded to a whole number.
        lineHeight = token.lineHeight.value.spToPx(context).roundToInt()
    }
}

@OptIn(ExperimentalTextApi::class)
fun TypographyToken.toTextStyle(): TextStyle {
    // The Compose font carries the axis settings itself, while the TextView path sets them on the
    // view.
    val font = Font(resId = fontResIdForNewApi, variationSettings = axes.toFontVariationSettings())
    return TextStyle(
        fontSize = fontSize,
        fontFamily = font.toFontFamily(),
        letterSpacing = letterSpacing,
        lineHeight = lineHeight,
        platformStyle = PlatformTextStyle(includeFontPadding = includeFontPadding)
    )
}
