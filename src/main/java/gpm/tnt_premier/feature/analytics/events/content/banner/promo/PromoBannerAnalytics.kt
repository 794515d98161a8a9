/*
 * Declares the reporting of promo banner clicks and shows for a promo item at a given index.
 */
package gpm.tnt_premier.feature.analytics.events.content.banner.promo

import gpm.tnt_premier.objects.ResultsItemPromo

interface PromoBannerAnalytics {

    fun sendClickEvent(
        promoItem: ResultsItemPromo,
        index: Int,
        hasContentType: Boolean = false,
        isMainScreen: Boolean,
        buttonName: String? = null,
    )

    /**
     * In the implementation, only a targeted banner on the main screen produces a show event.
     */
    fun sendShowEvent(
        promoItem: ResultsItemPromo,
        index: Int,
        hasContentType: Boolean = false,
        isMainScreen: Boolean,
    )
}
