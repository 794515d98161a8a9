// Stand-in for the view, colour and resource extension functions of the ru.evtatia.sdk.gui UI SDK
// (an outside library that no registry serves and the tree lacks); only the ones its widgets call.
package ru.evtatia.sdk.gui.utils.extensions

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.os.Build
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.annotation.StyleableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.DrawableCompat

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

@set:JvmName("updateVisibility")
var View.isVisible: Boolean
    get() = visibility == View.VISIBLE
    set(value) {
        visibility = if (value) View.VISIBLE else View.GONE
    }

fun View.setVisible(visible: Boolean) {
    isVisible = visible
}

/** Shows the text, or hides the view when there is none. */
fun TextView.setTextAndVisibility(value: CharSequence?) {
    text = value
    isVisible = !value.isNullOrEmpty()
}

/** The colour that the context's theme gives for attr. */
@ColorInt
fun Context.getThemedColor(@AttrRes attr: Int): Int {
    val a = obtainStyledAttributes(intArrayOf(attr))
    try {
        return a.getColor(0, Color.TRANSPARENT)
    } finally {
        a.recycle()
    }
}

/** The drawable a styleable attribute names, loaded through AppCompat so vector drawables work. */
fun TypedArray.getStyleableDrawable(context: Context, @StyleableRes index: Int): Drawable? {
    val resId = getResourceId(index, 0)
    return if (resId != 0) AppCompatResources.getDrawable(context, resId) else getDrawable(index)
}

fun View.getDimensionPixelOffset(@DimenRes id: Int): Int = resources.getDimensionPixelOffset(id)

fun Drawable.tint(@ColorInt color: Int) {
    DrawableCompat.setTint(mutate(), color)
}

fun supportLollipop(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP

/** The colour with its alpha set to percent (0..100) of full opacity. */
@ColorInt
fun Int.withAlphaPercent(percent: Int): Int = ColorUtils.setAlphaComponent(this, 255 * percent / 100)

/** Draws a touch ripple of rippleColor over the view's content. */
fun FrameLayout.applyRippleEffect(@ColorInt rippleColor: Int) {
    isClickable = true
    foreground = RippleDrawable(ColorStateList.valueOf(rippleColor), null, ColorDrawable(Color.WHITE))
}

fun FrameLayout.applyAppCompatRippleEffect(@ColorInt rippleColor: Int) {
    applyRippleEffect(rippleColor)
}
