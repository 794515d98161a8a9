/*
 * Reads styled attributes from a TypedArray into Compose values such as fonts, weights, sizes,
 * colors and resource ids. Each reader wraps an androidx "OrThrow" getter in a try block, passes
 * any Throwable to the optional onError callback and returns null. The non-null variants run the
 * nullable reader and fall back to defValue with the elvis operator. Dimensions arrive in pixels
 * and are divided by screen density. getTextUnitOrNull alone drops errors without reporting them.
 */
package one.premier.composeatomic.atomicdesign.helpers

import android.content.res.TypedArray
import androidx.annotation.StyleableRes
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.res.getDimensionOrThrow
import androidx.core.content.res.getFloatOrThrow
import androidx.core.content.res.getIntegerOrThrow
import androidx.core.content.res.getResourceIdOrThrow
import androidx.core.content.res.getStringOrThrow

fun TypedArray.getFontFamilyOrNull(
    @StyleableRes res: Int,
    onError: (Throwable) -> Unit = { },
): FontFamily? {
    return try {
        // A missing attribute throws here; a present resource id becomes a single-font family.
        FontFamily(Font(getResourceIdOrThrow(res)))
    } catch (error: Throwable) {
        onError(error)
        null
    }
}

fun TypedArray.getFontWeight(
    @StyleableRes res: Int,
    defValue: FontWeight,
    onError: (Throwable) -> Unit = { },
): FontWeight {
    // Any failure falls back to defValue.
    return try {
        // The integer is used directly as the weight, so 700 gives a bold weight; a value
        // FontWeight rejects throws and is caught below.
        FontWeight(getIntegerOrThrow(res))
    } catch (error: Throwable) {
        onError(error)
        defValue
    }
}

/**
 * When getSpOrNull fails, onError has already run before defValue is returned.
 */
@Suppress("SameParameterValue")
fun TypedArray.getSp(
    @StyleableRes res: Int,
    defValue: TextUnit,
    onError: (Throwable) -> Unit = { },
): TextUnit = getSpOrNull(res, onError) ?: defValue

// Converts the dimension from pixels back to sp using the display density and font scale
fun TypedArray.getSpOrNull(
    @StyleableRes res: Int,
    onError: (Throwable) -> Unit = { },
): TextUnit? {
    // Example: a 32 px dimension at density 2.0 and font scale 1.0 becomes 16.sp.
    val density = resources.displayMetrics.density * resources.configuration.fontScale
    return try {
        (getDimensionOrThrow(res) / density).sp
    } catch (error: Throwable) {
        onError(error)
        null
    }
}

fun TypedArray.getDp(
    @StyleableRes res: Int,
    defValue: Dp,
    onError: (Throwable) -> Unit = { },
): Dp = getDpOrNull(res, onError) ?: defValue

// Converts the dimension from pixels back to dp using the display density
fun TypedArray.getDpOrNull(
    @StyleableRes res: Int,
    onError: (Throwable) -> Unit = { },
): Dp? {
    val density = resources.displayMetrics.density
    // Example: 48 px at density 3.0 becomes 16.dp; unlike getSpOrNull, font scale is not applied.
    return try {
        (getDimensionOrThrow(res) / density).dp
    } catch (error: Throwable) {
        onError(error)
        null
    }
}

fun TypedArray.getResourceIdOrNull(
    @StyleableRes res: Int,
    onError: (Throwable) -> Unit = { },
): Int? {
    // A missing or non-resource attribute throws, which is reported and yields null.
    return try {
        getResourceIdOrThrow(res)
    } catch (error: Throwable) {
        onError(error)
        null
    }
}

@Suppress("SameParameterValue")
fun TypedArray.getColor(
    @StyleableRes res: Int,
    defValue: Color,
    onError: (Throwable) -> Unit = { },
): Color = getColorOrNull(res, onError) ?: defValue

fun TypedArray.getColorOrNull(
    @StyleableRes res: Int,
    onError: (Throwable) -> Unit = { },
): Color? {
    return try {
        // The attribute is read as text and parsed, so it must be a color string such as "#RRGGBB"
        // or "#AARRGGBB"; any other text makes parseColor throw, giving null.
        Color(android.graphics.Color.parseColor(getStringOrThrow(res)))
    } catch (error: Throwable) {
        onError(error)
        null
    }
}

fun TypedArray.getTextUnitOrNull(
    @StyleableRes res: Int,
): TextUnit? {
    return try {
        // The float is taken as sp unchanged, with no density or font-scale conversion, and no
        // error is reported.
        getFloatOrThrow(res).sp
    } catch (error: Throwable) {
        null
    }
}
