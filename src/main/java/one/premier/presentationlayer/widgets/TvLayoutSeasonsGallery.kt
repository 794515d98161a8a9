/*
 * Links a seasons list and a videos list on TV with the D-pad selection of each
 * DpadAwareRecyclerView. Scroll requests from the parent also move that list's selection, without
 * animation for seasons. Season selections are passed to seasonSelectListener, and releasing focus
 * from the videos list also resets the seasons selection.
 */
package one.premier.presentationlayer.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import extensions.setupRecyclerMargins
import gpm.tnt_premier.uikit.presentationlayer.widgets.DpadAwareRecyclerView
import gpm.tnt_premier.uikit.presentationlayer.widgets.LayoutSeasonsGallery

internal class TvLayoutSeasonsGallery(
    context: Context,
    attrs: AttributeSet?
) : LayoutSeasonsGallery(context, attrs) {

    /**
     * Starts as a no-op; the private setter means only this class can replace it.
     */
    var seasonSelectListener: (position: Int) -> Unit = {}
        private set

    override fun createLayoutManager(): LinearLayoutManager =
        FixFocusLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

    override fun releaseFocus() {
        // Reset only when a video item holds focus, and done before the parent releases focus.
        if (videoRecycler.focusedChild != null) {
            (seasonsRecycler as? DpadAwareRecyclerView)?.resetFocus()
        }
        super.releaseFocus()
    }

    override fun scrollVideosTo(position: Int) {
        // The parent scrolls first, and then the same position gets the D-pad selection.
        super.scrollVideosTo(position)
        (videoRecycler as? DpadAwareRecyclerView)?.selectPosition(
            position
        )
    }

    override fun configureVideoRecycler(marginSizeRes: Int) {
        setupRecyclerMargins(marginSizeRes, videoRecycler)
    }

    override fun scrollSeasonsTo(position: Int) {
        // Passing smooth = false makes the selection jump straight to the season.
        super.scrollSeasonsTo(position)
        (seasonsRecycler as? DpadAwareRecyclerView)?.selectPosition(
            position,
            smooth = false
        )
    }

    /**
     * Selections in the seasons list are forwarded with their position
     * unchanged.
     */
    override fun onFinishInflate() {
        // Runs after the parent's inflation handling, then registers the selection listener on the
        // seasons list.
        super.onFinishInflate()
        (seasonsRecycler as? DpadAwareRecyclerView)?.setSelectionListener(
            object : DpadAwareRecyclerView.SelectionListener {
                override fun onNothingSelected() {
                    // no-op
                }

                override fun onItemSelected(selectedPosition: Int) {
                    seasonSelectListener.invoke(selectedPosition)
                }
            }
        )
    }
}
