/*
 * Analytics event for a successful promocode activation; its init block attaches the activated
 * code and the isPaid flag, the latter under card_status, as event parameters.
 */
package gpm.tnt_premier.features.promocodes.buisnesslayer.analytics.events

import gpm.tnt_premier.feature.analytics.AbstractEvent

/**
 * Успешная активация промокода
 */
data class PromocodeSuccessEvent(
        val promocode: String,
        val isPaid: Boolean
):AbstractEvent("active_promocode"){
        init {
                put("promocode_value", promocode)
                put("card_status", isPaid)
        }
}
