/*
 * Concrete section holder that shows a title above a horizontal RecyclerView of cards, which
 * shares the listener's recycled-view pool. On detach it saves the first visible position and its
 * pixel offset into the pool, and on bind it scrolls back to them. When type is 2 and the section
 * has a next page, submitNewList appends the section itself as a trailing item and makes the title
 * clickable with an arrow.
 */
package gpm.tnt_premier.handheld.presentationlayer.adapters.holders

import android.view.View
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import gpm.tnt_premier.R
import gpm.tnt_premier.objects.feed.GallerySection
import gpm.tnt_premier.objects.feed.GallerySectionInfo
import kotlinx.coroutines.launch

class CardGroupSectionViewHolder(
    view: View,
    type: Int,
    listener: IListener
) : AbstractSectionViewHolder<GallerySection>(view, type, listener) {

    private val titleWrapper: View by lazy { view.findViewById<View>(R.id.title_wrapper) }

    private val title: TextView by lazy { view.findViewById<TextView>(R.id.title) }

    private val recycler: RecyclerView by lazy { view.findViewById<RecyclerView>(R.id.recycler) }

    init {
        title.setOnClickListener { item?.let { listener.onWatchAllClicked(it) } }
        // With no animator, replacing the list on each state change is not animated.
        recycler.itemAnimator = null
        recycler.layoutManager = LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
        recycler.adapter = sectionAdapter
        recycler.setRecycledViewPool(listener.pool())

        // Shrinks start and end padding by the cell padding, so with 16px padding and an 8px cell
        // padding each side becomes 8px.
        val padding = view.context.resources.getDimensionPixelSize(R.dimen.item_video_cell_padding)
        recycler.setPadding(
            recycler.paddingStart - padding,
            recycler.paddingTop,
            recycler.paddingEnd - padding,
            recycler.paddingBottom
        )
    }

    override fun detachedFromWindow() {
        super.detachedFromWindow()
        // Stores the scroll state under the bound item, so a later bind of the same item can
        // restore it.
        listener.pool().saveState(item, saveState())
    }

    override fun restoreState(state: SectionRecyclerPool.ScrollState?) {
        // Launched on the main scope, so the scroll runs after the current bind returns. With no
        // saved state it goes to position 0 with offset 0.
        job = scope.launch {
            (recycler.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(
                state?.position ?: 0,
                state?.offset ?: 0
            )
        }
    }

    override fun saveState(): SectionRecyclerPool.ScrollState? {
        val l = recycler.layoutManager as? LinearLayoutManager ?: return null
        // When no child is attached, the offset defaults to 0.
        val v = recycler.getChildAt(0) ?: return SectionRecyclerPool.ScrollState(l.findFirstVisibleItemPosition(), 0)
        // The offset is the first child's left edge measured from the padding. A child scrolled
        // 30px under an 8px padding has left -22, which gives an offset of -30.
        return SectionRecyclerPool.ScrollState(l.findFirstVisibleItemPosition(), v.left - recycler.paddingLeft)
    }

    override fun submitNewList(item: GallerySection?) {
        val list = mutableListOf<Any>()
        list.addAll(
            item?.list?.filterNotNull() ?: emptyList()
        )
        // Only type 2 sections with a next page get the trailing section item, so the list becomes
        // the cards followed by the section info.
        val hasNext = (type == 2) && item?.haveNext() == true
        title.isClickable = hasNext
        if (hasNext) this.item?.let(list::add)
        val drawable = if (hasNext) R.drawable.img_arrow_right_small else 0
        title.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawable, 0)
        sectionAdapter.submitList(list)
        // A null or empty list hides both the row and the title while keeping their space in the
        // layout.
        recycler.isInvisible = item?.list.isNullOrEmpty()
        titleWrapper.isInvisible = item?.list.isNullOrEmpty()
    }

    override fun bindView(item: GallerySectionInfo?) {
        // Both stay hidden until submitNewList receives a non-empty list.
        titleWrapper.isInvisible = true
        recycler.isInvisible = true
        super.bindView(item)
        title.text = item?.title
    }
}
