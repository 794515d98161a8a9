/*
 * Shows a GallerySection as ViewPager2 pages with a custom transformer. The pager's inner
 * RecyclerView serves as the base class's recycler for the scroll listener and state. Every page
 * change saves the current page to the listener's pool under the item. List submission and state
 * restore are posted to the pager so they run after the current call. A current page of 0 is not
 * saved as a position; the pooled one is kept instead.
 */
package one.premier.video.presentationlayer.adapters.holders

import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import gpm.tnt_premier.features.video.R
import gpm.tnt_premier.objects.feed.GallerySection
import gpm.tnt_premier.uikit.presentationlayer.widgets.transformers.InfiniteSquarePromoPageTransformer

import one.premier.video.presentationlayer.adapters.SectionRecyclerIdleStateListener
import one.premier.video.presentationlayer.adapters.SectionRecyclerPool

/**
 * Important note:
 * the section viewholder simulates infinite scrolling using [ViewPager2] 'pager' property.
 * However, in order to save a position and invoke needed functions, 'recycler' property, that is defined in base class,
 * must be leveraged. [ViewPager2] contains only one child of type [RecyclerView]
 * This logic relies on it.
 */
class InfiniteSquarePromoSectionViewHolder(
    view: View,
    type: Int,
    listener: AbstractSectionViewHolder.IListener,
) : AbstractSectionViewHolder<GallerySection>(view, type, listener) {

    protected val pager by lazy { view.findViewById<ViewPager2>(R.id.pager) }

    /**
     * Set at construction, so this reads the lazy pager at once and takes its first child. If that
     * child is not a RecyclerView this is null, and the tag, nested-scrolling and scroll-listener
     * steps are skipped.
     */
    override val recycler: RecyclerView? = pager.getChildAt(0) as? RecyclerView

    init {
        val pageCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Because every selection saves state, the pool always holds the last selected
                // page.
                saveCurrentState()
            }
        }
        recycler?.tag = "infiniteListTag"
        pager.apply {
            adapter = sectionAdapter
            // The inner list stops sending nested scroll events to parent scrolling views.
            recycler?.isNestedScrollingEnabled = false
            registerOnPageChangeCallback(pageCallback)
            // Card impressions are reported through onCardsImpression when scrolling settles.
            recycler?.addOnScrollListener(SectionRecyclerIdleStateListener(this@InfiniteSquarePromoSectionViewHolder, this@InfiniteSquarePromoSectionViewHolder::onCardsImpression))
            // Keeps PAGE_LIMIT pages on each side of the current page laid out and bound.
            offscreenPageLimit = PAGE_LIMIT
            setPageTransformer(InfiniteSquarePromoPageTransformer())
        }
    }

    override fun submitNewList(item: GallerySection?) {
        // Posted, so the list is submitted on a later main-thread pass with this holder and item.
        pager.post(SubmitListRunnable(item, this@InfiniteSquarePromoSectionViewHolder))
    }

    override fun saveCurrentState() {
        listener.pool().saveState(item, saveState())
    }

    override fun saveState(): SectionRecyclerPool.ScrollState {
        // Current page 5 gives ScrollState(5, 0). Page 0 gives the pooled position, or 0 if none
        // is pooled. The offset is always 0.
        return pager.currentItem.takeIf { it != 0 }?.let { currentItem ->
            val offset = 0
            SectionRecyclerPool.ScrollState(currentItem, offset)
        } ?: run {
            val savedState = listener.pool().state(item)
            SectionRecyclerPool.ScrollState(savedState?.position ?: 0, 0)
        }
    }

    override fun restoreState(state: SectionRecyclerPool.ScrollState?) {
        // Posted to the pager like submitNewList, so the restore runs after the current call
        // returns.
        pager.post(ScrollStateRestoreRunnable(this@InfiniteSquarePromoSectionViewHolder, state))
    }

    companion object {
        const val PAGE_LIMIT = 2
        const val INFINITE_LOOP_OFFSET = 3
    }
}
