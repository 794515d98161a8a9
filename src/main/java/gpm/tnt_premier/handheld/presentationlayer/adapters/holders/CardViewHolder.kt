/*
 * Fills a feed card from a ResultsItemCardgroup: genre, star rating, labels, age label, title and
 * picture, with images loaded through the listener's ImageLoader. Each bindView clears the labels,
 * sets the monetization restriction from the listener's subscription flag, and then binds the
 * item's labels, so the listener must be able to answer hasSubscription whenever a card is bound.
 * A tap anywhere on the cell is passed back to the listener with the bound item and its adapter
 * position.
 */
package gpm.tnt_premier.handheld.presentationlayer.adapters.holders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import gpm.premier.component.presnetationlayer.adapters.holders.AbstractViewHolder
import gpm.tnt_premier.R
import gpm.tnt_premier.features.video.presentationlayer.handlers.labels.LabelsHandler
import gpm.tnt_premier.objects.Rating
import gpm.tnt_premier.objects.feed.ResultsItemCardgroup
import one.premier.imageloader.ImageLoader

class CardViewHolder(
    view: View,
    val listener: IListener
) : AbstractViewHolder<ResultsItemCardgroup>(view) {

    val image: ImageView by lazy { view.findViewById(R.id.cell_image) }
    val title: TextView by lazy { view.findViewById(R.id.cell_title) }

    val star: View by lazy { view.findViewById(R.id.cell_star) }
    val rating: TextView by lazy { view.findViewById(R.id.cell_rating) }
    val genre: TextView by lazy { view.findViewById(R.id.cell_genre) }
    val ageLabel: TextView by lazy { view.findViewById(R.id.cell_age_label) }

    private val labelsHandler = LabelsHandler(itemView, listener.imageLoader())

    init {
        itemView.setOnClickListener {
            // Taps that arrive before any item is bound are ignored, and adapterPosition can be
            // RecyclerView.NO_POSITION if the holder is no longer laid out.
            item?.let { listener.onCardItemClicked(it, adapterPosition) }
        }
    }

    fun bindRating(data: Rating?) {
        // A missing Rating or a null value becomes 0, which the filter drops, so the star and the
        // number are hidden; a rating of 7.5 shows as the text 7.5.
        val starrating = data
            ?.let { it.rating ?: 0f }
            ?.takeIf { it > 0f }
            ?.let { data.rating?.toString() }

        val hasRating = !starrating.isNullOrBlank()
        val visibility = if (hasRating) View.VISIBLE else View.GONE

        star.visibility = visibility
        rating.visibility = visibility

        rating.text = starrating
    }

    fun loadImage(url: String?) {
        listener.imageLoader()
            .loadImage(image, url, R.color.color_shimmer, R.color.color_shimmer, ImageLoader.Transitions.CROSSFADE)
    }

    override fun bindView(item: ResultsItemCardgroup?) {
        item?.let { genre.text = it.findMainGenre()?.name }
        bindRating(item?.findRating())

        labelsHandler.clearLabels()
        val withSub = listener.hasSubscription()
        // The restriction flag is true exactly when the user has no subscription.
        labelsHandler.setRestriction(
            "monetization",
            !withSub,
        )
        labelsHandler.bindLabels(item?.labels)

        item
            ?.objectApi
            ?.let { obj ->
                ageLabel.text = obj.ageRestriction
                // Visibility follows the text that was just set: null or empty text hides the
                // label, and any other text shows it.
                ageLabel.visibility = if (ageLabel.length() > 0) View.VISIBLE else View.GONE

                title.text = obj.name
                loadImage(obj.picture)
            }
    }

    interface IListener {
        fun onCardItemClicked(item: ResultsItemCardgroup, index: Int)
        fun imageLoader(): ImageLoader
        fun hasSubscription(): Boolean
    }

    companion object {
        const val TAG = "CardViewHolder"
    }
}
