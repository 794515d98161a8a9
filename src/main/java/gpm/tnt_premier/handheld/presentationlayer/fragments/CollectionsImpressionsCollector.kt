/*
 * Reports each impression in a set to onNewSectionItemImpression, using one section info read
 * before the loop.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments

import gpm.tnt_premier.feature.analytics.impressions.CardImpressionData

suspend fun CollectionsAllFragment.CollectionsImpressionsCollector(impressions: Set<CardImpressionData>) {
    val sectionInfo = sectionImpressionHelper?.sectionInfo()
    for (impression in impressions) {
        // A null helper or null info means nothing is reported.
        if (sectionInfo != null) {
            onNewSectionItemImpression(sectionInfo, impression)
        }
    }
}
