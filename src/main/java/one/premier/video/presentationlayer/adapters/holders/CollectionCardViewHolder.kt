/*
 * Binds a collection card, showing the name and picture from the item's object API. The image
 * loader comes from the listener, with shimmer-colour placeholder and fallback and a crossfade. A
 * click reports onCollectionItemClicked with the current adapter position. onCardItemClicked is
 * declared but not called here.
 */
package one.premier.video.presentationlayer.adapters.holders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import gpm.premier.component.presnetationlayer.adapters.holders.AbstractViewHolder
import gpm.tnt_premier.features.video.R
import gpm.tnt_premier.objects.feed.ResultsItemCardgroup
import one.premier.imageloader.IImageLoaderProvider
import one.premier.imageloader.ImageLoader
import one.premier.video.presentationlayer.adapters.CardImageReadyStateListener
import one.premier.video.presentationlayer.adapters.ItemKeyEventListener

class CollectionCardViewHolder(view: View, val listener: IListener) : AbstractViewHolder<ResultsItemCardgroup>(view) {

    interface IListener : IImageLoaderProvider, CardImageReadyStateListener, ItemKeyEventListener {

        fun onCardItemClicked(item: ResultsItemCardgroup, index: Int)

        fun onCollectionItemClicked(item: ResultsItemCardgroup, index: Int)
    }

    private val imageView by lazy { view.findViewById<ImageView>(R.id.image_view) }
    private val titleView by lazy { view.findViewById<TextView>(R.id.title_view) }

    init {
        // Installed once in init. It reads the bound item at click time, so it follows rebinds,
        // and does nothing when no item is bound.
        itemView.setOnClickListener {
            getItem()?.let {
                listener.onCollectionItemClicked(it, bindingAdapterPosition)
            }
        }
    }


    protected fun getImage() = imageView

    protected fun getTitle() = titleView

    protected fun loadImage(url: String?) {
        listener.loader()
            .loadImage(
                constraint = getImage(),
                url = url,
                resourcePlaceholder = R.color.color_shimmer,
                resourceFallback = R.color.color_shimmer,
                transitions = ImageLoader.Transitions.CROSSFADE,
                onResourceReady = { isLoaded ->
                    if (isLoaded) {
                        // The item is looked up when the load finishes, so the notice names
                        // whatever item is bound at that moment.
                        getItem()?.let {
                            listener.onCardImageLoaded(it)
                        }
                    }
                }
            )
    }

    override fun bindView(item: ResultsItemCardgroup?) {
        item?.let {
            // When getObjectApi is null, the title and image keep their values from the previous
            // bind.
            it.getObjectApi()?.let { itemApi ->
                getTitle().text = itemApi.getName()
                loadImage(itemApi.getPicture())
            }
        }
    }

    companion object {
        const val TAG = "CollectionCardViewHolder"
    }
}
