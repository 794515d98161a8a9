/*
 * Binds one downloaded TV series row in the downloads list. It fills in the image, title,
 * description and total size, and it shows a download status control that takes its state from the
 * series' first episode. Row taps and status taps go to IListener, which also supplies the image
 * loader. A status tap hands over currentItemState and does nothing while that value is null.
 */
package gpm.tnt_premier.presentationlayer.adapters.viewholders

import android.text.format.Formatter
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isGone

import gpm.tnt_premier.R
import gpm.tnt_premier.features.downloads.businesslayer.objects.DownloadStateModel
import gpm.tnt_premier.features.downloads.businesslayer.objects.models.DownloadItem
import gpm.tnt_premier.features.downloads.businesslayer.objects.models.DownloadTvSeriesItem
import gpm.tnt_premier.presentationlayer.adapters.DownloadAdapter

import one.premier.imageloader.IImageLoaderProvider
import one.premier.uikit.presentationlayer.widgets.aspectratio.AspectRatioCardViewWithImage

/**
 * The listener reaches the base class only if it also implements DownloadAdapter.IListener;
 * otherwise the base receives null.
 */
class SeriesViewHolder(view: View, private val seriesListener: IListener) : DownloadStateViewHolder<DownloadTvSeriesItem>(seriesListener as? DownloadAdapter.IListener, view) {
    val imageView by lazy { itemView.findViewById<AspectRatioCardViewWithImage>(R.id.iv_item_offer_work) }
    val titleText by lazy { itemView.findViewById<TextView>(R.id.tv_item_offer_work_title) }
    val descriptionText by lazy { itemView.findViewById<TextView>(R.id.tv_item_offer_work_description) }
    val arrowView by lazy { itemView.findViewById<ImageView>(R.id.iv_item_offer_work_arrow) }

    override fun bindView(item: DownloadTvSeriesItem) {
        // The listener is replaced on every bind, so a recycled view reports the item it currently
        // shows.
        itemView.setOnClickListener { notifyItemClick(item) }

        seriesListener.loader().loadImage(imageView.getImage(), item.imageUrl, R.drawable.placeholder_image_error, R.drawable.placeholder_image)

        titleText?.let { it.text = item.title }
        descriptionText?.let { it.text = item.description }

        sizeText?.let { it.text = Formatter.formatFileSize(itemView.context, item.size) }

        // first() throws on an empty list, so a series must hold at least one film item. For
        // example, if the first episode's controlState is AfterLoaded, isAfterLoaded is true and
        // the status view is hidden.
        val isAfterLoaded = item.downloadFilmItems.first().state.controlState == DownloadStateModel.ControlState.AfterLoaded
        val statusView = downloadStatusView
        // The series id goes on the status view as its tag; the status itself comes from the first
        // episode.
        statusView.tag = item.id
        statusView.state = item.downloadFilmItems.first().state
        statusView.isGone = isAfterLoaded
        statusView.setOnClickListener { notifyDownloadStatusClick() }

        // Series rows never show the availability date, so it is hidden on each bind.
        availableUntilTextView.isGone = true

        arrowView.apply {
            isGone = false
        }

        collectItemState(item)
    }

    private fun notifyItemClick(item: DownloadTvSeriesItem) {
        // The position is read at tap time, so it can be RecyclerView.NO_POSITION (-1) if the row
        // has been removed from the adapter.
        seriesListener.onItemClick(item, bindingAdapterPosition)
    }

    private fun notifyDownloadStatusClick() {
        currentItemState?.let { seriesListener.onDownloadStatusClick(it) }
    }

    interface IListener : IImageLoaderProvider {
        fun onItemClick(item: DownloadTvSeriesItem, index: Int)

        fun onDownloadStatusClick(item: DownloadItem)
    }
}
