/*
 * Shows a list of film or TV-series downloads in a RecyclerView and passes user actions to the
 * presenter, and to the host when the host implements DownloadClickListener. The adapter is built
 * in onViewCreated from the `downloads` list, so that list must be set first. A swipe only asks
 * the presenter to delete. The presenter then calls onDownloadRemoved or onTvSeriesRemove, which
 * remove the matching row through removeDownload and tell the host when the list becomes empty.
 * Progress reaches rows either through the adapter's updateItem or by setting state directly on
 * visible status views.
 */
package gpm.tnt_premier.featureDownloads.list.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import gpm.tnt_premier.featureBase.ui.BaseFragment
import gpm.tnt_premier.featureDownloads.R
import gpm.tnt_premier.featureDownloads.list.model.DownloadFilmItem
import gpm.tnt_premier.featureDownloads.list.model.DownloadItem
import gpm.tnt_premier.featureDownloads.list.model.DownloadTvSeriesItem
import gpm.tnt_premier.featureDownloads.list.presenter.DownloadListRecyclerPresenter
import gpm.tnt_premier.featureDownloads.list.ui.adapter.DownloadAdapter
import gpm.tnt_premier.featureDownloads.list.ui.adapter.SwipeToDeleteCallback
import gpm.tnt_premier.featureDownloads.list.ui.widget.DownloadStatusView
import javax.inject.Inject

class DownloadListRecyclerFragment() : BaseFragment(), DownloadListRecyclerView {

    override val layout = R.layout.fragment_download_list_recycler

    var isTvSeries: Boolean = false
    var downloads: List<DownloadItem>? = null

    var downloadClickListener: DownloadClickListener? = null

    @Inject
    @InjectPresenter
    @get:ProvidePresenter
    lateinit var presenter: DownloadListRecyclerPresenter

    val lManager: LinearLayoutManager by lazy { LinearLayoutManager(requireContext()) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host becomes the listener only if it implements DownloadClickListener; otherwise it
        // stays null and every host callback is skipped.
        this.downloadClickListener = context as? DownloadClickListener
        arguments?.let {
            // This flag decides, in removeDownload, which host callback reports that the last film
            // item was removed.
            isTvSeries = it.getBoolean(IS_TV_SERIES_ARG, false)
        }
    }

    override fun onDestroyView() {
        // The host is told every time this view is torn down, not only on explicit back
        // navigation.
        downloadClickListener?.onTvSeriesBack()
        super.onDestroyView()
    }

    override fun onDownloadBack(downloadId: String) {
        val recyclerView = view?.findViewById<RecyclerView>(R.id.downloads_recycler)
        val adapter = (recyclerView?.adapter as? DownloadAdapter)
        // All rows are rebound; downloadId is not used to pick a single row.
        adapter?.notifyDataSetChanged()
    }

    override fun onDownloadRemoved(downloadId: String) {

        val recyclerView = view?.findViewById<RecyclerView>(R.id.downloads_recycler)
        // This needs the view and a DownloadAdapter to exist, because the hard cast throws
        // otherwise.
        val adapter = (recyclerView?.adapter as DownloadAdapter)
        // A film row matches on its own id, and a series row matches if any of its episodes has
        // the id. If a row of any other type is reached before a match, the whole method returns
        // without removing anything.
        val item = adapter.downloads.firstOrNull { item ->
            when (item) {
                is DownloadFilmItem -> {
                    item.id == downloadId
                }

                is DownloadTvSeriesItem -> {
                    item.downloadFilmItems.any {
                        it.id == downloadId
                    }
                }

                else -> return
            }
        }
        if (item != null)
            removeDownload(adapter, item)
    }

    override fun onTvSeriesClick(downloadItem: DownloadTvSeriesItem) {
        downloadClickListener?.onTvSeriesClick(downloadItem)
    }

