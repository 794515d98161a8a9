/*
 * Fills an adaptive video card from a Film with its title, first genre, rating, labels, age label
 * and cover image. A tap reports the film with index 0. One LabelsHandler per holder uses the
 * listener's image loader. It is cleared on every bind, and subscription state is asked of the
 * listener each time.
 */
package gpm.tnt_premier.handheld.presentationlayer.adapters.holders

import android.view.View

import gpm.tnt_premier.R
import gpm.tnt_premier.features.video.presentationlayer.handlers.labels.LabelsHandler
import gpm.tnt_premier.objects.Film
import gpm.tnt_premier.presentationlayer.adapters.AbstractViewHolder
import gpm.tnt_premier.uikit.databinding.ItemVideoAdaptiveBinding

import one.premier.imageloader.ImageLoader

class SearchViewHolder(
    private val viewBinding: ItemVideoAdaptiveBinding,
    private val listener: IListener
) : AbstractViewHolder<Film>(viewBinding.root) {

    /**
     * Built once per holder and reused across binds, which is why clearLabels must run before new
     * labels are bound.
     */
    private val labelsHandler = LabelsHandler(itemView, listener.imageLoader())

    override fun bindView(item: Film) {
        viewBinding.cellTitle.text = item.name ?: ""
        val genre = item.genres?.firstOrNull()
        viewBinding.cellGenre.text = genre?.name

        itemView.setOnClickListener {
            listener.onCardItemClicked(item, 0)
        }

        // A rating that is null or not above zero hides both the star and the value, and a
        // positive rating shows its string form.
        val rating = item.rating?.rating?.takeIf { it > 0 }?.toString()
        viewBinding.cellStar.visibility = if (!rating.isNullOrBlank()) View.VISIBLE else View.GONE
        viewBinding.cellRating.visibility = if (!rating.isNullOrBlank()) View.VISIBLE else View.GONE
        viewBinding.cellRating.text = rating

        val labels = item.labels

        labelsHandler.clearLabels()
        // The monetization restriction is set when there is no subscription, before bindLabels
        // runs for this film.
        labelsHandler.setRestriction("monetization", !listener.hasSubscription())

        labelsHandler.bindLabels(labels)

        viewBinding.cellAgeLabel.text = item.ageRestrictionText
        // Visibility follows the text just set, so a null or empty age restriction hides the
        // label.
        viewBinding.cellAgeLabel.visibility =
            if (viewBinding.cellAgeLabel.length() > 0) View.VISIBLE else View.GONE

        val picture = item.picture
        // Passes the shimmer colour for both colour arguments and uses a crossfade transition.
        listener.imageLoader()
            .loadImage(
                viewBinding.cellImage,
                picture,
                R.color.color_shimmer,
                R.color.color_shimmer,
                ImageLoader.Transitions.CROSSFADE
            )
    }

    interface IListener {
        fun onCardItemClicked(item: Film, index: Int)

        fun hasSubscription(): Boolean

        fun imageLoader(): ImageLoader
    }


}
