/*
 * Builds the pick_bell_on_main_page event from a nullable content type and a pick_bell value. The
 * companion's on and off factories fill that value with one of two constants.
 */
package gpm.tnt_premier.handheld.businesslayer.analytics.events

import gpm.tnt_premier.feature.analytics.AbstractEvent

class PickBellOnMainPage(
    contentType: String?,
    pickBellValue: String,
) : AbstractEvent("pick_bell_on_main_page") {

    init {
        put("af_content_type", contentType)
        put("pick_bell", pickBellValue)
    }

    companion object {
        const val ON = "on"
        const val OFF = "off"
        /**
         * These factories keep pick_bell to ON or OFF. The public constructor still accepts any
         * string, for example off(null) yields pick_bell "off".
         */
        fun on(contentType: String?) = PickBellOnMainPage(contentType, ON)
        fun off(contentType: String?) = PickBellOnMainPage(contentType, OFF)
    }
}
