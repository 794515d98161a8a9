/*
 * Routes four callbacks of the content-details screen through one function chosen by kind. Two of
 * them map a clicked item view back to the item its recycler holder shows. The other two forward a
 * set of card impressions to the series or persons impression delegate.
 */
package valvovia

import android.view.View
import gpm.premier.component.presentationlayer.adapters.holders.AbstractViewHolder
import gpm.tnt_premier.feature.analytics.impressions.CardImpressionData
import gpm.tnt_premier.features.video.businesslayer.objects.VideoEntity
import gpm.tnt_premier.handheld.presentationlayer.fragments.ContentDetailsFragment

class ContentDetailsClickHandler(private val holder: ContentDetailsFragment.Holder, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Returns the filmVideo of the item behind the clicked episode view, or null when the
        // holder is not an AbstractViewHolder or its item is not a VideoEntity.
        0 -> {
            val view = p1 as View
            (holder.contentCardComponent.seasonsComponent.seasonsGallery.videoRecycler
                .getChildViewHolder(view) as? AbstractViewHolder<*>)
                ?.getItem()
                ?.let { it as? VideoEntity }
                ?.filmVideo
        }
        // Returns the persons-gallery item as it is, or null when the view's holder is not an
        // AbstractViewHolder.
        1 -> {
            val view = p1 as View
            (holder.contentCardComponent.personsGallery.recycler
                .getChildViewHolder(view) as? AbstractViewHolder<*>)
                ?.getItem()
        }
        2 -> {
            holder.contentCardComponent.seriesComponent.seriesImpressionDelegate.onCardsImpression(p1 as Set<CardImpressionData>)
        }
        else -> {
            (p1 as Set<CardImpressionData>).forEach { holder.contentCardComponent.personsImpressionDelegate.onCardImageReady(it.data) }
            // Every card in the set has already been passed to onCardImageReady before the whole
            // set is reported as one impression batch.
            holder.contentCardComponent.personsImpressionDelegate.onCardsImpression(p1)
        }
    }
}
