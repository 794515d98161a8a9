/*
 * A RelativeLayout that holds a data area with two horizontal lists, one of seasons and one of
 * videos, and two ProcessingView placeholders, and switches visibility between loading, error and
 * content states. Child views are looked up lazily by id. onFinishInflate installs the layout
 * managers and starts the widget in the pending state. The series adapter is kept in a field so
 * that pendingVideo can detach it and showVideoData can attach it again. The lookup helpers scan
 * only the children that are currently attached, so they return null for items that are off screen
 * or recycled.
 */
package gpm.tnt_premier.uikit.presentationlayer.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import gpm.tnt_premier.uikit.R
import gpm.tnt_premier.uikit.setHorizontalPadding

import one.premier.uikit.isVisibleMoreThan

open class LayoutSeasonsGallery(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {
    /**
     * Each view is resolved on first access; the !! and the casts throw if the inflated layout
     * lacks these ids or if the pending views are not ProcessingView.
     */
    private val dataView by lazy { findViewById<View>(R.id.data)!! }
    private val seasonsRecyclerView by lazy { findViewById<RecyclerView>(R.id.seasonsRecycler)!! }
    private val videoRecyclerView by lazy { findViewById<RecyclerView>(R.id.videoRecycler)!! }
    private val stubView by lazy { findViewById<View>(R.id.pending) as ProcessingView }
    private val videosProcessingView by lazy { findViewById<View>(R.id.pendingVideo) as ProcessingView }

    /**
     * Kept so that showVideoData can restore the adapter after pendingVideo has set the video
     * list's adapter to null.
     */
    private var seriesAdapter: RecyclerView.Adapter<*>? = null
    val seasonsRecycler: RecyclerView get() = seasonsRecyclerView
    val videoRecycler: RecyclerView get() = videoRecyclerView

    open fun getCardPaddingHoriz(): Int = 0
    fun getTittlePaddingHoriz(): Int = 0

    open fun scrollToVideo(position: Int) {
        videoRecycler.scrollToPosition(position)
    }
    open fun setSelectedSeasonPos(position: Int) {
        // Scrolls only when the target lies past the last fully visible season; with the last
        // fully visible at 3, position 5 scrolls and position 2 stays put. A return of 0 or -1
        // lets any higher position scroll.
        if (position > findLastVisibleSeasonItemPosition()) {
            seasonsRecycler.scrollToPosition(position)
        }
    }

    val stub: ProcessingView get() = stubView
    val data: View get() = dataView

    fun getTrailersView(): View? {
        val recyclerView = seasonsRecycler
        // Walks the attached children from last to first, so the trailers item nearest the end is
        // returned.
        for (i in recyclerView.childCount - 1 downTo 0) {
            val holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i))
            // view type 2 holds the trailers item
            if (holder.itemViewType == 2) {
                return holder.itemView
            }
        }

        return null
    }

    fun getFirstVisibleSeasonView(): View? {
        val recyclerView = seasonsRecycler
        for (i in 0..<recyclerView.childCount) {
            val holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i))
            when (holder.itemViewType) {
                // View types 0 and 1 count as seasons; any other type, such as the trailers item
                // (type 2), is skipped.
                0, 1 ->
                    return holder.itemView
            }
        }
        return null
    }
    val processingViewVideos: ProcessingView get() = videosProcessingView

    fun setSeasonsAdapter(adapter: RecyclerView.Adapter<*>) {
        seasonsRecycler.adapter = adapter
    }
    fun setSeriesAdapter(adapter: RecyclerView.Adapter<*>) {
        val recyclerView = videoRecycler
        seriesAdapter = adapter
        recyclerView.adapter = adapter
    }

    open fun createSeasonLayoutManager(): LinearLayoutManager
        = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

    open fun createVideoLayoutManager(): LinearLayoutManager
        = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The managers must be set before findLastVisibleSeasonItemPosition can report a real
        // position; pending() then hides the data until showData or showError.
        seasonsRecycler.layoutManager = createSeasonLayoutManager()
        videoRecycler.layoutManager = createVideoLayoutManager()
        pending()
    }

    open fun setCardPaddingHoriz(horizontalPadding: Int) {
        // The video list and both placeholders get the same horizontal padding.
        videoRecycler.setHorizontalPadding(horizontalPadding)
        (stub as View).setHorizontalPadding(horizontalPadding)
        (videosProcessingView as View).setHorizontalPadding(horizontalPadding)
    }

    fun setTittlePaddingHoriz(horizontalPadding: Int) {
        seasonsRecycler.setHorizontalPadding(horizontalPadding)
    }

    fun pending() {
        // INVISIBLE keeps the data area's space in the layout while the stub is shown.
        data.visibility = View.INVISIBLE
        stub.pending()
    }

    open fun pendingVideo() {
        videoRecycler.visibility = View.INVISIBLE
        // Detaching the adapter drops the old items from view; showVideoData reattaches
        // seriesAdapter.
        videoRecycler.adapter = null
        videosProcessingView.pending()
    }

    fun hidePending() {
        videosProcessingView.hide()
    }

    fun hideVideoData() {
        // GONE, unlike the INVISIBLE used by pendingVideo, also frees the list's space.
        videoRecycler.visibility = View.GONE
        videosProcessingView.hide()
    }

    fun setErrorHandler(handler: IErrorHandler, callback: (ErrorAction) -> Unit) {
        stub.setErrorHandlerWithCallback(handler, callback)
    }

    fun setVideoErrorHandler(handler: IErrorHandler, callback: (ErrorAction) -> Unit) {
        videosProcessingView.setErrorHandlerWithCallback(handler, callback)
    }

    fun showData() {
        data.visibility = View.VISIBLE
        stub.hide()
    }

    fun showError(error: Throwable?) {
        // The data area stays visible on error while the stub shows the message, and the video
        // placeholder is hidden.
        data.visibility = View.VISIBLE
        stub.message(error)
        videosProcessingView.hide()
    }

    fun showVideoData() {
        videoRecycler.adapter = seriesAdapter
        videoRecycler.visibility = View.VISIBLE
        videosProcessingView.hide()
    }

    fun findLastVisibleSeasonItemPosition(): Int {
        val layoutManager = seasonsRecycler.layoutManager
        // A missing or non-linear layout manager falls back to 0.
        val seasonsLayoutManager = if (layoutManager is LinearLayoutManager) layoutManager else null
        if (seasonsLayoutManager != null) {
            // Returns RecyclerView.NO_POSITION (-1) when no item is fully visible.
            return seasonsLayoutManager.findLastCompletelyVisibleItemPosition()
        }

        return 0
    }

    fun getFirstVisibleVideoView(): View? {
        val recyclerView = videoRecycler
        for (i in 0..<recyclerView.childCount) {
            val holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i))
            val itemView = holder.itemView
            // The threshold is 100; the first attached child that passes isVisibleMoreThan is
            // returned, otherwise null.
            if (itemView.isVisibleMoreThan(LayoutSeasonsGallery.VIDEO_VIEW_VISIBILITY_PERCENT)) {
                return holder.itemView
            }
        }
        return null
    }

    companion object {
        private const val VIDEO_VIEW_VISIBILITY_PERCENT = 100
    }
}
