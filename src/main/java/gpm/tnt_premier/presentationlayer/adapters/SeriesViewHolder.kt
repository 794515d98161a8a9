/*
 * Binds one row for a downloaded TV series: child views are looked up lazily, filled from a
 * DownloadTvSeriesItem in bindView, and taps are forwarded through IListener. A tap on the whole
 * row reports the series itself. A tap on the status view reports the series' first download item,
 * and that item's state also drives the status indicator.
 */
package gpm.tnt_premier.presentationlayer.adapters

import android.text.format.Formatter
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isVisible

import gpm.tnt_premier.R
import gpm.tnt_premier.featureBase.ui.extensions.load
import gpm.tnt_premier.featureBase.ui.view.AspectRatioCardViewWithImage
import gpm.tnt_premier.featureDownloads.list.model.DownloadItem
import gpm.tnt_premier.featureDownloads.list.model.DownloadTvSeriesItem
import gpm.tnt_premier.featureDownloads.list.ui.widget.DownloadStatusView
import gpm.tnt_premier.featureDownloads.umaDownloader.model.DownloadStateModel

class SeriesViewHolder(
    view: View,
    val listener: IListener
) : AbstractViewHolder<DownloadTvSeriesItem>(view) {

    /**
     * Views typed nullable are written through safe calls, so a layout may lack them; the non-null
     * ones below must exist, or their first access fails.
     */
    val imageView: AspectRatioCardViewWithImage? by lazy {
        itemView.findViewById(R.id.image_view)
    }

    val titleText: TextView? by lazy {
        itemView.findViewById(R.id.title_text)
    }

    val descriptionText: TextView? by lazy {
        itemView.findViewById(R.id.description_text)
    }

    val sizeText: TextView? by lazy {
        itemView.findViewById(R.id.size_text)
    }

    val downloadStatusView: DownloadStatusView by lazy {
        itemView.findViewById(R.id.download_status_view)
    }

    val availableUntilTextView: TextView by lazy {
        itemView.findViewById(R.id.available_until_text)
    }

    val arrowView: ImageView by lazy {
        itemView.findViewById(R.id.arrow_view)
    }

    init {
        // Set once per holder and reads the bound item at click time, so a recycled row reports
        // its latest item; nothing is sent while item is null.
        itemView.setOnClickListener { item?.let(listener::onItemClick) }
    }

    override fun bindView(item: DownloadTvSeriesItem) {
        item.imageUrl?.let { url ->
            imageView?.load(url)
        }
        titleText?.text = item.title
        descriptionText?.text = item.description
        // Turns the byte count into a locale-aware readable size, such as 1500000 into a string in
        // megabytes.
        sizeText?.text = Formatter.formatFileSize(itemView.context, item.size)
        // Requires a non-empty downloadFilmItems, because first() throws otherwise; only that
        // first entry's state decides whether the series counts as completed.
        val completed = item.downloadFilmItems.first().state.controlState == DownloadStateModel.ControlState.AfterLoaded

        downloadStatusView.tag = item.id
        downloadStatusView.state = item.downloadFilmItems.first().state
        // Hidden once the first item has reached AfterLoaded, so only unfinished series show a
        // status.
        downloadStatusView.isVisible = completed.not()
        downloadStatusView.setOnClickListener { listener.onDownloadStatusClick(item.downloadFilmItems.first()) }
        // Series rows never show an availability date and always show the arrow.
        availableUntilTextView.isVisible = false
        arrowView.isVisible = true
    }

    interface IListener {
        fun onItemClick(item: DownloadTvSeriesItem)
        fun onDownloadStatusClick(item: DownloadItem)
    }
}
