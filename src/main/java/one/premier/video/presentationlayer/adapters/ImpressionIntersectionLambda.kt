/*
 * Returns a new set with only the impressions whose data object is a member of cardData.
 */
package one.premier.video.presentationlayer.adapters

import gpm.tnt_premier.feature.analytics.impressions.CardImpressionData

internal inline fun Set<CardImpressionData>.intersectImpressions(cardData: Set<Any?>): Set<CardImpressionData> {
    return filter { cardData.contains(it.data) }.toSet()
}
