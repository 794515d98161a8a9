/*
 * Shows a gallery section as a horizontal row of cards inside the feed, and keeps each row's
 * scroll position in a pool it shares with other rows through the listener. The init block sets up
 * the inner RecyclerView once: a horizontal layout, the shared view pool, an idle-scroll
 * impression tracker, and a listener that saves the position on every scroll-state change.
 * bindView hides the row and its placeholder. submitNewList builds the card list, decides on the
 * title arrow and sets both views' visibility. It then hands the list to scrollToItemAndSubmit,
 * which jumps to a pending item and saves state once layout has run.
 */
package one.premier.video.presentationlayer.adapters.holders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import gpm.tnt_premier.features.video.R
import gpm.tnt_premier.objects.feed.GallerySection
import gpm.tnt_premier.objects.feed.GallerySectionInfo
import gpm.tnt_premier.objects.feed.ResultsItemCardgroup
import one.premier.video.presentationlayer.adapters.SectionRecyclerIdleStateListener
import one.premier.video.presentationlayer.adapters.SectionRecyclerPool

open class CardGroupSectionViewHolder(view: View, type: Int, listener: AbstractSectionViewHolder.IListener) : AbstractSectionViewHolder<GallerySection>(view, type, listener) {

    private val placeholderView by lazy { view.findViewById<View>(R.id.placeholder_view) }
    private val titleView by lazy { view.findViewById<TextView>(R.id.title_view) }
    private val recyclerView by lazy { view.findViewById<RecyclerView>(R.id.section_recycle) }

    // Section types whose title shows an arrow and opens the full list
    private val typesWithArrow: Array<Int>

    override val sectionTitleTextView: TextView
        get() = getTitle()

    final override fun getRecycler(): RecyclerView = recyclerView

    protected fun getTitle(): TextView = titleView

    init {
        getTitle().setOnClickListener { onTitleClick(type) }

        val recycler = getRecycler()
        with(recycler) {
            // With no item animator, updates from submitList appear at once, without change
            // animations.
            itemAnimator = null
            layoutManager = LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
            adapter = sectionAdapter
            // Rows that use the same pool from the listener can reuse each other's card views.
            setRecycledViewPool(listener.pool())
            addOnScrollListener(SectionRecyclerIdleStateListener(this@CardGroupSectionViewHolder, this@CardGroupSectionViewHolder::onCardsImpression))
            addOnScrollListener(object : RecyclerView.OnScrollListener() {

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Runs on every state change, both when a drag starts and when scrolling
                    // settles, so the pool holds the latest position.
                    saveCurrentState()
                }
            })
        }

        val sectionPadding = view.context.resources.getDimensionPixelSize(R.dimen.item_video_cell_padding)
        with(getRecycler()) {
            // Start and end padding each shrink by the cell padding, so a layout start padding of
            // 24px with an 8px cell padding becomes 16px.
            setPadding(paddingStart - sectionPadding, paddingTop, paddingEnd - sectionPadding, paddingBottom)
        }
        // submitNewList checks getType() against these values.
        typesWithArrow = arrayOf(2, 6, 8, 7, 12, 15)
    }

    /**
     * A null state scrolls to position 0 with offset 0.
     */
    override fun restoreState(state: SectionRecyclerPool.ScrollState?) {
        (getRecycler().layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(state?.position ?: 0, state?.offset ?: 0)
    }

    override fun saveCurrentState() {
        listener.pool().saveState(getItem(), saveState())
    }

    /**
     * Returns the first visible position and the first child's left edge minus the left padding,
     * so a child at left 4 with padding 12 gives offset -8. It returns null if the layout manager
     * is not a LinearLayoutManager.
     */
    override fun saveState(): SectionRecyclerPool.ScrollState? {
        (getRecycler().layoutManager as? LinearLayoutManager)?.let { it ->
            val view = getRecycler().getChildAt(0)
            return SectionRecyclerPool.ScrollState(it.findFirstVisibleItemPosition(), view?.let { v -> v.left - getRecycler().paddingLeft } ?: 0)
        }

        return null
    }

    protected fun scrollToItemAndSubmit(newList: List<Any>) {
        // The pending scroll id is read once and cleared, so later submits do not jump again.
        val scrollToId = currentTask?.scrollItemId
        currentTask?.scrollItemId = null

        // Matches the first card whose objectId, as a string, equals the id. With no id or no
        // match the result is -1 and no scroll happens.
        val newItemPosition = newList.indexOfFirst { (it as? ResultsItemCardgroup)?.objectId.toString() == scrollToId }
        if (newItemPosition > -1) {
            getRecycler().scrollToPosition(newItemPosition)
        }

        sectionAdapter.submitList(newList)
        // Posted so that state is saved after the new list has been laid out.
        getRecycler().post { saveCurrentState() }
    }

    override fun submitNewList(item: GallerySection?) {
        val newList = mutableListOf<Any>()
        // Null entries are dropped. Every remaining card gets this section's
        // notification-availability flag before the list is submitted.
        val items = item?.list?.filterNotNull().orEmpty()
        for (it in items) {
            if (it is ResultsItemCardgroup) {
                it.setContentNotificationsAvailable(listener.isContentNotificationsAvailable(getItem()))
            }
        }
        newList.addAll(items)
        // The arrow appears only for listed types when the section reports more items. In that
        // case the holder's current item goes last, so 10 cards become 11 entries.
        val arrowForTitle = getType() in typesWithArrow && item?.haveNext() == true
        getTitle().isClickable = arrowForTitle
        if (arrowForTitle) {
            getItem()?.let {
                newList.add(it)
            }
        }
        // Passing 0 removes any arrow left over from an earlier bind.
        val rightIcon = if (arrowForTitle) R.drawable.img_arrow_right_small else 0
        getTitle().setCompoundDrawablesWithIntrinsicBounds(0, 0, rightIcon, 0)
        // Visibility uses the raw list, nulls included. INVISIBLE keeps the row's space when the
        // list is empty.
        getRecycler().visibility = if (item?.list.orEmpty().isNotEmpty()) View.VISIBLE else View.INVISIBLE
        placeholderView.visibility = if (item?.list.orEmpty().isNotEmpty()) View.VISIBLE else View.INVISIBLE

        scrollToItemAndSubmit(newList)
    }

    override fun bindView(item: GallerySectionInfo?) {
        // Both views start hidden until submitNewList decides on their visibility.
        placeholderView.visibility = View.INVISIBLE
        recyclerView.visibility = View.INVISIBLE
        super.bindView(item)
    }
}
