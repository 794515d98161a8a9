/*
 * A promo popup switch event. isChecked picks the action, and the transliterated checkbox text
 * becomes the context.
 */
package gpm.tnt_premier.feature.analytics.events.promo

import gpm.tnt_premier.feature.analytics.misc.Transliterator

class PromoSwitchEvent(
    isChecked: Boolean,
    bannerName: String,
    checkBoxText: String,
    popupId: Int
) : AbstractPromoEvent(
    eventAction = if (isChecked) "switcher_on" else "switcher_off",
    eventLabel = Transliterator.translit(bannerName),
    eventContext = Transliterator.translit(checkBoxText),
    eventElementLocation = "popup",
    popupId = popupId
)
