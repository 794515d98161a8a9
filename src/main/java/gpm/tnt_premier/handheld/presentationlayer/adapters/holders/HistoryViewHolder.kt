/*
 * Shows one viewing history entry as a row with a title, a season and episode caption, and a watch
 * progress bar. A tap on the row passes the entry to IListener.
 */
package gpm.tnt_premier.handheld.presentationlayer.adapters.holders

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import gpm.premier.component.presnetationlayer.adapters.holders.AbstractViewHolder
import gpm.tnt_premier.R
import gpm.tnt_premier.objects.history.VideoViewHistory

class HistoryViewHolder(view: View, val listener: IListener) : AbstractViewHolder<VideoViewHistory>(view) {
    val tvTitle by lazy { view.findViewById<TextView>(R.id.tvTitle) }
    val tvEpisode by lazy { view.findViewById<TextView>(R.id.tvEpisode) }
    val progressBar by lazy { view.findViewById<ProgressBar>(R.id.progressBar) }

    override fun bindView(item: VideoViewHistory?) {
        item?.let { historyItem ->
            val film = historyItem.video

            // Prefers the show name over the video's own title, so episodes are listed under their
            // series.
            tvTitle.text = film?.tv?.name ?: film?.title

            // A season or episode of 0 hides the caption. For example, season 2, episode 5 formats
            // the history_series_caption string with 2 and 5.
            if (film?.season == 0 || film?.episode == 0)
                tvEpisode.visibility = View.GONE
            else {
                val episodeText = itemView.resources.getString(
                    R.string.history_series_caption,
                    film?.season,
                    film?.episode
                )
                tvEpisode.visibility = View.VISIBLE
                tvEpisode.text = episodeText
            }

            // The duration sets the bar's maximum, or 0 when it is missing, and the saved position
            // fills it. Duration 3600 with position 900 fills a quarter of the bar.
            progressBar.max = film?.duration ?: 0
            progressBar.progress = historyItem.position

            itemView.setOnClickListener {
                listener.onClicked(historyItem)
            }
        }
    }

    interface IListener {
        fun onClicked(item: VideoViewHistory)
    }

}
