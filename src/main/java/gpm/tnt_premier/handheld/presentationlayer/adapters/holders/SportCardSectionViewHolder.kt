/*
 * A horizontal card row for one sport feed section. The holder wires its inner RecyclerView to the
 * section adapter and to the shared pool from the listener, and forwards card actions to the
 * parent listener. Scroll position is saved per section item into that pool on every scroll-state
 * change, and read back after each list submission. bindView hides the row, and submitNewList
 * decides what appears: an empty list shows the title placeholder, while a null or non-empty list
 * hides the placeholders and reveals content only when there are items.
 */
package gpm.tnt_premier.handheld.presentationlayer.adapters.holders

import android.view.View
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import gpm.tnt_premier.R
import gpm.tnt_premier.handheld.presentationlayer.adapters.SportAdapter
import gpm.tnt_premier.objects.feed.ResultsItemCardgroup
import gpm.tnt_premier.objects.feed.WatchAllData
import gpm.tnt_premier.objects.sport.SportChannelsSection
import gpm.tnt_premier.objects.sport.SportFilmsSection
import gpm.tnt_premier.objects.sport.SportSection
import one.premier.video.presentationlayer.adapters.SectionRecyclerPool

internal class SportCardSectionViewHolder(
    view: View,
    type: Int,
    listener: SportAdapter.IListener
) : AbstractSportSectionViewHolder<SportSection>(
    view, type, listener
) {

    override val recycler by lazy { view.findViewById<RecyclerView>(R.id.sportRecycler) }
    private val recyclerMock by lazy { view.findViewById<View>(R.id.mock_card) }
    protected val title by lazy { view.findViewById<TextView>(R.id.title) }
    protected val titleWrapper by lazy { view.findViewById<View>(R.id.title_wrapper) }
    private val titleMock by lazy { view.findViewById<TextView?>(R.id.title_mock) }

    override val sectionTitleTextView: TextView
        get() = title

    init {
        recycler.apply {
            itemAnimator = null
            layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
            adapter = sectionAdapter
            setRecycledViewPool(listener.pool())
            // Every scroll-state change, including the final settle to idle, writes the latest
            // position for this section into the pool, so a rebound holder can resume there.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    saveCurrentState()
                }
            })
        }

        // Compensates the cell padding so the first and last cards line up with the section edges
        val padding = view.context.resources.getDimensionPixelSize(R.dimen.item_video_cell_padding)
        // For example, a start padding of 16px and a cell padding of 8px leave a start padding of
        // 8px.
        recycler.setPadding(
            recycler.paddingStart - padding,
            recycler.paddingTop,
            recycler.paddingEnd - padding,
            recycler.paddingBottom
        )
    }

    override fun hasSubscription(): Boolean = listener.hasSubscription()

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

    /**
     * A null state scrolls back to position 0 with offset 0. A layout manager that is not linear
     * is left untouched.
     */
    override fun restoreState(state: SectionRecyclerPool.ScrollState?) {
        val manager = recycler.layoutManager as? LinearLayoutManager
        manager?.scrollToPositionWithOffset(state?.position ?: 0, state?.offset ?: 0)
    }

    override fun saveCurrentState() {
        listener.pool().saveState(item, saveState())
    }

    /**
     * The offset is the first laid-out child's left edge minus the left padding. A card shifted to
     * left -22 with padding 8 gives -30, which scrollToPositionWithOffset reapplies relative to
     * the padding. With no children the offset is 0.
     */
    override fun saveState(): SectionRecyclerPool.ScrollState? {
        val manager = recycler.layoutManager as? LinearLayoutManager
        if (manager != null) {
            return SectionRecyclerPool.ScrollState(
                manager.findFirstVisibleItemPosition(),
                recycler.getChildAt(0)?.let { it.left - recycler.paddingLeft } ?: 0
            )
        }
        return null
    }

    /**
     * Both title and list stay hidden, but keep their layout space, until submitNewList decides
     * what to show.
     */
    override fun bindView(item: SportSection?) {
        titleWrapper.visibility = View.INVISIBLE
        recycler.visibility = View.INVISIBLE
    }

    override fun submitNewList(item: List<SportSection.Item>?, section: SportSection?) {
        // Only a non-null empty list takes this placeholder path. A null list falls through and
        // leaves the row invisible.
        if (item != null && item.isEmpty()) {
            titleWrapper.visibility = View.VISIBLE
            titleMock?.isVisible = true

            recycler.isVisible = false
            recyclerMock.isVisible = false

            return
        }

        titleMock?.isVisible = false
        recyclerMock.isInvisible = true

        val newList: MutableList<Any?> = mutableListOf()
        newList.addAll(item.orEmpty())

        val isFilm = section is SportFilmsSection

        // Film sections make the title open the fixed feed from the companion constants. Other
        // sections clear the listener so a recycled holder loses any earlier click.
        if (isFilm) {
            title.setOnClickListener { onWatchAllClicked(WatchAllData(FILM_FEED_ID, SLUG, TITLE)) }
        } else {
            title.setOnClickListener(null)
        }
        // A resource id of 0 places no drawable, so only film titles get the arrow.
        val imageId = if (isFilm) R.drawable.img_arrow_right_small else 0

        title.setCompoundDrawablesWithIntrinsicBounds(0, 0, imageId, 0)

        sectionAdapter.submitList(newList)
        // Posting runs the restore after the submitted list is laid out. The key is the holder's
        // bound item, the same key saveCurrentState writes.
        recycler.post { restoreState(listener.pool().getState(this.item)) }
        val isVisible = !item.isNullOrEmpty()
        recycler.isInvisible = !isVisible
        titleWrapper.isInvisible = !isVisible
    }

    companion object {
        const val TITLE = "Спортивный PREMIER"
        const val SLUG = "sportivnyj-premier"
        const val FILM_FEED_ID = "534"
    }

}
