/*
 * Binds one ResultsItemCardgroup card: the name, a season/episode caption for "show" or "series"
 * types, a thumbnail loaded through the listener's image loader, and the duration in minutes with
 * a progress bar. A click passes the bound item and adapter position to the listener and does
 * nothing while no item is bound.
 */
package gpm.tnt_premier.handheld.presentationlayer.adapters.holders

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import gpm.premier.component.presnetationlayer.adapters.holders.AbstractViewHolder
import gpm.tnt_premier.R
import gpm.tnt_premier.objects.feed.ResultsItemCardgroup
import one.premier.imageloader.ImageLoader
import java.util.concurrent.TimeUnit

internal class ViewProgressViewHolder(
    view: View,
    val listener: IListener
) : AbstractViewHolder<ResultsItemCardgroup>(view) {

    val image by lazy { view.findViewById<ImageView>(R.id.image) }
    val title by lazy { view.findViewById<TextView>(R.id.title) }
    val subtitle by lazy { view.findViewById<TextView>(R.id.subtitle) }
    val time by lazy { view.findViewById<TextView>(R.id.time) }
    val progress by lazy { view.findViewById<ProgressBar>(R.id.progress) }

    init {
        itemView.setOnClickListener {
            item?.let { listener.onProgressItemClicked(it, adapterPosition) }
        }
    }

    fun bindSubtitle(episode: Int?, season: Int?, pattern: Int) {
        // Both numbers must be above zero. For example, season 2, episode 0 leaves the caption
        // empty and hidden.
        val isValid = (episode ?: 0) > 0 && (season ?: 0) > 0
        // The pattern receives the season first and the episode second.
        subtitle.text = if (isValid) itemView.resources.getString(pattern, season, episode) else null
        subtitle.visibility = if (isValid) View.VISIBLE else View.INVISIBLE
    }

    fun bindTime(position: Int, duration: Int?) {
        val showTime = (duration ?: 0) > 0
        // The text is written even without a duration, showing 0. 125 seconds truncates to 2
        // minutes.
        time.text = itemView.resources.getString(
            R.string.duration_min,
            TimeUnit.SECONDS.toMinutes((duration ?: 0).toLong())
        )
        if (showTime) {
            // ProgressBar clamps progress to the current max, so max is set first. Position 300 of
            // duration 1200 fills a quarter.
            progress.max = duration ?: 0
            progress.visibility = View.VISIBLE
            progress.progress = position
        } else {
            // GONE removes the bar from the layout, unlike the INVISIBLE used for the subtitle.
            progress.visibility = View.GONE
        }
    }

    fun loadImage(url: String?) {
        listener.imageLoader().loadImage(
            image,
            url,
            R.color.color_shimmer,
            R.color.color_shimmer,
            ImageLoader.Transitions.CROSSFADE
        )
    }

    override fun bindView(item: ResultsItemCardgroup?) {
        item?.let {
            title.text = it.objectApi?.name
            when (it.objectApi?.type?.name) {
                "show" -> {
                    bindSubtitle(
                        it.video?.episode,
                        it.video?.season,
                        R.string.caption_progress_show_episode_season
                    )
                }
                "series" -> {
                    bindSubtitle(
                        it.video?.episode,
                        it.video?.season,
                        R.string.caption_progress_serial_episode_season
                    )
                }
                else -> {
                    // With null numbers isValid is false, so resource id 0 is never looked up.
                    bindSubtitle(null, null, 0)
                }
            }
            loadImage(it.video?.thumbnailUrl)
            bindTime(it.position, it.video?.duration)
        }
    }

    interface IListener {

        fun imageLoader(): ImageLoader

        fun onProgressItemClicked(item: ResultsItemCardgroup, index: Int)
    }

    companion object {

        const val TAG = "CardViewHolder"
    }
}