    override fun onTvSeriesRemove(seriesToDelete: DownloadItem) {
        val recyclerView = view?.findViewById<RecyclerView>(R.id.downloads_recycler)
        val adapter = (recyclerView?.adapter as DownloadAdapter)
        // Only series rows are searched. The whole series row is removed when one of its episodes
        // has seriesToDelete.id.
        val item = adapter.downloads.firstOrNull { downloadItem ->
            val tvSeriesItem = downloadItem as? DownloadTvSeriesItem ?: return@firstOrNull false
            tvSeriesItem.downloadFilmItems.any {
                it.id == seriesToDelete.id
            }
        }
        if (item != null)
            removeDownload(adapter, item)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = view.findViewById<RecyclerView>(R.id.downloads_recycler)
        recyclerView ?: return

        recyclerView.layoutManager = lManager
        // If downloads is still null, no adapter is attached.
        downloads?.let {
            recyclerView.adapter = DownloadAdapter(downloads = it, presenter = presenter, isTvSeries = isTvSeries)
        }

        val swipeHandler = object : SwipeToDeleteCallback(requireContext()) {
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                val adapter = recyclerView.adapter as DownloadAdapter
                val downloads = adapter.downloads
                val adapterPosition = viewHolder.adapterPosition
                // This rejects stale positions such as -1 during animations. For example, with 3
                // items the range is 0..2, and with an empty list it is 0..-1, which accepts
                // nothing.
                val range = 0..(downloads.size - 1)
                if (adapterPosition !in range) return
                val itemToDelete = downloads[adapterPosition]
                // The row is not removed here; it goes only when the presenter calls back.
                presenter.onDeleteClick(downloadItem = itemToDelete)
            }
        }

        val itemTouchHelper = ItemTouchHelper(swipeHandler)
        itemTouchHelper.attachToRecyclerView(recyclerView)

    }

    /**
     * This changes the adapter's own list and notifies only the removed position. When the list
     * becomes empty, a series row, or a film when isTvSeries is false, triggers
     * onLastDownloadRemoved. A film when isTvSeries is true triggers onLastSeriesRemoved.
     */
    fun removeDownload(downloadAdapter: DownloadAdapter, downloadToRemove: DownloadItem) {
        val downloads = downloadAdapter.downloads
        val indexOf = downloads.indexOf(downloadToRemove)
        // An item that is absent, for example one already removed, leaves the list unchanged.
        if (indexOf == -1)
            return
        downloads.removeAt(indexOf)
        downloadAdapter.notifyItemRemoved(indexOf)
        if (downloads.isEmpty()) {
            when (downloadToRemove) {
                is DownloadTvSeriesItem -> downloadClickListener?.onLastDownloadRemoved()
                is DownloadFilmItem -> if (isTvSeries) {
                    downloadClickListener?.onLastSeriesRemoved(downloadToRemove)
                } else {
                    downloadClickListener?.onLastDownloadRemoved()
                }
            }
        }
    }

    fun resumeLastDownload() {
        presenter.resumeLastDownload()
    }

    /**
     * This refreshes only the on-screen rows, without rebinding them through the adapter. With an
     * empty list both positions are -1, so the single lookup finds no holder and mapNotNull drops
     * it.
     */
    override fun updateRecyclerViewWithoutNotifyDataSetChanged(downloadItem: DownloadFilmItem) {
        val first = lManager.findFirstVisibleItemPosition()
        val last = lManager.findLastVisibleItemPosition()
        val visibleHolders = (first..last).mapNotNull { position ->
            val recyclerView = view?.findViewById<RecyclerView>(R.id.downloads_recycler)
            recyclerView?.findViewHolderForAdapterPosition(position)
        }
        visibleHolders.forEach { holder ->
            val downloadInViewTag =
                (holder.itemView.findViewById<DownloadStatusView>(R.id.download_status_view))
                    ?.tag
            // Rows are matched by comparing the status view's tag to the download id; holders
            // without a status view give a null tag and are skipped.
            if (downloadInViewTag != downloadItem.id)
                return@forEach
            val statusView =
                holder.itemView.findViewById<DownloadStatusView>(R.id.download_status_view)
            statusView?.setState(downloadItem.state)
        }
    }

    /**
     * Nothing happens if the view or the DownloadAdapter is missing.
     */
    fun onDownloadItemChanged(downloadInfoToItem: DownloadFilmItem) {
        val recyclerView = view?.findViewById<RecyclerView>(R.id.downloads_recycler)
        (recyclerView?.adapter as? DownloadAdapter)?.updateItem(downloadInfoToItem)
    }

    companion object {
        /**
         * This is the argument key read in onAttach.
         */
        const val IS_TV_SERIES_ARG = "IS_TV_SERIES_ARG"
    }

}
