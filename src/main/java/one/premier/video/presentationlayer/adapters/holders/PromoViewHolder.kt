/*
 * Binds one promo item into a card with an image, promo labels, an age badge and a rating badge.
 * The image URL is picked from the item's pictures, with a different preference chain on TV than
 * on other devices. The image is loaded through the listener's loader, and `onCardImageLoaded` is
 * reported only after a successful load. Tapping the image passes the bound item and its adapter
 * position to the listener.
 */
package one.premier.video.presentationlayer.adapters.holders

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import gpm.premier.component.presnetationlayer.adapters.holders.AbstractViewHolder
import gpm.premier.component.presnetationlayer.misc.isTv
import gpm.tnt_premier.features.video.R
import gpm.tnt_premier.features.video.presentationlayer.handlers.labels.ViewLabelsHandler
import gpm.tnt_premier.objects.ResultsItemPromo
import gpm.tnt_premier.uikit.R as UIKitR
import one.premier.imageloader.IImageLoaderProvider
import one.premier.uikit.getRatingColorStateList
import one.premier.video.presentationlayer.adapters.CardImageReadyStateListener
import one.premier.video.presentationlayer.adapters.ItemKeyEventListener

class PromoViewHolder(
    view: View,
    val listener: IListener,
) : AbstractViewHolder<ResultsItemPromo>(view) {

    private val context = view.context
    protected val image by lazy { view.findViewById<ImageView>(R.id.gallery_item_image) }
    protected val ageLabel by lazy { view.findViewById<TextView>(UIKitR.id.age_label) }
    protected val rating by lazy { view.findViewById<TextView>(R.id.age_label_text) }
    private val isTv = view.context.isTv()
    protected val labelHandler by lazy { ViewLabelsHandler(view, listener) }

    init {
        // `item` is read at tap time, so a tap before any bind does nothing.
        image.setOnClickListener { item?.let { listener.onPromoItemClicked(it, bindingAdapterPosition) } }
    }

    @SuppressLint("ResourceType")
    override fun bindView(item: ResultsItemPromo?) {
        // Clears old labels first, so a recycled holder never keeps the previous item's labels.
        labelHandler.clearLabels(true)
        // On TV, the first non-null value wins: the 1920x1080 poster, then 1760x557, then
        // banner_landscape, then picture. Other devices try the 600x600 poster and then picture.
        val imageStr = if (isTv) {
            item?.pictures?.g_iconic_poster_1920x1080
                ?: item?.pictures?.g_iconic_poster_1760x557
                ?: item?.pictures?.banner_landscape
                ?: item?.picture
        } else {
            item?.pictures?.g_iconic_poster_600x600 ?: item?.picture
        }
        listener.loader().loadImage(
            imageView = image,
            imageUrl = imageStr,
            onLoadedCallback = { isLoaded: Boolean ->
                if (isLoaded && item != null) listener.onCardImageLoaded(item)
            }
        )
        labelHandler.bindLabels(item?.labelsPromo)
        ageLabel.text = item?.ageRestriction
        // Visibility follows the text that was actually set, so a null or empty age restriction
        // hides the badge.
        ageLabel.isVisible = ageLabel.length() > 0
        // A missing rating becomes 0f and hides the badge, although its text is still set to
        // "0.0". A rating of 7.5 shows "7.5", tinted by getRatingColorStateList.
        val ratingValue = item?.rating?.rating ?: 0f
        rating.isVisible = ratingValue != 0f
        rating.text = ratingValue.toString()
        rating.backgroundTintList = context.getRatingColorStateList(ratingValue)

    }

    /**
     * The listener is also the image loader provider, the card-ready listener and the key event
     * listener for this holder.
     */
    interface IListener : IImageLoaderProvider, CardImageReadyStateListener, ItemKeyEventListener {
        fun onPromoItemClicked(item: ResultsItemPromo, index: Int)
    }

    companion object {
        const val TAG = "PromoViewHolder"
    }

}
