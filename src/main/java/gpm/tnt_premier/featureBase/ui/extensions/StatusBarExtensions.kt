package gpm.tnt_premier.featureBase.ui.extensions

import android.app.Activity
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.fragment.app.Fragment

/**
 * Paints the status bar of this activity's window with [color].
 */
@Suppress("DEPRECATION")
fun Activity.setStatusBarColor(@ColorInt color: Int) {
    window.statusBarColor = color
}

/**
 * Paints the status bar of the fragment's activity; does nothing while detached.
 */
fun Fragment.setStatusBarColor(@ColorInt color: Int) {
    activity?.setStatusBarColor(color)
}

/**
 * Paints the status bar of the fragment's activity with a colour resource.
 */
fun Fragment.setStatusBarColorRes(@ColorRes colorRes: Int) {
    activity?.let { it.setStatusBarColor(it.color(colorRes)) }
}
