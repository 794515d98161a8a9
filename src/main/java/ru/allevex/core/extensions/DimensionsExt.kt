package ru.allevex.core.extensions

import android.content.Context
import android.util.TypedValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/**
 * Pixels per dp. Int.toDp and Float.toDp divide by it, so they read the receiver as pixels: 100 at
 * density 2.0 gives 50.dp.
 */
@get:Composable
@get:ReadOnlyComposable
val density
    get() = LocalDensity.current.density

/**
 * User font size multiplier. TextUnit.toDp scales by it: 16.sp at fontScale 1.5 gives 24.dp, so
 * TextUnit.toPx at density 2.0 gives 48.
 */
@get:Composable
@get:ReadOnlyComposable
val fontScale
    get() = LocalDensity.current.fontScale


/**
 *  ----------------------------------------------
 *  Int dimens to Dp dimens
 *  ---------------------------------------------- */
@get:Composable
@get:ReadOnlyComposable
inline val Int.toDp get() = (this / density).dp


/**
 *  ----------------------------------------------
 *  Float dimens to Dp dimens
 *  ---------------------------------------------- */
@get:Composable
@get:ReadOnlyComposable
inline val Float.toDp get() = (this / density).dp


/**
 *  ----------------------------------------------
 *  TextUnit dimens (SP) to Dp dimens
 *  ---------------------------------------------- */
@get:Composable
@get:ReadOnlyComposable
inline val TextUnit.toDp get() = (value * fontScale).dp


/**
 *  ----------------------------------------------
 *  Float dp to Px
 *  ---------------------------------------------- */
@get:Composable
@get:ReadOnlyComposable
inline val Float.toPx get() = this * density


/**
 *  ----------------------------------------------
 *  Round Float dp to Px
 *  ---------------------------------------------- */
@get:Composable
@get:ReadOnlyComposable
inline val Float.roundToPx get() = (this * density).roundToInt()


/**
 *  ----------------------------------------------
 *  TextUnit dp (SP) to Px
 *  ---------------------------------------------- */
@get:Composable
@get:ReadOnlyComposable
inline val TextUnit.toPx get() = toDp.value.toPx


/**
 *  ----------------------------------------------
 *  Round TextUnit (SP) to Px
 *  ---------------------------------------------- */
@get:Composable
@get:ReadOnlyComposable
inline val TextUnit.roundToPx get() = toDp.value.roundToPx


/**
 *  ----------------------------------------------
 *  Float dp to px
 *  ---------------------------------------------- */
fun Float.dpToPx(
    context: Context,
): Float {
    // Usable outside composition, from any Context. Multiplies by the display density: 10f at
    // density 3.0 gives 30f.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this,
        context.resources.displayMetrics,
    )
}


/**
 *  ----------------------------------------------
 *  Float sp to px
 *  ---------------------------------------------- */
fun Float.spToPx(
    context: Context,
): Float {
    // Unlike dpToPx, this also applies the user's font scale setting.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        this,
        context.resources.displayMetrics,
    )
}
