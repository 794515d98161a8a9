package one.premier.uikit

import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources

/**
 * Puts [drawableRes] on the left of the text, scaled to a square of [sizeRes]; the
 * other compound drawables stay as they are.
 */
fun TextView.leftDrawable(@DrawableRes drawableRes: Int, @DimenRes sizeRes: Int) {
    val size = resources.getDimensionPixelSize(sizeRes)
    val drawable = AppCompatResources.getDrawable(context, drawableRes)?.apply { setBounds(0, 0, size, size) }
    val (_, top, right, bottom) = compoundDrawables
    setCompoundDrawables(drawable, top, right, bottom)
}
