/*
 * Fills one feed card cell from a ResultsItemCardgroup with its genre, rating badge, age label,
 * title, poster and labels, and reports clicks and finished poster loads through IListener.
 * bindView asks the listener whether a subscription exists, and that answer sets the monetization
 * restriction before labels are bound through ViewLabelsHandler. Labels are cleared on every bind,
 * so a reused holder does not keep the labels of an earlier card. On TV devices, focus changes
 * drive the SelectionAnimator.
 */
package gpm.tnt_premier.features.video.presentationlayer.adapters.holders

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import gpm.premier.component.presentationlayer.adapters.holders.AbstractViewHolder
import gpm.premier.component.presentationlayer.misc.isTv
import gpm.tnt_premier.features.video.presentationlayer.handlers.labels.ViewLabelsHandler
import gpm.tnt_premier.objects.feed.ResultsItemCardgroup
import gpm.tnt_premier.uikit.R
import gpm.tnt_premier.uikit.getFloatValue

import one.premier.feature.image.loader.ImageLoaderFeature
import one.premier.uikit.leftDrawable
import one.premier.uikit.presentationlayer.animation.SelectionAnimator
import one.premier.video.presentationlayer.adapters.CardImageReadyStateListener

class VideoCellHolder(
    view: View,
    private val imageLoader: ImageLoaderFeature,
    val listener: IListener,
) : AbstractViewHolder<ResultsItemCardgroup>(view) {

    /**
     * Besides the two methods below, the listener inherits the image-ready callback that bindView
     * calls once a poster has loaded.
     */
    interface IListener : CardImageReadyStateListener {

        fun hasSubscription(): Boolean

        fun onCardItemClicked(item: ResultsItemCardgroup, index: Int)
    }

    private val posterImage by lazy { view.findViewById<ImageView>(R.id.card_image) }
    private val titleText by lazy { view.findViewById<TextView>(R.id.card_title) }
    private val ratingText by lazy { view.findViewById<TextView>(R.id.rating_tv) }
    private val genreText by lazy { view.findViewById<TextView>(R.id.genre_tv) }
    private val ageLabel by lazy { view.findViewById<TextView>(R.id.age_tv) }
    /**
     * Created eagerly with itemView, but its label strategies are looked up lazily on first use.
     */
    private val labelsHandler = ViewLabelsHandler(itemView, imageLoader)
    /**
     * The scale factor and animation duration come from feature resources, so they can be tuned
     * without code changes.
     */
    internal val selectionAnimator = SelectionAnimator(
        view,
        view.context.resources.getFloatValue(gpm.tnt_premier.features.video.R.dimen.card_select_scale_factor),
        view.context.resources.getInteger(gpm.tnt_premier.features.video.R.integer.card_select_scale_duration)
    )

    init {
        // Outside TV no focus listener is set, so the selection animation never runs there.
        if (view.context.isTv())
            view.setOnFocusChangeListener { _, hasFocus ->
                selectionAnimator.animateSelection(hasFocus, false)
            }
    }

    override fun bindView(item: ResultsItemCardgroup?) {
        // A null item returns at once and leaves whatever the views showed before.
        item ?: return

        genreText.text = item.findMainGenre()?.name
        itemView.setOnClickListener {
            // adapterPosition is read when the click happens, not when the view is bound.
            listener.onCardItemClicked(item, adapterPosition)
        }

        // A missing rating becomes 0f, which hides the badge; for example 7.5f shows as "7.5".
        val rating = item.findRating()?.rating ?: 0f

        ratingText.apply {
            visibility = if (rating != 0f) View.VISIBLE else View.GONE
            text = rating.toString()
            leftDrawable(R.drawable.icon_premier_rating, R.dimen.badge_icon_size)
        }

        labelsHandler.apply {
            // Passing true asks each strategy to hide its view, not only empty it.
            clearLabels(true)
            // A subscriber sets the value to false, which makes the label filter drop monetization
            // labels; without a subscription the label is kept.
            setRestriction("monetization", !listener.hasSubscription())
            bindLabels(item.labels)
        }

        // If objectApi is null, the age label, title and poster keep their earlier content.
        item.objectApi?.apply {
            ageLabel.apply {
                text = ageRestriction
                // length() is the text length, so a null or empty ageRestriction hides the label.
                visibility = if (length() > 0) View.VISIBLE else View.GONE
            }
            titleText.text = name
            imageLoader.loadImage(
                posterImage,
                picture,
                placeholder = R.color.color_shimmer,
                fallback = R.color.color_shimmer,
                // Reports only when loading succeeded and the holder still has an item.
                completeCallback = { isLoaded -> if (isLoaded) getItem()?.let { listener.onCardImageLoaded(it) } },
            )
        }
    }
}
