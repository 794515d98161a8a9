package gpm.tnt_premier.features.video.presentationlayer.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import gpm.tnt_premier.features.video.businesslayer.objects.VideoEntity
import gpm.tnt_premier.features.video.presentationlayer.adapters.holders.SeriesHolder
import gpm.tnt_premier.objects.FilmVideo
import gpm.tnt_premier.uikit.R
import one.premier.feature.image.loader.ImageLoaderFeature

/**
 * The paged videos of the selected season, one item_series card each.
 */
open class SeriesAdapter(
    val imageLoaderFeature: ImageLoaderFeature,
    val listener: IListener,
) : PagingDataAdapter<VideoEntity, SeriesHolder>(Calculator()) {

    interface IListener : SeriesHolder.IListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeriesHolder = SeriesHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_series, parent, false),
        imageLoaderFeature,
        listener,
    )

    override fun onBindViewHolder(holder: SeriesHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Position of the loaded video with [videoId]; the first position when it is not loaded.
     */
    fun getVideoPosition(videoId: String): Int =
        snapshot().indexOfFirst { it?.filmVideo?.id == videoId }.coerceAtLeast(0)

    /**
     * Position of the last loaded trailer; the first position when none is loaded.
     */
    fun getLatestTrailerPosition(): Int =
        snapshot().indexOfLast { it?.filmVideo?.typeInfo == FilmVideo.Type.TRAILER.code }.coerceAtLeast(0)

    /**
     * Videos are the same item when their ids match.
     */
    class Calculator : DiffUtil.ItemCallback<VideoEntity>() {
        override fun areItemsTheSame(oldItem: VideoEntity, newItem: VideoEntity): Boolean =
            oldItem.filmVideo.id == newItem.filmVideo.id

        override fun areContentsTheSame(oldItem: VideoEntity, newItem: VideoEntity): Boolean =
            oldItem == newItem
    }
}
