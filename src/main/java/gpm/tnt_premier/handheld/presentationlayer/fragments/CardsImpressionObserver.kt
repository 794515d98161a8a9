/*
 * Reports each batch of card impressions from the fragment's section helper back to the fragment,
 * paired with the current section info.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments

import kotlinx.coroutines.flow.collectLatest

class CardsImpressionObserver(private val fragment: FavoriteListFragment) {
    suspend fun observe() {
        // collectLatest cancels an unfinished handler when a newer batch arrives; section info is
        // read again for each batch, and a null value drops that whole batch.
        fragment.sectionImpressionHelper?.cardsImpressionFlow()?.collectLatest {
            val sectionInfo = fragment.sectionImpressionHelper?.sectionInfo()
            it.forEach { item ->
                if (sectionInfo != null) {
                    fragment.onNewSectionItemImpression(sectionInfo, item)
                }
            }
        }
    }
}
