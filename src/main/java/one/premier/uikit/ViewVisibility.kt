package one.premier.uikit

import android.graphics.Rect
import android.view.View

/**
 * True when the view is shown and at least [percent] percent of its area is on screen (not
 * clipped by its parents or the window). A view with no size, or not shown, is not visible.
 */
fun View.isVisibleMoreThan(percent: Int): Boolean {
    if (!isShown || width <= 0 || height <= 0) return false
    val visibleRect = Rect()
    if (!getGlobalVisibleRect(visibleRect)) return false
    val visibleArea = visibleRect.width().toLong() * visibleRect.height()
    val totalArea = width.toLong() * height
    return visibleArea * 100 >= totalArea * percent
}
