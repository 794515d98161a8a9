package one.premier.resources.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.annotation.ColorInt
import androidx.annotation.FontRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import kotlin.math.roundToInt

/**
 * Переводит значение из px в dp
 */
fun Context.pxToDp(valuePx: Float): Float =
    valuePx / resources.displayMetrics.density

/**
 * Переводит значение из dp в px
 */
fun Context.dpToPx(valueDp: Float): Int =
    TypedValue
        .applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            valueDp,
            resources.displayMetrics
        )
        .roundToInt()

/**
 * Возвращает значение ресурса в формате dp
 */
fun Context.getDimenDp(@androidx.annotation.DimenRes dimenId: Int): Float {
    // getDimension has already multiplied by density, so dividing gives dp back. For example, 48
    // px at density 2 gives 24 dp.
    val sizePx: Float = resources.getDimension(dimenId)

    return pxToDp(sizePx)
}

/**
 * Возвращает значение ресурса в формате px
 */
fun Context.getDimen(@androidx.annotation.DimenRes dimenId: Int): Float {
    return resources.getDimension(dimenId)
}

/**
 * Возвращает значение целочисленного ресурса в формате px
 */
fun Context.getIntDimen(@androidx.annotation.DimenRes dimenId: Int): Int {
    // Unlike getDimen, this rounds to whole pixels and keeps any nonzero size at least 1 px.
    return resources.getDimensionPixelSize(dimenId)
}

/**
 * Возвращает значение ресурса цвета
 */
@ColorInt
fun Context.getResColor(@androidx.annotation.ColorRes resId: Int): Int {
    return ContextCompat.getColor(this, resId)
}

/**
 * Возвращает drawable ресурса
 */
@SuppressLint("UseRequireDrawableLoadingForDrawables")
fun Context.getResDrawable(@androidx.annotation.DrawableRes id: Int): Drawable {
    // checkNotNull turns a null result into an IllegalStateException, so callers get a non-null
    // Drawable.
    return checkNotNull(ContextCompat.getDrawable(this, id))
}

/**
 * Возвращает шрифт ресурса
 */
fun Context.getFont(@FontRes fontId: Int): Typeface {
    // A null font throws here instead of being returned.
    return checkNotNull(ResourcesCompat.getFont(this, fontId))
}
