/*
 * Pages VideoEntity items into SeriesHolder rows inflated from item_series. DiffUtil treats two
 * entries as the same row when their filmVideo ids match, and as unchanged when the entities are
 * equal. Each bind links the row's download control to IListener.onDownloadClicked and a row tap
 * to onItemClickListener. Window attach and detach events for holders pass straight to IListener.
 * hasSubscription is read only when a holder is created, so changing it affects only holders made
 * afterwards.
 */
package gpm.tnt_premier.handheld.presentationlayer.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil

import gpm.tnt_premier.R
import gpm.tnt_premier.featureDownloads.downloads.common.models.AbstractDownloadTask
import gpm.tnt_premier.handheld.businesslayer.objects.VideoEntity
import gpm.tnt_premier.handheld.presentationlayer.adapters.holders.SeriesHolder
import gpm.tnt_premier.handheld.presentationlayer.handlers.DownloadButtonHandler

import one.premier.imageloader.ImageLoader

class SeriesAdapter(
    val imageLoader: ImageLoader,
    private val downloadListener: DownloadButtonHandler.IListener,
    private val listener: IListener
) : PagingDataAdapter<VideoEntity, SeriesHolder>(
    Calculator()
) {

    var initIsPending = false
    /**
     * Defaults to a no-op, so taps before a caller assigns a handler do nothing.
     */
    var onItemClickListener: ((VideoEntity) -> Unit) = {}

    /**
     * Copied into each holder at creation and not pushed to holders that already exist.
     */
    var hasSubscription: Boolean = true

    // Falls back to the first position when no loaded item has the episode
    fun findEpisodePosition(episode: Int): Int {
        // snapshot() holds null placeholders for unloaded pages, so indices line up with adapter
        // positions. For example, episode 3 stored at index 2 gives 2.
        return snapshot().withIndex().find {
            it.value?.filmVideo?.episode == episode
        }?.index ?: 0
    }

    override fun onBindViewHolder(holder: SeriesHolder, position: Int) {
        // A null placeholder gets no bind, and its previous listeners are cleared.
        getItem(position)?.also { videoEntity ->
            holder.bind(videoEntity)
            // Both lambdas capture this bind's item and are replaced on every bind, so a recycled
            // holder reports its current entity and not an earlier one.
            holder.download.setOnDownloadClicked {
                listener.onDownloadClicked(videoEntity, it)
            }
            holder.itemView.setOnClickListener {
                onItemClickListener.invoke(videoEntity)
            }
        } ?: run {
            holder.itemView.setOnClickListener(null)
            holder.download.setOnDownloadClicked { }
        }
    }

    /**
     * Each holder gets the hasSubscription value current at the moment it is inflated.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeriesHolder = SeriesHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_series, parent, false),
        imageLoader,
        downloadListener,
        hasSubscription
    )

    override fun onViewAttachedToWindow(holder: SeriesHolder) {
        listener.onVideoViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: SeriesHolder) {
        listener.onVideoViewDetachedFromWindow(holder)
    }

    class Calculator : DiffUtil.ItemCallback<VideoEntity>() {
        override fun areItemsTheSame(
            oldItem: VideoEntity,
            newItem: VideoEntity
        ): Boolean {
            // Identity uses only filmVideo.id, so an episode whose other fields change keeps its
            // position instead of being removed and re-inserted.
            return  oldItem.filmVideo.id == newItem.filmVideo.id
        }

        override fun areContentsTheSame(
            oldItem: VideoEntity,
            newItem: VideoEntity
        ): Boolean {
            // Relies on VideoEntity's equals. A false result makes the row rebind in place.
            return  oldItem == newItem
        }

    }

    interface IListener {
        fun onDownloadClicked(videoEntity: VideoEntity, downloadTask: AbstractDownloadTask)

        fun onReadyForDownload(downloadTask: AbstractDownloadTask)

        fun onVideoViewAttachedToWindow(holder: SeriesHolder)

        fun onVideoViewDetachedFromWindow(holder: SeriesHolder)

        fun onVideoClicked(adapter: SeriesAdapter, videoEntity: VideoEntity)
    }
}
