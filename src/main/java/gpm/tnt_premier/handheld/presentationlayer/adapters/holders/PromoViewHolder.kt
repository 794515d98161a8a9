/*
 * Binds one promo item: its picture, its promo labels, and an age label that shows only when its
 * text is non-empty. Only a tap on the image, not on the whole cell, reports the item and its
 * adapter position to the listener.
 */
package gpm.tnt_premier.handheld.presentationlayer.adapters.holders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import gpm.premier.component.presnetationlayer.adapters.holders.AbstractViewHolder
import gpm.tnt_premier.R
import gpm.tnt_premier.objects.ResultsItemPromo
import gpm.tnt_premier.presentationlayer.handlers.LabelsHandler
import one.premier.imageloader.IImageLoaderProvider
import one.premier.imageloader.ImageLoader

class PromoViewHolder(
    view: View,
    val listener: IListener,
) : AbstractViewHolder<ResultsItemPromo>(view) {

    /**
     * The provider asks the listener for the loader on every call instead of holding one fixed
     * instance.
     */
    val labelHandler: LabelsHandler by lazy { LabelsHandler(view, object : IImageLoaderProvider { override fun loader() = listener.imageLoader() }) }
    val image: ImageView by lazy { view.findViewById(R.id.image) }
    val ageLabel: TextView by lazy { view.findViewById(R.id.age_label) }

    init {
        image.setOnClickListener {
            item?.let { listener.onPromoItemClicked(it, adapterPosition) }
        }
    }

    override fun bindView(item: ResultsItemPromo?) {
        // With a null item, the loader is called with a null URL.
        image.let { listener.imageLoader().loadImage(it, item?.picture) }
        labelHandler.clearLabels()
        labelHandler.bindLabels(item?.labelsPromo)

        ageLabel.text = item?.ageRestriction
        ageLabel.visibility = if (ageLabel.length() > 0) View.VISIBLE else View.GONE
    }

    interface IListener {
        fun imageLoader(): ImageLoader
        fun onPromoItemClicked(item: ResultsItemPromo, index: Int)
    }

    companion object {
        const val TAG = "PromoViewHolder"
    }
}
