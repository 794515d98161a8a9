/*
 * Shows a horizontal row of progress cards whose scroll position is stored in the listener's
 * shared pool and restored from it. The holder saves on every scroll-state change and reports card
 * impressions when scrolling goes idle. bindView hides the row and title before the base class
 * binds. submitNewList then reveals them only for a non-empty list. Invisible rather than gone
 * keeps the row's height reserved while it is empty.
 */
package one.premier.video.presentationlayer.adapters.holders

import android.view.View
import android.widget.TextView

import androidx.core.view.isInvisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import gpm.tnt_premier.features.video.R
import gpm.tnt_premier.objects.feed.GallerySection
import gpm.tnt_premier.objects.feed.GallerySectionInfo

import one.premier.video.presentationlayer.adapters.SectionRecyclerIdleStateListener
import one.premier.video.presentationlayer.adapters.SectionRecyclerPool

internal class ViewProgressSectionViewHolder(
    view: View,
    viewType: Int,
    listener: AbstractSectionViewHolder.IListener
) : AbstractSectionViewHolder<GallerySection>(view, viewType, listener) {

    private val recyclerView = lazy { view.findViewById<RecyclerView>(R.id.recycler) }
    private val titleView = lazy { view.findViewById<TextView>(R.id.title) }
    /**
     * The title's direct parent, which is hidden and shown together with the recycler.
     */
    private val titleWrapperView = lazy { titleView.value.parent as View }

    init {
        // All rows share one recycled-view pool from the listener, so card views can be reused
        // across sections with the same card layouts.
        recycler.layoutManager = LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
        recycler.adapter = sectionAdapter
        recycler.setRecycledViewPool(listener.pool())

        recycler.addOnScrollListener(
            /* listener = */ SectionRecyclerIdleStateListener(
                this,
                ::onCardsImpression,
            )
        )

        // Saves on every state transition, including the change to idle, so the pool holds the
        // latest position before the holder is recycled.
        recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                saveCurrentState()
            }
        })

        val recyclerCellPadding = view.context.resources
            .getDimensionPixelSize(R.dimen.item_video_cell_padding)
        // Removes one cell padding from each side of the recycler, so the cells' own padding is
        // not added on top of the row's padding.
        recycler.setPadding(
            /* left = */ recycler.paddingStart.minus(recyclerCellPadding),
            /* top = */ recycler.paddingTop,
            /* right = */ recycler.paddingEnd.minus(recyclerCellPadding),
            /* bottom = */ recycler.paddingBottom
        )

    }

    override val recycler: RecyclerView
        get() = recyclerView.value

    protected val title: TextView
        get() = titleView.value

    protected val titleWrapper: View
        get() = titleWrapperView.value

    /**
     * A missing state restores position 0 with offset 0, which is the start of the row.
     */
    override fun restoreState(state: SectionRecyclerPool.ScrollState?) {
        (recycler.layoutManager as? LinearLayoutManager)?.run {
            scrollToPositionWithOffset(/* position = */ state?.position ?: 0, /* offset = */ state?.offset ?: 0)
        }
    }

    override fun saveCurrentState() {
        listener.pool().saveState(item, saveState())
    }

    /**
     * Returns null when the layout manager is not linear. Otherwise the offset is the first
     * child's left edge minus the left padding; for example, left 10 with padding 24 gives -14,
     * which is the amount that card is scrolled past the padding.
     */
    override fun saveState(): SectionRecyclerPool.ScrollState? {
        val lm = (recycler.layoutManager as? LinearLayoutManager) ?: return null
        val firstView = recycler.getChildAt(0)

        return SectionRecyclerPool.ScrollState(
            position = lm.findFirstVisibleItemPosition(),
            offset = firstView?.let { it.left - recycler.paddingLeft } ?: 0
        )
    }

    override fun submitNewList(item: GallerySection?) {
        super.submitNewList(item)

        recycler.isInvisible = item?.list.isNullOrEmpty()
        titleWrapper.isInvisible = item?.list.isNullOrEmpty()
    }

    override fun bindView(item: GallerySectionInfo?) {
        // Hidden before the base bind so the previous section's cards and title do not flash until
        // submitNewList decides visibility.
        recycler.isInvisible = true
        titleWrapper.isInvisible = true

        super.bindView(item)
        title.text = item?.title
    }
}
