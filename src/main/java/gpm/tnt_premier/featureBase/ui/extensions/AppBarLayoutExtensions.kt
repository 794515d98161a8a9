package gpm.tnt_premier.featureBase.ui.extensions

import android.view.View
import com.google.android.material.appbar.AppBarLayout

/**
 * Makes the view's size follow the app bar's collapse: fully expanded it is width * widthFactor by
 * height * heightFactor, fully collapsed it is width by height (the size given, as in the layout),
 * and in between it changes linearly with the offset. The listener is returned so the caller can
 * remove it from the app bar.
 */
fun AppBarLayout.syncViewSize(
    view: View,
    height: Int,
    width: Int,
    widthFactor: Float,
    heightFactor: Float,
): AppBarLayout.OnOffsetChangedListener {
    val listener = AppBarLayout.OnOffsetChangedListener { appBar, verticalOffset ->
        val range = appBar.totalScrollRange
        // 0 when fully expanded, 1 when fully collapsed.
        val collapsed = if (range == 0) 0f else -verticalOffset.toFloat() / range
        val newWidth = (width * (widthFactor + (1f - widthFactor) * collapsed)).toInt()
        val newHeight = (height * (heightFactor + (1f - heightFactor) * collapsed)).toInt()
        val params = view.layoutParams ?: return@OnOffsetChangedListener
        if (params.width == newWidth && params.height == newHeight) return@OnOffsetChangedListener
        params.width = newWidth
        params.height = newHeight
        view.layoutParams = params
    }
    addOnOffsetChangedListener(listener)
    return listener
}
