/*
 * Reports each impression in a set to the content card's series component, with section info read
 * once from the helper.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments

import gpm.tnt_premier.feature.analytics.impressions.CardImpressionData
import one.premier.video.presentationlayer.adapters.SimpleSectionImpressionHelper

suspend fun ContentImpressionsCollector(
    helper: SimpleSectionImpressionHelper,
    holder: ContentDetailsFragment.Holder,
    impressions: Set<CardImpressionData>
) {
    // Read once, so every impression in the set shares the same info.
    val sectionInfo = helper.sectionInfo()
    for (impression in impressions) {
        holder.contentCardComponent.seriesComponent.onNewSectionItemImpression(sectionInfo, impression)
    }
}
