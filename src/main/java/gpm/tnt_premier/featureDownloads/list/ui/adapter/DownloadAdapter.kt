/*
 * Binds a list of downloaded films or series to row views and keeps film rows in step with
 * download progress. onCreateViewHolder picks one layout for the whole adapter from isTvSeries,
 * and onBindViewHolder fills in the title, size and image, then, for films, either the status icon
 * or the remaining license time. updateItem copies new progress into the matching list item in
 * place and passes film items to the listener, which is responsible for any redraw. Clicks on a
 * row or on the status icon also go to the listener.
 */
package gpm.tnt_premier.featureDownloads.list.ui.adapter

import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import gpm.tnt_premier.featureBase.ui.extensions.load
import gpm.tnt_premier.featureBase.ui.view.AspectRatioCardViewWithImage
import gpm.tnt_premier.featureDownloads.R
import gpm.tnt_premier.featureDownloads.list.model.DownloadFilmItem
import gpm.tnt_premier.featureDownloads.list.model.DownloadItem
import gpm.tnt_premier.featureDownloads.list.model.DownloadTvSeriesItem
import gpm.tnt_premier.featureDownloads.list.ui.widget.DownloadStatusView
import gpm.tnt_premier.featureDownloads.umaDownloader.model.DownloadStateModel
import gpm.tnt_premier.featureDownloads.umaDownloader.utils.DownloadDateHelper

class DownloadAdapter(
    val downloads: List<DownloadItem>,
    private val downloadAdapterListener: DownloadAdapterListener,
    private val isTvSeries: Boolean
) : RecyclerView.Adapter<DownloadAdapter.ViewHolder>() {

    override fun getItemCount(): Int = downloads.size

    fun updateItem(item: DownloadFilmItem) {
        // Matches the first item with the same id; an update whose id is not in the list is
        // ignored.
        val updateItem = downloads.firstOrNull { it.id == item.id } ?: return
        updateItem.size = item.size
        updateItem.lastUpdateTime = item.lastUpdateTime
        updateItem.licenseFoulDate = item.licenseFoulDate
        // Series items take the size and dates but no state and trigger no listener call, so their
        // row is not refreshed from here.
        if (updateItem is DownloadFilmItem) {
            updateItem.state = item.state
            downloadAdapterListener.updateRecyclerViewWithoutNotifyDataSetChanged(
                updateItem
            )
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.apply {
            val downloadItem = downloads[position]

            downloadItem.imageUrl?.let { url ->
                findViewById<AspectRatioCardViewWithImage>(R.id.image_view)?.let {
                    it.load(url)
                }
            }
            findViewById<TextView>(R.id.title_text)?.let { it.text = downloadItem.title }
            findViewById<TextView>(R.id.size_text)?.let {
                it.text =
                    Formatter.formatFileSize(context, downloadItem.size)
            }

            setOnClickListener {
                // Row clicks always pass a null type to the listener.
                downloadAdapterListener.onDownloadClick(downloadItem, null)
            }

            if (downloadItem is DownloadFilmItem) {
                findViewById<DownloadStatusView>(R.id.download_status_view)?.let {
                    it.tag = downloadItem.id
                }
                findViewById<DownloadStatusView>(R.id.download_status_view)?.state =
                    downloadItem.state

                findViewById<DownloadStatusView>(R.id.download_status_view)?.setOnClickListener {
                    downloadAdapterListener.onDownloadIconClick(downloadItem)
                }

                // A film in the AfterLoaded control state shows the availability text instead of
                // the status icon; every other control state shows the icon and an empty text.
                val isDownloaded =
                    downloadItem.state.controlState == DownloadStateModel.ControlState.AfterLoaded
                findViewById<DownloadStatusView>(R.id.download_status_view)?.setVisibility(if (isDownloaded) View.GONE else View.VISIBLE)
                findViewById<TextView>(R.id.available_until_text)?.setVisibility(
                    if (isDownloaded) View.VISIBLE else View.GONE
                )

                findViewById<TextView>(R.id.available_until_text)?.text = if (isDownloaded) {
                    with(resources) {
                        val availableTime =
                            DownloadDateHelper.getAvailableDate(
                                downloadItem.lastUpdateTime,
                                downloadItem.licenseFoulDate
                            )
                        // 3 600 000 мс в часе, 86 400 000 мс в сутках
                        val hours =
                            (availableTime / 3_600_000L % HOURS_PER_DAY).toInt()
                        // Example: 90 000 000 ms gives days 1 and hours 25 % 24 = 1, so the day
                        // text is followed by the hour-with-day text; 7 200 000 ms gives days 0
                        // and hours 2.
                        val days = (availableTime / 86_400_000L).toInt()
                        // A negative available time selects the unavailable text before the days
                        // or hours values are used.
                        when {
                            availableTime < 0 -> getString(R.string.downloads_video_unavailable)
                            // Under one day only hours are shown, so 1 800 000 ms yields hours 0;
                            // each count both selects the plural form and fills the format
                            // argument.
                            days < 1 -> getQuantityString(
                                R.plurals.downloads_available_date_hour,
                                hours,
                                hours
                            )
                            else -> {
                                getQuantityString(
                                    R.plurals.downloads_available_date_day,
                                    days,
                                    days
                                ) + getQuantityString(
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
            } else if (downloadItem is DownloadTvSeriesItem) {
                // Series rows never show a status icon or availability text.
                findViewById<DownloadStatusView>(R.id.download_status_view)?.setVisibility(View.GONE)
                findViewById<TextView>(R.id.available_until_text)?.setVisibility(View.GONE)
            }
        }
    }

    /**
     * viewType is ignored, so every row in one adapter uses the same layout, chosen by isTvSeries.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                if (isTvSeries) R.layout.view_download_episodes else R.layout.view_download,
                parent,
                false
            )
        )
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * In this adapter updateRecyclerViewWithoutNotifyDataSetChanged is called only from
     * updateItem, after a film item has been changed in place.
     */
    interface DownloadAdapterListener {
        fun onDownloadClick(
            downloadItem: DownloadItem,
            type: String?
        )

        fun onDownloadIconClick(downloadItem: DownloadItem)
        fun updateRecyclerViewWithoutNotifyDataSetChanged(downloadItem: DownloadFilmItem)
    }

    private companion object {
        const val HOURS_PER_DAY = 24
    }
}
