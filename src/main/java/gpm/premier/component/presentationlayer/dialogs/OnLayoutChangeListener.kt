/*
 * Layout listener that keeps a bottom sheet's peek height in step with the dialog view, using the
 * given dp value or a 512 dp default.
 */
package gpm.premier.component.presentationlayer.dialogs

import android.view.View
import android.widget.FrameLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior

import one.premier.resources.utils.dpToPx

// Limits the bottom sheet's peek height to the view's bottom on each layout change.
class OnLayoutChangeListener(
    private val peekHeightDp: Float? = null,
    private val behavior: BottomSheetBehavior<FrameLayout>,
) : View.OnLayoutChangeListener {
    companion object {
        private const val DEFAULT_PEEK_HEIGHT_DP = 512f
    }

    override fun onLayoutChange(
        view: View?, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
    ) {
        view ?: return
        val peekHeightPx = view.context.dpToPx(peekHeightDp ?: DEFAULT_PEEK_HEIGHT_DP)
        // Picks the smaller value: a converted peek of 1024 with bottom 800 gives 800, and with
        // bottom 1500 gives 1024.
        behavior.peekHeight = if (bottom > peekHeightPx) peekHeightPx else bottom
    }
}
