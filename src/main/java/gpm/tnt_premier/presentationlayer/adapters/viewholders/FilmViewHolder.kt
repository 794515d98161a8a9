/*
 * Binds a downloaded film row: poster, title, description, size, download status and time left,
 * with click callbacks to the listener. bindView renders the item's own values first and then
 * calls the base class's collectItemState. The shared download flow then keeps the size, status
 * and stored state current. Live updates depend on the listener also implementing
 * DownloadAdapter.IListener; otherwise the row stays as first drawn.
 */
package gpm.tnt_premier.presentationlayer.adapters.viewholders

import android.text.format.Formatter
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import gpm.tnt_premier.R
import gpm.tnt_premier.features.downloads.businesslayer.helpers.DownloadDateHelper
import gpm.tnt_premier.features.downloads.businesslayer.objects.DownloadStateModel
import gpm.tnt_premier.features.downloads.businesslayer.objects.models.DownloadFilmItem
import gpm.tnt_premier.features.downloads.businesslayer.objects.models.DownloadItem
import gpm.tnt_premier.presentationlayer.adapters.DownloadAdapter
import one.premier.imageloader.IImageLoaderProvider
import one.premier.uikit.presentationlayer.widgets.aspectratio.AspectRatioCardViewWithImage

class FilmViewHolder(
    view: View,
    private val listener: FilmViewHolder.IListener
) : DownloadStateViewHolder<DownloadFilmItem>(
    listener as? DownloadAdapter.IListener,
    view
) {

    interface IListener : IImageLoaderProvider {
        fun onItemClick(item: DownloadFilmItem, index: Int)
        fun onDownloadStatusClick(item: DownloadItem)
    }

    val imageView: AspectRatioCardViewWithImage by lazy {
        itemView.findViewById(R.id.downloads_list_item_image_view)
    }

    val titleText: TextView? by lazy {
        itemView.findViewById(R.id.downloads_list_item_title_text_view)
    }

    val descriptionText: TextView? by lazy {
        itemView.findViewById(R.id.downloads_list_item_description_text_view)
    }

    override fun bindView(item: DownloadFilmItem) {
        // The position is taken at click time rather than bind time, so moves in the list are
        // reflected, and an unbound row reports RecyclerView.NO_POSITION.
        itemView.setOnClickListener { listener.onItemClick(item, bindingAdapterPosition) }
        listener.loader().loadImage(
            imageView.getImage(),
            item.imageUrl,
            R.drawable.placeholder_image_error,
            R.drawable.placeholder_image
        )
        titleText?.text = item.title
        descriptionText?.text = item.description
        sizeText?.text = Formatter.formatFileSize(itemView.context, item.size)
        val isAfterLoadedState = item.state.controlState == DownloadStateModel.ControlState.AfterLoaded
        downloadStatusView.tag = item.id
        downloadStatusView.state = item.state
        downloadStatusView.isVisible = !isAfterLoadedState
        downloadStatusView.setOnClickListener {
            // Uses the base class's latest state rather than the captured item, so a status tap
            // reflects progress received since binding.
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

        // Must come after the static rendering, because flow emissions for this id overwrite size,
        // status and time left.
        collectItemState(item)
    }
}
