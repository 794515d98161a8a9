/*
 * Pages download entries of three kinds, films, series and episodes, into a list, choosing a
 * layout and holder for each kind. getItemViewType maps each item class to 0, 1 or 2, and
 * onCreateViewHolder turns that number back into the matching holder, so the two mappings must
 * stay in step. Every holder gets the same listener, and DiffCallback lets the paging library
 * update only the rows that changed.
 */
package gpm.tnt_premier.presentationlayer.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import gpm.tnt_premier.R
import gpm.tnt_premier.features.downloads.businesslayer.managers.DownloadManager
import gpm.tnt_premier.features.downloads.businesslayer.objects.models.DownloadEpisodeItem
import gpm.tnt_premier.features.downloads.businesslayer.objects.models.DownloadFilmItem
import gpm.tnt_premier.features.downloads.businesslayer.objects.models.DownloadItem
import gpm.tnt_premier.features.downloads.businesslayer.objects.models.DownloadTvSeriesItem
import gpm.tnt_premier.presentationlayer.adapters.viewholders.AbstractViewHolder
import gpm.tnt_premier.presentationlayer.adapters.viewholders.EpisodeViewHolder
import gpm.tnt_premier.presentationlayer.adapters.viewholders.FilmViewHolder
import gpm.tnt_premier.presentationlayer.adapters.viewholders.SeriesViewHolder

class DownloadAdapter(
    private val listener: IListener,
) : AbstractPagingAdapter<DownloadItem, AbstractViewHolder<*>>(DiffCallback) {

    override fun getItemViewType(position: Int): Int {
        // A null item, as paging gives for a placeholder, or any other subclass reaches the else
        // branch and throws.
        return when (getItem(position)) {
            is DownloadFilmItem -> 0
            is DownloadTvSeriesItem -> 1
            is DownloadEpisodeItem -> 2
            else -> throw IllegalArgumentException("Wrong item view type")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder<*> {
        return when (viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.view_download_film, parent, false)
                return FilmViewHolder(view, listener)
            }
            1 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.view_download_episodes, parent, false)
                return SeriesViewHolder(view, listener)
            }
            2 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.view_download, parent, false)
                // Episode rows use the generic download layout; the holder is returned as the when
                // result, with the same effect as the explicit returns above.
                EpisodeViewHolder(view = view, listener = listener)
            }
            else -> throw IllegalArgumentException("Wrong item view type")
        }
    }

    private object DiffCallback : DiffUtil.ItemCallback<DownloadItem>() {

        /**
         * Items of different subclasses never count as the same item, so a kind change at a
         * position shows as a removal plus an insertion.
         */
        override fun areItemsTheSame(oldItem: DownloadItem, newItem: DownloadItem): Boolean {
            return when {
                oldItem is DownloadFilmItem && newItem is DownloadFilmItem -> oldItem.id == newItem.id
                oldItem is DownloadTvSeriesItem && newItem is DownloadTvSeriesItem -> oldItem.id == newItem.id
                oldItem is DownloadEpisodeItem && newItem is DownloadEpisodeItem -> oldItem.id == newItem.id
                else -> false
            }
        }

        /**
         * Compared with equals for each subclass; DiffUtil calls this only for pairs already
         * judged the same item, so a difference here rebinds that row.
         */
        override fun areContentsTheSame(oldItem: DownloadItem, newItem: DownloadItem): Boolean {
            return when {
                oldItem is DownloadFilmItem && newItem is DownloadFilmItem -> oldItem == newItem
                oldItem is DownloadTvSeriesItem && newItem is DownloadTvSeriesItem -> oldItem == newItem
                oldItem is DownloadEpisodeItem && newItem is DownloadEpisodeItem -> oldItem == newItem
                else -> false
            }
        }
    }

    /**
     * One object handles the callbacks of all three holders plus the download status, so the
     * adapter can pass a single listener to every holder.
     */
    interface IListener : EpisodeViewHolder.IListener, SeriesViewHolder.IListener, FilmViewHolder.IListener,
        DownloadManager.IDownloadsStatus
}
