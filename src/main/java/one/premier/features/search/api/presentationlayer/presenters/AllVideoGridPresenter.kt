/*
 * Sets up a leanback vertical grid with the given column count, no shadows, no kept child
 * foreground and an empty entrance-transition hook, then exposes visibility, translation and
 * transition controls for it. The grid view is captured when the grid holder is initialised, and
 * later calls work on that stored view. Most of them do nothing before then. A transition is
 * expected to go prepare, start, end: prepare stops scrolling and freezes the rows, start freezes
 * layout and focus search and stops child pruning, and end undoes all of it.
 */
package one.premier.features.search.api.presentationlayer.presenters

import android.view.View
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.RowPresenter
import androidx.leanback.widget.VerticalGridPresenter
import androidx.leanback.widget.VerticalGridView
import androidx.recyclerview.widget.RecyclerView

class AllVideoGridPresenter(spanCount: Int) : VerticalGridPresenter(1, false) {
    private var gridView: View? = null
    /**
     * Set by showGrid and cleared by hideGrid, so a hide that comes before the posted show runs
     * cancels that show.
     */
    private var showPending = false

    init {
        setNumberOfColumns(spanCount)
        shadowEnabled = false
        setKeepChildForeground(false)
    }

    /**
     * Left empty so the base entrance-transition state is never applied to this grid.
     */
    override fun setEntranceTransitionState(holder: VerticalGridPresenter.ViewHolder, afterEntrance: Boolean) {
    }

    /**
     * Walks only the children attached right now, and casts each holder and presenter without
     * checking its type.
     */
    private fun freezeChildren(freeze: Boolean) {
        val view = verticalGridView() ?: return
        for (i in 0 until view.childCount) {
            val holder = view.getChildViewHolder(view.getChildAt(i)) as ItemBridgeAdapter.ViewHolder
            val presenter = holder.presenter as RowPresenter
            presenter.freeze(presenter.getRowViewHolder(holder.viewHolder), freeze)
        }
    }

    fun clearGridTranslation() {
        translateGrid(0f)
    }

    fun hideGrid() {
        showPending = false
        gridView?.visibility = View.GONE
        gridView?.isEnabled = false
    }

    override fun initializeGridViewHolder(vh: VerticalGridPresenter.ViewHolder) {
        super.initializeGridViewHolder(vh)
        // Until this runs gridView is null, and the visibility and transition calls do nothing.
        gridView = vh.view
        verticalGridView()?.apply {
            setAnimateChildLayout(false)
            setItemSpacing(0)
            isTransitionGroup = false
        }
    }

    fun isScrolling(): Boolean {
        // With no grid view the comparison is null against idle, so this returns true.
        return verticalGridView()?.scrollState != RecyclerView.SCROLL_STATE_IDLE
    }

    fun onTransitionEnd() {
        verticalGridView()?.apply {
            isLayoutFrozen = false
            setPruneChild(true)
            isFocusSearchDisabled = false
            isScrollEnabled = true
        }
        freezeChildren(false)
    }

    /**
     * Returns false when there is no grid view yet, so the caller can see that nothing was frozen.
     */
    fun onTransitionPrepare(): Boolean {
        return verticalGridView()?.let {
            it.isScrollEnabled = false
            freezeChildren(true)
            true
        } ?: false
    }

    fun onTransitionStart() {
        verticalGridView()?.apply {
            setPruneChild(false)
            isLayoutFrozen = true
            isFocusSearchDisabled = true
        }
    }

    fun showGrid() {
        showPending = true
        // Visibility changes on a later message-loop pass, and the flag check lets an earlier
        // hideGrid cancel it.
        gridView?.post {
            if (!showPending) return@post
            showPending = false
            gridView?.apply {
                isEnabled = true
                visibility = View.VISIBLE
            }
        }
    }

    fun translateGrid(tr: Float) {
        (gridView as VerticalGridView).translationY = tr
    }

    fun verticalGridView(): VerticalGridView? = gridView as? VerticalGridView
}
