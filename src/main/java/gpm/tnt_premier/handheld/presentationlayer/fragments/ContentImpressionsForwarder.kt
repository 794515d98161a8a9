/*
 * Passes each impression in a set to the content card's series component, as
 * ContentImpressionsCollector does.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments

import gpm.tnt_premier.feature.analytics.impressions.CardImpressionData
import one.premier.video.presentationlayer.adapters.SimpleSectionImpressionHelper

suspend fun ContentImpressionsForwarder(
    helper: SimpleSectionImpressionHelper,
    holder: ContentDetailsFragment.Holder,
    impressions: Set<CardImpressionData>
) {
    // Section info is fetched once per call, not once per impression.
    val sectionInfo = helper.sectionInfo()
    for (impression in impressions) {
        holder.contentCardComponent.seriesComponent.onNewSectionItemImpression(sectionInfo, impression)
    }
}
