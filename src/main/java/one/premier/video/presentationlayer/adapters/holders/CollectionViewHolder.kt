/*
 * Binds a collection card's title and picture for a feed item. Image readiness and item clicks go
 * to its IListener, both tagged with listPosition.
 */
package one.premier.video.presentationlayer.adapters.holders

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import gpm.premier.component.presentationlayer.adapters.holders.AbstractViewHolder
import gpm.tnt_premier.features.video.R
import gpm.tnt_premier.objects.feed.ResultsItemCardgroup

import one.premier.feature.image.loader.ImageLoaderFeature
import one.premier.video.presentationlayer.adapters.CardImageReadyStateListener

class CollectionViewHolder(
    view: View,
    private val imageLoaderFeature: ImageLoaderFeature,
    val listener: IListener
) : AbstractViewHolder<ResultsItemCardgroup>(view) {

    private val image: ImageView by lazy { view.findViewById<ImageView>(R.id.image) }
    private val title: TextView by lazy { view.findViewById<TextView>(R.id.title) }

    override fun bindView(item: ResultsItemCardgroup?) {
        // A null item leaves the previous title, image and click listener in place.
        item ?: return

        title.text = item.objectApi?.name
        // Unlike CardViewHolder, readiness is reported with listPosition rather than
        // adapterPosition. The click listener is set again on every bind and captures the current
        // item.
        imageLoaderFeature.loadImage(image, item.objectApi?.picture, completeCallback = { _ -> listener.onImageReady(listPosition) })
        itemView.setOnClickListener { listener.onClicked(item, listPosition) }
    }

    interface IListener: CardImageReadyStateListener {
        fun onClicked(item: ResultsItemCardgroup, listPosition: Int)
    }
}
