/*
 * Reads a pixel dimension, an integer resource, or a color resolved from the current theme.
 */
package gpm.tnt_premier.uikit

import android.content.Context
import android.util.TypedValue

import androidx.annotation.AttrRes

fun Context.dimen(dimenRes: Int): Int =
    this.resources.getDimensionPixelSize(dimenRes)

fun Context.int(intRes: Int): Int =
    this.resources.getInteger(intRes)

fun Context.themeColor(@AttrRes attrRes: Int): Int {
    val typedValue = TypedValue()
    // An attribute missing from the theme leaves data at 0.
    theme.resolveAttribute(attrRes, typedValue, true)
    return typedValue.data
}
