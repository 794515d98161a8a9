/*
 * Binds one downloaded film to a list row and routes the row's taps to the listener passed in. The
 * image, title, description and size come from the item. The download status widget's state,
 * visibility, tag and click handler are reset on every bind so a reused row shows the current
 * item. The whole row's click handler is set once at construction and reads the holder's `item`
 * when tapped, not a bound copy.
 */
package gpm.tnt_premier.presentationlayer.adapters

import android.text.format.Formatter
import android.view.View
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isGone

import gpm.tnt_premier.R
import gpm.tnt_premier.featureBase.ui.extensions.load
import gpm.tnt_premier.featureBase.ui.view.AspectRatioCardViewWithImage
import gpm.tnt_premier.featureDownloads.list.model.DownloadFilmItem
import gpm.tnt_premier.featureDownloads.list.model.DownloadItem
import gpm.tnt_premier.featureDownloads.list.ui.widget.DownloadStatusView
import gpm.tnt_premier.featureDownloads.umaDownloader.model.DownloadStateModel

@StabilityInferred(parameters = 0)
class FilmViewHolder(
    view: View,
    val listener: IListener,
) : AbstractViewHolder<DownloadFilmItem>(view) {

    /**
     * Each view is looked up on first access and then cached.
     */
    val imageView by lazy { view.findViewById<AspectRatioCardViewWithImage>(R.id.image_view) }
    val titleText by lazy { view.findViewById<TextView>(R.id.title_text) }
    val descriptionText by lazy { view.findViewById<TextView>(R.id.description_text) }
    val sizeText by lazy { view.findViewById<TextView>(R.id.size_text) }
    val downloadStatusView by lazy { view.findViewById<DownloadStatusView>(R.id.download_status_view) }
    val availableUntilTextView by lazy { view.findViewById<TextView>(R.id.available_until_text) }

    init {
        // item can be null, e.g. before the first bind; the click is then dropped instead
        // of reaching the listener.
        view.setOnClickListener { listener.onItemClick(item ?: return@setOnClickListener) }
    }

    override fun bindView(item: DownloadFilmItem) {
        item.imageUrl?.let { imageView?.load(it) }

        titleText?.text = item.title
        descriptionText?.text = item.description

        // The size is treated as a byte count and formatted for the row's locale, e.g. 1_500_000
        // turns into roughly "1.5 MB".
        val size = Formatter.formatFileSize(itemView.context, item.size)
        sizeText?.text = size

        // The status widget is hidden only when the download's control state is AfterLoaded and
        // shown for every other state.
        val isAfterLoaded = item.state.controlState == DownloadStateModel.ControlState.AfterLoaded
        downloadStatusView.tag = item.id
        downloadStatusView.state = item.state
        downloadStatusView.isGone = isAfterLoaded
        // The listener is replaced on each bind, so a tap reports the item from the most recent
        // bind.
        downloadStatusView.setOnClickListener { listener.onDownloadStatusClick(item) }

        // This row always hides the "available until" text.
        availableUntilTextView.isGone = true
    }

    /**
     * A tap on the row gives the film item, and a tap on the status widget passes it on as the
     * wider DownloadItem type.
     */
    interface IListener {

        fun onItemClick(item: DownloadFilmItem)
        fun onDownloadStatusClick(item: DownloadItem)
    }
}
