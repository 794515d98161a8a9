/*
 * Binds one VideoEntity into a list row showing its thumbnail, title, freemium tag, duration in
 * minutes and watch progress. Child views are looked up lazily on first access. bindView fills the
 * whole row, using loadImage for the thumbnail and mapColor for the tag color, while the download
 * handler is a separate lazy object over the download layout.
 */
package gpm.tnt_premier.handheld.presentationlayer.adapters.holders

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.annotation.ColorRes

import gpm.premier.component.presnetationlayer.adapters.holders.AbstractViewHolder
import gpm.tnt_premier.R
import gpm.tnt_premier.handheld.businesslayer.objects.VideoEntity
import gpm.tnt_premier.handheld.presentationlayer.handlers.DownloadButtonHandler

import java.util.concurrent.TimeUnit

import one.premier.imageloader.ImageLoader

class SeriesHolder(
    view: View,
    val imageLoader: ImageLoader,
    val downloadListener: DownloadButtonHandler.IListener,
    val hasSubscription: Boolean
) : AbstractViewHolder<VideoEntity>(view) {
    val image: ImageView by lazy { view.findViewById(R.id.image) }
    val title: TextView by lazy { view.findViewById(R.id.series_title) }
    val layoutDownload: View by lazy { view.findViewById(R.id.layout_download) }
    val freemium: TextView by lazy { view.findViewById(R.id.freemium) }
    val duration: TextView by lazy { view.findViewById(R.id.duration) }
    val videoProgress: ProgressBar by lazy { view.findViewById(R.id.video_progress) }
    val download by lazy { DownloadButtonHandler(view.findViewById(R.id.layout_download), downloadListener) }

    fun item(): VideoEntity? = item

    fun loadImage(url: String?) {
        imageLoader.loadImage(image, url, R.color.color_shimmer, R.color.color_shimmer, ImageLoader.Transitions.CROSSFADE)
    }

    // Returns the first non-blank color that parses, otherwise the default color resource
    fun mapColor(@ColorRes defaultColorRes: Int, vararg colors: String?): Int {
        colors.forEach {
            try {
                if (!it.isNullOrBlank()) {
                    return Color.parseColor(it)
                }
            } catch (tr: Exception) {
                // A color string that fails to parse is logged and skipped, so mapColor(res,
                // "bad", "#FF0000") yields red, and only running out of candidates falls back to
                // the resource.
                tr.printStackTrace()
            }
        }
        return itemView.resources.getColor(defaultColorRes)
    }

    override fun bindView(item: VideoEntity?) {
        item?.apply {
            val filmVideo = this.filmVideo
            loadImage(filmVideo.thumbnailUrl)

            title.text = filmVideo.title

            // The tag appears only when the item has one and the user has no subscription.
            freemium.visibility = if (this.freemiumTag != null && !hasSubscription) View.VISIBLE else View.GONE
            freemium.setTextColor(mapColor(R.color.freemium, this.freemiumTag?.label?.textColor))

            // Milliseconds become whole seconds, and a null duration gives 0.
            val duration = filmVideo.durationMs?.div(1000) ?: 0
            // Minutes truncate and are floored at 1: 45000 ms gives 45 s and 0 min, shown as 1,
            // while 150000 ms gives 2.
            val minutes = TimeUnit.SECONDS.toMinutes(duration.toLong()).run { if (this < 1) 1 else this }
            // The qualifier is needed because the local duration shadows the TextView property.
            this@SeriesHolder.duration.text = itemView.resources.getString(R.string.duration_min, minutes)

            if (this.position > 0) {
                // The bar's scale is the duration in seconds, and a watched item fills it
                // completely.
                videoProgress.max = duration
                videoProgress.visibility = View.VISIBLE
                videoProgress.progress = if (this.watched) duration else this.position
            } else videoProgress.visibility = View.GONE
        }
    }
}
