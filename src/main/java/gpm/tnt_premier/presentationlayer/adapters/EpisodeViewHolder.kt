/*
 * Fills one list row for a downloaded episode: bindView sets the image, title and formatted size,
 * then shows either the download status view or the time-left text, depending on whether the state
 * is AfterLoaded. Row clicks and status-view clicks go to the IListener passed in. The row click
 * reads the item that bind stored, so it does nothing before the first bind.
 */
package gpm.tnt_premier.presentationlayer.adapters

import android.text.format.Formatter
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import gpm.tnt_premier.R
import gpm.tnt_premier.featureBase.ui.extensions.load
import gpm.tnt_premier.featureBase.ui.view.AspectRatioCardViewWithImage
import gpm.tnt_premier.featureDownloads.list.model.DownloadEpisodeItem
import gpm.tnt_premier.featureDownloads.list.model.DownloadItem
import gpm.tnt_premier.featureDownloads.list.ui.widget.DownloadStatusView
import gpm.tnt_premier.featureDownloads.umaDownloader.model.DownloadStateModel
import gpm.tnt_premier.featureDownloads.umaDownloader.utils.DownloadDateHelper
import java.util.concurrent.TimeUnit

class EpisodeViewHolder(
    view: View,
    private val listener: IListener,
) : AbstractViewHolder<DownloadEpisodeItem>(view) {

    /**
     * Each view is looked up on first access and then reused for the life of the holder.
     */
    val imageView by lazy {
        itemView.findViewById<AspectRatioCardViewWithImage>(R.id.image_view)
    }

    val titleText by lazy {
        itemView.findViewById<TextView>(R.id.title_text)
    }

    val sizeText by lazy {
        itemView.findViewById<TextView>(R.id.size_text)
    }

    val downloadStatusView by lazy {
        itemView.findViewById<DownloadStatusView>(R.id.download_status_view)
    }

    val availableUntilTextView by lazy {
        itemView.findViewById<TextView>(R.id.available_until_text)
    }

    override fun bindView(item: DownloadEpisodeItem) {

        item.imageUrl?.let {
            imageView?.load(it)
        }

        titleText?.text = item.title

        sizeText?.text = Formatter.formatFileSize(itemView.context, item.size)

        // Exactly one of the status view and the time-left text is shown. Both visibilities are
        // set on every bind, so a recycled row never keeps the previous item's choice.
        val isAfterLoaded = item.state.controlState == DownloadStateModel.ControlState.AfterLoaded
        downloadStatusView.tag = item.id
        downloadStatusView.state = item.state
        downloadStatusView.isVisible = !isAfterLoaded
        // The listener is replaced on each bind so the click reports the current item.
        downloadStatusView.setOnClickListener {
            listener.onDownloadStatusClick(item)
        }

        availableUntilTextView.isVisible = isAfterLoaded
        val text = if (isAfterLoaded) {
            with(availableUntilTextView.resources) {
                val availableDate = DownloadDateHelper.getAvailableDate(item.lastUpdateTime, item.licenseFoulDate)
                // The value is read as milliseconds. For example, 93,600,000 ms is 26 hours, which
                // gives days = 1 and hours = 2.
                val hours = ((availableDate / 1000 / 60 / 60) % HOURS_PER_DAY).toInt()
                val days = ((availableDate / 1000 / 60 / 60) / HOURS_PER_DAY).toInt()

                when {
                    // This check must come first: a small negative value such as -1 ms also yields
                    // days = 0 and would otherwise fall into the hours branch.
                    availableDate < 0 -> {
                        getString(R.string.downloads_video_unavailable)
                    }

                    days < 1 -> {
                        getQuantityString(R.plurals.downloads_available_date_hour, hours, hours)
                    }

                    else -> {
                        // Day text and hour text are joined directly, for example "1 day" plus "2
                        // hours" for 26 hours.
                        getQuantityString(R.plurals.downloads_available_date_day, days, days) +
                            getQuantityString(
                                R.plurals.downloads_available_date_hour_with_day,
                                hours,
                                hours
                            )
                    }
                }

            }
        } else {
            ""
        }
        availableUntilTextView.text = text
    }

    /**
     * Set once per holder. It reads item at click time, so it always reports the latest bound
     * episode.
     */
    init {
        itemView.setOnClickListener {
            item?.let { listener.onItemClick(it) }
        }
    }

    companion object {
        /**
         * 24, used to split whole hours into days and leftover hours.
         */
        val HOURS_PER_DAY = TimeUnit.DAYS.toHours(1)
    }

    interface IListener {
        fun onItemClick(item: DownloadEpisodeItem)

        /**
         * Receives the same episode item as onItemClick, typed as DownloadItem.
         */
        fun onDownloadStatusClick(item: DownloadItem)
    }
}
