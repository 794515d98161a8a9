/*
 * Binds a downloaded episode row: thumbnail, title, size, download status and time left, with
 * click callbacks to the listener. bindView first draws the item as given, then hands it to the
 * base class's collectItemState. Live download progress can then overwrite the size, status and
 * stored state. These live updates run only when the listener also implements
 * DownloadAdapter.IListener.
 */
package gpm.tnt_premier.presentationlayer.adapters.viewholders

import android.text.format.Formatter
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import gpm.tnt_premier.R
import gpm.tnt_premier.features.downloads.businesslayer.helpers.DownloadDateHelper
import gpm.tnt_premier.features.downloads.businesslayer.objects.DownloadStateModel
import gpm.tnt_premier.features.downloads.businesslayer.objects.models.DownloadEpisodeItem
import gpm.tnt_premier.features.downloads.businesslayer.objects.models.DownloadItem
import gpm.tnt_premier.presentationlayer.adapters.DownloadAdapter
import java.util.concurrent.TimeUnit
import one.premier.imageloader.IImageLoaderProvider
import one.premier.uikit.presentationlayer.widgets.aspectratio.AspectRatioCardViewWithImage

class EpisodeViewHolder(
    view: View,
    private val listener: EpisodeViewHolder.IListener
) : DownloadStateViewHolder<DownloadEpisodeItem>(
    listener as? DownloadAdapter.IListener,
    view
) {

    interface IListener : IImageLoaderProvider {
        fun onItemClick(item: DownloadEpisodeItem, index: Int)
        fun onDownloadStatusClick(item: DownloadItem)
    }

    val imageView: AspectRatioCardViewWithImage by lazy {
        itemView.findViewById(R.id.downloads_list_item_image_view)
    }

    val titleText: TextView? by lazy {
        itemView.findViewById(R.id.downloads_list_item_title_text_view)
    }

    override fun bindView(item: DownloadEpisodeItem) {
        // bindingAdapterPosition is read when the click happens, so it reflects the row's current
        // position, or RecyclerView.NO_POSITION once the row is unbound.
        itemView.setOnClickListener { listener.onItemClick(item, bindingAdapterPosition) }
        listener.loader().loadImage(
            imageView.getImage(),
            item.imageUrl,
            R.drawable.placeholder_image_error,
            R.drawable.placeholder_image
        )
        titleText?.text = item.title
        sizeText?.text = Formatter.formatFileSize(itemView.context, item.size)

        val isAfterLoadedState = item.state.controlState == DownloadStateModel.ControlState.AfterLoaded
        downloadStatusView.tag = item.id
        downloadStatusView.state = item.state
        downloadStatusView.isVisible = !isAfterLoadedState
        downloadStatusView.setOnClickListener {
            // Sends currentItemState instead of item, so the callback receives the latest state
            // mapped from the download flow.
            currentItemState?.let { listener.onDownloadStatusClick(it) }
        }
        availableUntilTextView.isVisible = isAfterLoadedState
        val availableUntilText = if (isAfterLoadedState) {
            val availableDate = DownloadDateHelper.getAvailableDate(
                item.lastUpdateTime, item.licenseFoulDate
            )
            availableUntilTextView.resources.getTimeLeftText(availableDate)
        } else ""
        availableUntilTextView.text = availableUntilText

        // Called last, so the static rendering above stays in place until the flow emits an entry
        // for this id.
        collectItemState(item)
    }

    companion object {
        /**
         * Equals 24; the base class uses it to reduce total hours to the remainder within a day.
         */
        val HOURS_PER_DAY = TimeUnit.DAYS.toHours(1)
    }
}
