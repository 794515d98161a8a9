package valvovia

import android.content.Context

import com.google.android.material.appbar.AppBarLayout

import gpm.premier.component.presentationlayer.misc.isLandscape

import one.premier.handheld.presentationlayer.components.ContentCardComponent

class ContentCardOffsetListener(val card: ContentCardComponent) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(layout: AppBarLayout, verticalOffset: Int) {
        // 0 when expanded, 1 when fully collapsed: verticalOffset -300 over range 300 gives 1.0. A
        // zero range gives NaN or infinity, never 1.
        val offset = (-verticalOffset).toFloat() / layout.totalScrollRange
        if (card.fragment.isAdded) {
            val context: Context = card.fragment.requireContext()
            // Tooltips are shown once the app bar is fully collapsed in landscape
            if (context.isLandscape() && offset == 1.0f) {
                card.tooltipController.showPendingTooltips()
            }
        }
    }
}
