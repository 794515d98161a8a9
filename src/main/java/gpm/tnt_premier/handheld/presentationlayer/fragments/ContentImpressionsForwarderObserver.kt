/*
 * Collects the helper's card impression flow and passes each set, with the same helper and holder,
 * to ContentImpressionsForwarder.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments

import gpm.tnt_premier.feature.analytics.impressions.CardImpressionData
import kotlinx.coroutines.flow.collectLatest
import one.premier.video.presentationlayer.adapters.SimpleSectionImpressionHelper

suspend fun ContentImpressionsForwarderObserver(
    helper: SimpleSectionImpressionHelper,
    holder: ContentDetailsFragment.Holder
) {
    // collectLatest cancels forwarding of an earlier set when a newer one is emitted; this
    // suspends until the flow ends or the caller is cancelled.
    helper.cardsImpressionFlow().collectLatest { impressions: Set<CardImpressionData> ->
        ContentImpressionsForwarder(helper, holder, impressions)
    }
}
