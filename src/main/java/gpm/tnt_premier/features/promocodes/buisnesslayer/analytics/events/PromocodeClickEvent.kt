/*
 * Analytics event for a tap on promocode activation, carrying the entered code as its
 * promocode_value parameter.
 */
package gpm.tnt_premier.features.promocodes.buisnesslayer.analytics.events

import gpm.tnt_premier.feature.analytics.AbstractEvent

/**
 * Нажатие на активацию промокода
 */
data class PromocodeClickEvent(
        val promocode: String
):AbstractEvent("activate_promocode_click"){
        init {
                put("promocode_value", promocode)
        }
}
