/*
 * Shows a sport section's items as pages of a ViewPager2 and, when there is more than one item,
 * pads the list so that swiping wraps around endlessly. Each page change saves the current page in
 * the listener's pool, keyed by the bound item. restoreState and the next submitNewList read that
 * saved page back. Every padded submit attaches a scroll listener that jumps from a padded copy to
 * the matching real page. Page navigation callbacks are forwarded unchanged to the adapter
 * listener.
 */
package gpm.tnt_premier.handheld.presentationlayer.adapters.holders

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import gpm.tnt_premier.R
import gpm.tnt_premier.handheld.presentationlayer.adapters.SportAdapter
import gpm.tnt_premier.objects.feed.ResultsItemCardgroup
import gpm.tnt_premier.objects.feed.WatchAllData
import gpm.tnt_premier.objects.sport.SportChannelsSection
import gpm.tnt_premier.objects.sport.SportPromoSection
import gpm.tnt_premier.objects.sport.SportSection
import gpm.tnt_premier.uikit.presentationlayer.widgets.transformers.FullHeightPageTransformer

import one.premier.video.presentationlayer.adapters.SectionRecyclerPool

class SportPromoSectionViewHolder(val view: View, type: Int, listener: SportAdapter.IListener) :
    AbstractSportSectionViewHolder<SportSection>(view, type, listener) {

    companion object{
        /**
         * Number of items copied onto each end of a looped list, so the real items start at this
         * index.
         */
        const val INFINITE_LOOP_OFFSET = 2
        const val PAGE_LIMIT = 2
    }

    protected val pager by lazy { view.findViewById<ViewPager2>(R.id.pager) }

    /**
     * Taken once at construction from the pager's first child, which forces the lazy pager to
     * resolve here.
     */
    override val recycler: RecyclerView? = pager.getChildAt(0 /* 0 is RecyclerView child of ViewPager2 */) as? RecyclerView

    private var loopScrollListener: RecyclerView.OnScrollListener? = null

    init {
        val callback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                saveCurrentState()
            }
        }
        recycler?.tag = "infiniteListTag"
        pager.adapter = sectionAdapter
        recycler?.isNestedScrollingEnabled = false
        pager.registerOnPageChangeCallback(callback)
        // Keeps two pages on each side of the current one laid out.
        pager.offscreenPageLimit = PAGE_LIMIT

        pager.setPageTransformer(FullHeightPageTransformer())
    }

    override fun bindView(item: SportSection?) {
    }

    override fun hasSubscription(): Boolean = listener.hasSubscription()

    fun onOrientationChanged() {
        pager.post {
            pager.requestLayout()
        }
    }

    override fun onWatchAllClicked(item: WatchAllData) {
        listener.onWatchAllClicked(item)
    }

    override fun openChannel(item: SportChannelsSection.Item) {
        listener.openChannel(item)
    }

    override fun openEventPage(item: SportSection.Item) {
        listener.openEventPage(item)
    }

    override fun openFilmPage(item: ResultsItemCardgroup) {
        listener.openFilmPage(item)
    }

    override fun restoreState(state: SectionRecyclerPool.ScrollState?) {
        // Posted so the page is set after the pager has laid out; a null state goes to page 0
        // without animation.
        pager.post { pager.setCurrentItem(state?.position ?: 0, false) }
    }

    override fun saveCurrentState() {
        listener.pool().saveState(item, saveState())
    }

    override fun saveState(): SectionRecyclerPool.ScrollState {
        // A current page of 0 never overwrites the pool: the position already stored is kept, or 0
        // if there is none.
        return if (pager.currentItem != 0) {
            SectionRecyclerPool.ScrollState(pager.currentItem, 0)
        } else {
            val savedState = listener.pool().state(item)
            SectionRecyclerPool.ScrollState(savedState?.position ?: 0, 0)
        }
    }

    override fun submitNewList(
        list: List<SportSection.Item>?,
        section: SportSection?
    ) {
        // Null, empty or single-item lists are shown as they are, with no padding and no loop
        // listener added.
        if (list.isNullOrEmpty() || list.size == 1) {
            sectionAdapter.submitList(list)
        } else { // workaround to repeat last N items before first ones
            // For [A, B, C] the pager gets [B, C, A, B, C, A, B], seven items, with the real A at
            // index 2.
            sectionAdapter.submitList(
                list.takeLast(INFINITE_LOOP_OFFSET) + list + list.take(INFINITE_LOOP_OFFSET)
            )

            val state = listener.pool().state(this.item)
            // Index in the unpadded list of the first promo item whose translation is in progress,
            // or 0 when there is none.
            val translationIndex = list.indexOfFirst { (it as? SportPromoSection.Item)?.translationState == SportSection.TranslationState.IN_PROGRESS }.takeIf { it != -1 } ?: 0
            // A saved position of 0 becomes the in-progress item's padded index; for example, an
            // item in progress at 1 gives page 3. Other saved positions are used as stored.
            val position =
                state?.position
                    ?.let { if (it == 0 && translationIndex != 0) translationIndex + INFINITE_LOOP_OFFSET else it }
            // With no saved state, or with a position inside the leading padding, the pager starts
            // at the first real item, index 2.
            pager.setCurrentItem(
                position?.takeIf { it >= INFINITE_LOOP_OFFSET } ?: INFINITE_LOOP_OFFSET,
                false
            )

            // workaround to repeat last N items before first ones
            val itemCount = pager.adapter?.itemCount ?: 0

            val scrollListener = object : RecyclerView.OnScrollListener() {
                private val viewHolder = this@SportPromoSectionViewHolder
                private val itemCount = itemCount

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val manager = (viewHolder.recycler!!.layoutManager as LinearLayoutManager)
                    val firstItemPos: Int = manager.findFirstVisibleItemPosition()
                    val lastItemPosition =
                        (viewHolder.recycler.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()

                    // For [A, B, C] (count 7), swiping right until the first visible item is index
                    // 5, the trailing copy of A, jumps to the real A at 2.
                    if (firstItemPos == itemCount - INFINITE_LOOP_OFFSET && dx > 0) {
                        recyclerView.scrollToPosition(INFINITE_LOOP_OFFSET)
                    }
                    else if (lastItemPosition == 1 && dx < 0) {
                        // Swiping left until the last visible item is index 1, the leading copy of
                        // C, jumps to the real C at 7 - 2 - 1 = 4.
                        recyclerView.scrollToPosition(itemCount - INFINITE_LOOP_OFFSET - 1)
                    }
                }
            }
            // Each padded submit replaces the listener with one built with that list's item count.
            loopScrollListener?.let { this.recycler?.removeOnScrollListener(it) }
            loopScrollListener = scrollListener
            this.recycler?.addOnScrollListener(scrollListener)
        }
    }
}
