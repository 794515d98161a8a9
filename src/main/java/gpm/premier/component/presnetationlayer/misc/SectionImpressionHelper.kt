/*
 * Defines impression tracking for a gallery section: cardsImpressionFlow emits sets of card data
 * paired with their index, and sectionItem maps a view to its item.
 */
package gpm.premier.component.presnetationlayer.misc

import android.view.View

import gpm.tnt_premier.objects.feed.GallerySectionInfo

import kotlinx.coroutines.flow.Flow

interface SectionImpressionHelper {

    data class CardImpressionData(
        val data: Any,
        val index: Int,
    )

    fun trackItems()

    fun cardsImpressionFlow(): Flow<Set<CardImpressionData>>

    fun sectionItem(view: View): Any?

    fun sectionInfo(): GallerySectionInfo?
}
