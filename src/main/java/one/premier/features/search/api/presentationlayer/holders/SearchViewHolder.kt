/*
 * Binds a Film into a search result card showing its title, genre, rating badge and poster. The
 * views are looked up once at construction, and bindView fills them for each item. The IListener
 * given by the owner receives card clicks, provides the image loader and is told when a poster has
 * loaded.
 */
package one.premier.features.search.api.presentationlayer.holders

import android.view.View
import android.widget.TextView

import com.google.android.material.imageview.ShapeableImageView

import gpm.premier.component.presnetationlayer.adapters.holders.AbstractViewHolder
import gpm.tnt_premier.objects.Film

import one.premier.features.search.api.R
import one.premier.imageloader.IImageLoaderProvider
import one.premier.imageloader.ImageLoader
import one.premier.uikit.getRatingColorStateList
import one.premier.video.presentationlayer.adapters.CardImageReadyStateListener

class SearchViewHolder(
    view: View,
    private val listener: IListener
) : AbstractViewHolder<Film>(view) {

    private val context = view.context

    private val titleView = view.findViewById<TextView>(R.id.cell_title)
    private val genreView = view.findViewById<TextView>(R.id.cell_genre)
    private val ratingView = view.findViewById<TextView>(R.id.cell_rating)
    private val imageView = view.findViewById<ShapeableImageView>(R.id.cell_image)

    override fun bindView(item: Film?) {
        item ?: return

        titleView.text = item.name ?: ""

        // Picks the first genre flagged as main, else the first genre, else empty text; e.g.
        // genres [Drama, Comedy(main)] give "Comedy".
        genreView.text =  item.genres?.firstOrNull { it?.isMainGenre == true }?.name
            ?: item.genres?.firstOrNull()?.name
                    ?: ""

        // Set again on every bind, so a click reports the film bound last; the position is read
        // when the click happens.
        itemView.setOnClickListener {
            listener.onCardItemClicked(item, bindingAdapterPosition)
        }

        val rating = item.rating?.rating ?: 0f
        // A missing rating also falls back to 0f, so the badge is hidden; the text is still
        // written.
        ratingView.setVisibility(if (rating == 0f) View.GONE else View.VISIBLE)
        ratingView.text = rating.toString()
        ratingView.backgroundTintList = getRatingColorStateList(context, rating)

        listener.loader().loadImage(
            target = imageView,
            url = item.picture,
            placeholder = R.color.color_shimmer,
            fallback = R.color.color_shimmer,
            transition = ImageLoader.Transitions.CROSSFADE,
            completeCallback = { result ->
                if (result) {
                    // Only a successful load notifies the listener.
                    item?.let(listener::onCardImageLoaded)
                }
            }
        )
    }

    interface IListener: IImageLoaderProvider, CardImageReadyStateListener {
        fun onCardItemClicked(item: Film, index: Int)
        fun hasSubscription(): Boolean
    }
}
