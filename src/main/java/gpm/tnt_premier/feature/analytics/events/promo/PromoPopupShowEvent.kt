/*
 * A promo popup-show event. The label is the transliterated banner name, and there is no context.
 */
package gpm.tnt_premier.feature.analytics.events.promo

import gpm.tnt_premier.feature.analytics.misc.Transliterator

class PromoPopupShowEvent(
    bannerName: String,
    popupId: Int
) : AbstractPromoEvent(
    eventAction = "popup_show",
    eventLabel = Transliterator.translit(bannerName),
    eventContext = null,
    eventElementLocation = "popup",
    popupId = popupId
)
