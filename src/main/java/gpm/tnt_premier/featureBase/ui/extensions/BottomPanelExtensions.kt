package gpm.tnt_premier.featureBase.ui.extensions

import android.view.View
import com.google.android.material.appbar.AppBarLayout

/**
 * Slides the bottom panel out as the app bar collapses: fully expanded it rests in place
 * (translationY 0), fully collapsed it is moved down by its own height, and in between it follows
 * the offset linearly. The listener is returned so the caller can remove it from the app bar.
 */
fun AppBarLayout.syncBottomPanel(panel: View): AppBarLayout.OnOffsetChangedListener {
    val listener = AppBarLayout.OnOffsetChangedListener { appBar, verticalOffset ->
        val range = appBar.totalScrollRange
        // 0 when fully expanded, 1 when fully collapsed.
        val collapsed = if (range == 0) 0f else -verticalOffset.toFloat() / range
        panel.translationY = panel.height * collapsed
    }
    addOnOffsetChangedListener(listener)
    return listener
}
