/*
 * Collects the helper's card impression flow and passes each set, with the same helper and holder,
 * to ContentImpressionsCollector.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments

import gpm.tnt_premier.feature.analytics.impressions.CardImpressionData
import kotlinx.coroutines.flow.collectLatest
import one.premier.video.presentationlayer.adapters.SimpleSectionImpressionHelper

suspend fun ContentImpressionsObserver(
    helper: SimpleSectionImpressionHelper,
    holder: ContentDetailsFragment.Holder
) {
    // collectLatest drops an unfinished set when a newer one arrives; the call suspends for as
    // long as the flow is collected.
    helper.cardsImpressionFlow().collectLatest { impressions: Set<CardImpressionData> ->
        ContentImpressionsCollector(helper, holder, impressions)
    }
}
