/*
 * Shows a GuestBlock as a single horizontal row that the user cannot scroll, and sends item clicks
 * to the section listener. It keeps no title and no scroll state. The row is hidden while binding
 * and shown only once a non-empty list is submitted.
 */
package one.premier.video.presentationlayer.adapters.holders

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import gpm.tnt_premier.features.video.R
import gpm.tnt_premier.objects.feed.GallerySectionInfo
import gpm.tnt_premier.objects.feed.GuestBlock
import gpm.tnt_premier.objects.feed.GuestBlockItem

import one.premier.video.presentationlayer.adapters.SectionRecyclerPool

class GuestBlockSectionViewHolder(
    view: View,
    type: Int,
    listener: AbstractSectionViewHolder.IListener,
) : AbstractSectionViewHolder<GuestBlock>(view, type, listener) {

    /**
     * May be null if the layout has no such view, so every use is null-safe.
     */
    override val recycler: RecyclerView? by lazy { view.findViewById<RecyclerView>(R.id.recycler) }

    override fun onGuestBlockItemClicked(guestBlockItem: GuestBlockItem?) {
        listener.onGuestBlockItemClicked(guestBlockItem)
    }

    init {
        recycler?.apply {
            // With no item animator, list updates appear without change animations.
            setItemAnimator(null)
            layoutManager = object : LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false) {
                // Items are laid out horizontally, but the user cannot swipe; items wider than the
                // screen stay off screen.
                override fun canScrollHorizontally(): Boolean = false
            }
            adapter = sectionAdapter
        }
    }

    /**
     * Each of these overrides does nothing, so the section has no title and saves or restores no
     * scroll position.
     */
    override fun updateTitle(collectionName: String?) = Unit

    override fun saveCurrentState() = Unit

    override fun restoreState(state: SectionRecyclerPool.ScrollState?) = Unit

    override fun saveState(): SectionRecyclerPool.ScrollState? = null

    override fun bindView(item: GallerySectionInfo?) {
        recycler?.apply {
            // INVISIBLE, not GONE, so the row keeps its space and stale items from a previous
            // section are not shown.
            visibility = View.INVISIBLE
        }
        super.bindView(item)
    }

    override fun submitNewList(item: GuestBlock?) {
        recycler?.apply {
            // A null item or a null list counts as empty and keeps the row hidden.
            visibility = if (item?.list.orEmpty().isNotEmpty()) View.VISIBLE else View.INVISIBLE
        }
        super.submitNewList(item)
    }
}
