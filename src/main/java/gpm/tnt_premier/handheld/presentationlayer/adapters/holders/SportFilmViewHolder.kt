/*
 * Binds one sport film card from the item's cardgroup and its objectApi: genre, a rating badge
 * shown only for a non-zero rating, labels that depend on subscription, an age label, the title
 * and the poster image. Loading and clearing the poster both go through the listener's loader, and
 * only a successful load is reported back to the listener. A tap sends a content-click analytics
 * event and then opens the film page through the listener.
 */
package gpm.tnt_premier.handheld.presentationlayer.adapters.holders

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isVisible

import gpm.premier.component.presnetationlayer.adapters.holders.AbstractViewHolder
import gpm.tnt_premier.R
import gpm.tnt_premier.feature.analytics.events.content.PolkaContentElementClick
import gpm.tnt_premier.features.video.presentationlayer.handlers.labels.ViewLabelsHandler
import gpm.tnt_premier.handheld.presentationlayer.adapters.SportSectionAdapter
import gpm.tnt_premier.objects.feed.ResultsItemCardgroup
import gpm.tnt_premier.objects.sport.SportFilmsSection

import one.premier.imageloader.IImageLoaderProvider
import one.premier.imageloader.ImageLoader
import one.premier.uikit.leftDrawable
import one.premier.video.presentationlayer.adapters.CardImageReadyStateListener

open class SportFilmViewHolder(val view: View, val listener: SportSectionAdapter.IListener) :
    AbstractViewHolder<SportFilmsSection.Item>(view) {

    companion object {
        const val TAG = "CardViewHolder"
    }

    protected val image by lazy { view.findViewById<ImageView>(R.id.cell_image) }
    protected val title by lazy { view.findViewById<TextView>(R.id.cell_title) }
    protected val rating by lazy { view.findViewById<TextView>(R.id.cell_rating) }
    protected val genre by lazy { view.findViewById<TextView>(R.id.cell_genre) }
    protected val ageLabel by lazy { view.findViewById<TextView>(R.id.cell_age_label) }

    private val labelsHandler = ViewLabelsHandler(itemView, listener)

    /**
     * Labels are cleared first, then the monetization restriction is set to true when the listener
     * reports no subscription, and only after that are the item's own labels bound.
     */
    protected fun bindLabels(item: ResultsItemCardgroup?) {
        labelsHandler.clearLabels()
        labelsHandler.setRestriction("monetization", !listener.hasSubscription())
        labelsHandler.bindLabels(item?.labels)
    }

    protected fun loadImage(url: String?) {
        listener.loader().loadImage(imageView = image, url = url, errorRes = R.color.color_shimmer, placeholderRes = R.color.color_shimmer, transition = ImageLoader.Transitions.CROSSFADE, listener = { loaded ->
            onImageLoaded(loaded)
        })
    }

    /**
     * Clears the poster through the same loader that loadImage uses to fill it.
     */
    override fun recycle() {
        listener.loader().clearImage(image)
    }

    override fun bindView(item: SportFilmsSection.Item?) {
        // A null item or null cardgroup skips the whole bind, so the views keep whatever the
        // previous bind set.
        item?.item?.let { cardgroup ->
            genre.text = cardgroup.findMainGenre()?.name

            // A missing rating becomes 0f and hides the badge; for example 7.5f shows "7.5", while
            // null hides it even though its text is still set to "0.0".
            val rating = cardgroup.findRating()?.rating ?: 0f
            this.rating.isVisible = rating != 0f
            this.rating.text = rating.toString()
            this.rating.leftDrawable(R.drawable.icon_premier_rating,R.dimen.badge_icon_size)

            bindLabels(cardgroup)

            cardgroup.objectApi?.let { objectApi ->

                ageLabel.text = objectApi.ageRestriction
                // Hidden when the age restriction is null or empty, because either leaves the text
                // with length 0.
                ageLabel.isVisible = ageLabel.length() > 0

                title.text = objectApi.name
                loadImage(objectApi.picture)
            }

            // contentPosition is one-based, so adapter position 0 is sent as "1".
            view.setOnClickListener {
                // analytics use the item bound at click time
                this.item?.let { current ->
                    PolkaContentElementClick(
                        contentId = "${current.item.id}",
                        contentPosition = "${absoluteAdapterPosition + 1}",
                        collectionPosition = "${current.sportSectionOrderNumber}",
                        collectionName = current.sportSectionTitle,
                        collectionType = "live"
                    ).send()
                }
                // Unlike the analytics event, the page opens with the cardgroup captured when this
                // click listener was set.
                listener.openFilmPage(cardgroup)
            }
        }
    }

    private fun onImageLoaded(loaded:  Boolean){
        // Reports the item bound now, which may differ from the item that started this load.
        if(loaded) item?.let { cardgroup -> listener.onCardImageLoaded(cardgroup) }
    }

    interface IListener : IImageLoaderProvider, CardImageReadyStateListener {
        fun onCardItemClicked(item: ResultsItemCardgroup, index: Int)

        fun hasSubscription(): Boolean
    }
}
