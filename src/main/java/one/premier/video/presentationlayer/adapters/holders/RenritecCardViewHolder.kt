/*
 * Card holder, built with the parent's third flag set to true, whose bind takes the rating and
 * labels from the card item itself but the age restriction and picture from its `objectApi`.
 */
package one.premier.video.presentationlayer.adapters.holders

import android.view.View
import androidx.core.view.isVisible
import gpm.tnt_premier.objects.feed.ResultsItemCardgroup

class RenritecCardViewHolder(
    view: View,
    listener: CardViewHolder.IListener,
) : CardViewHolder(view, listener, true) {

    override fun bindView(item: ResultsItemCardgroup?) {
        bindRating(item?.findRating())
        bindLabels(item)
        // When `objectApi` is null, the age label and image keep whatever a previous bind left in
        // them.
        item?.objectApi?.let { api ->
            ageLabel.text = api.ageRestriction
            ageLabel.isVisible = ageLabel.length() > 0
            loadImage(api.picture)
        }
    }

    companion object {
        const val TAG = "RenritecCardViewHolder"
    }

}
