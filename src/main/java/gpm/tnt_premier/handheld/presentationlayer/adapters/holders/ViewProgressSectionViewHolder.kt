/*
 * Shows a titled gallery section as a horizontal list, fed by sectionAdapter and drawing row views
 * from the pool the listener supplies. saveState and restoreState convert the list's scroll into a
 * SectionRecyclerPool.ScrollState and back. bindView hides the list and title first, and
 * submitNewList shows them only once a non-empty list arrives.
 */
package gpm.tnt_premier.handheld.presentationlayer.adapters.holders

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import gpm.tnt_premier.R
import gpm.tnt_premier.objects.feed.GallerySection
import gpm.tnt_premier.objects.feed.GallerySectionInfo

internal class ViewProgressSectionViewHolder(
    view: View,
    type: Int,
    listener: AbstractSectionViewHolder.IListener
) : AbstractSectionViewHolder<GallerySection>(view, type, listener) {

    val titleWrapper by lazy { view.findViewById<View>(R.id.title_wrapper) }
    val title by lazy { view.findViewById<TextView>(R.id.title) }
    val recycler by lazy { view.findViewById<RecyclerView>(R.id.recycler) }

    init {
        recycler.layoutManager = LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
        recycler.adapter = sectionAdapter
        // Row views come from the pool the listener returns, so lists given the same pool can
        // reuse each other's views.
        recycler.setRecycledViewPool(listener.pool())
        // Pull the list out by the cell padding so the items line up with the section edges
        val startPadding =
            view.context.resources.getDimensionPixelSize(R.dimen.item_video_cell_padding)
        recycler.setPadding(
            recycler.paddingStart - startPadding,
            recycler.paddingTop,
            recycler.paddingEnd - startPadding,
            recycler.paddingBottom
        )
    }

    /**
     * A null state, or null fields, scrolls to the start at position 0 with offset 0.
     */
    override fun restoreState(state: SectionRecyclerPool.ScrollState?) {
        (recycler.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(
            state?.position ?: 0,
            state?.offset ?: 0
        )
    }

    /**
     * Stores the first visible item and the left edge of the first child view, measured from the
     * left padding edge. Returns null if the
     * layout manager is not linear.
     */
    override fun saveState(): SectionRecyclerPool.ScrollState? {
        return (recycler.layoutManager as? LinearLayoutManager)?.let {
            // With no child laid out, the offset is 0. For example, a first child at left 40 with
            // paddingLeft 56 gives -16, which restoreState reapplies through
            // scrollToPositionWithOffset.
            SectionRecyclerPool.ScrollState(
                it.findFirstVisibleItemPosition(),
                recycler.getChildAt(0)?.let { child -> child.left - recycler.paddingLeft } ?: 0
            )
        }
    }

    override fun submitNewList(item: GallerySection?) {
        super.submitNewList(item)
        // INVISIBLE rather than GONE keeps the section's space while the list is empty.
        recycler.visibility = if (item?.list.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        titleWrapper.visibility = if (item?.list.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
    }

    override fun bindView(item: GallerySectionInfo?) {
        recycler.visibility = View.INVISIBLE
        titleWrapper.visibility = View.INVISIBLE
        super.bindView(item)
        title.text = item?.title
    }
}
