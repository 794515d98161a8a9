/*
 * Collects the helper's card impression flow and hands each emitted set to
 * CollectionsImpressionsCollector.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments

import kotlinx.coroutines.flow.collectLatest

suspend fun CollectionsAllFragment.CollectionsImpressionsObserver() {
    (sectionImpressionHelper?.cardsImpressionFlow() ?: return).collectLatest { impressions ->
        CollectionsImpressionsCollector(impressions)
    }
}
