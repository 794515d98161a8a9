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
): AppBarLayout.OnOffsetChangedListener = onCollapse { collapsed ->
    val newWidth = (width * (widthFactor + (1f - widthFactor) * collapsed)).toInt()
    val newHeight = (height * (heightFactor + (1f - heightFactor) * collapsed)).toInt()
    val params = view.layoutParams ?: return@onCollapse
    if (params.width == newWidth && params.height == newHeight) return@onCollapse
    params.width = newWidth
    params.height = newHeight
    view.layoutParams = params
}

/**
 * Slides the bottom panel out as the app bar collapses: fully expanded it rests in place
 * (translationY 0), fully collapsed it is moved down by its own height, and in between it follows
 * the offset linearly. The listener is returned so the caller can remove it from the app bar.
 */
fun AppBarLayout.syncBottomPanel(panel: View): AppBarLayout.OnOffsetChangedListener = onCollapse { collapsed ->
    panel.translationY = panel.height * collapsed
}

/**
 * Adds and returns a listener that gets how far the app bar is collapsed: 0 when fully expanded, 1
 * when fully collapsed (0 while the bar cannot scroll).
 */
private fun AppBarLayout.onCollapse(onChange: (collapsed: Float) -> Unit): AppBarLayout.OnOffsetChangedListener {
    val listener = AppBarLayout.OnOffsetChangedListener { appBar, verticalOffset ->
        val range = appBar.totalScrollRange
        onChange(if (range == 0) 0f else -verticalOffset.toFloat() / range)
    }
    addOnOffsetChangedListener(listener)
    return listener
}
