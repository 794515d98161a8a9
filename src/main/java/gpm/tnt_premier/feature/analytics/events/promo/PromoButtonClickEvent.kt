/*
 * A promo popup button-click event. The banner name and button text are transliterated into the
 * label and context.
 */
package gpm.tnt_premier.feature.analytics.events.promo

import gpm.tnt_premier.feature.analytics.misc.Transliterator

class PromoButtonClickEvent(
    bannerName: String,
    buttonText: String,
    buttonOrder: Int?,
    buttonType: String?,
    popupId: Int
) : AbstractPromoEvent(
    eventAction = "button_click",
    eventLabel = Transliterator.translit(bannerName),
    eventContext = Transliterator.translit(buttonText),
    eventElementLocation = "popup",
    popupId = popupId
) {

    /**
     * These fields are added after the base init has stored the promo fields. The button type and
     * order are passed on as given.
     */
    init {
        put("event_element_link", buttonType)
        put("content_in_list_position", buttonOrder)
    }
}
