/*
 * Shortcut extensions that read integer, boolean, color, dimension, drawable and theme-attribute
 * values from a Context and show toasts.
 */
package gpm.tnt_premier.featureBase.ui.extensions

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.widget.Toast

import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

fun Context.int_(intRes: Int): Int = resources.getInteger(intRes)

fun Context.bool(boolRes: Int): Boolean = resources.getBoolean(boolRes)

fun Context.color(@ColorRes colorId: Int): Int = ContextCompat.getColor(this, colorId)

/**
 * getDimensionPixelSize converts the dimension to whole pixels for the current display, rounding
 * rather than truncating.
 */
fun Context.dimen(dimenRes: Int): Int = resources.getDimensionPixelSize(dimenRes)

fun Context.drawable(@DrawableRes drawableId: Int): Drawable? = ContextCompat.getDrawable(this, drawableId)

/**
 * Resolves a theme attribute such as a color attribute, following references to their final value,
 * and returns the packed data field.
 */
fun Context.themeColor(@AttrRes attrRes: Int): Int {
    val colorAttr = TypedValue()
    // The Boolean result is ignored, so an attribute missing from the theme yields whatever data
    // the fresh TypedValue already holds.
    theme.resolveAttribute(attrRes, colorAttr, true)
    return colorAttr.data
}

fun Context.toast(message: String, isLong: Boolean = false) {
    val duration = if (isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
    Toast.makeText(this, message, duration).show()
}
