/*
 * Builds the pick_bell_on_cont_card event from a nullable content type and a pick_bell value. The
 * companion's on and off factories fill that value with one of two constants.
 */
package gpm.tnt_premier.handheld.businesslayer.analytics.events

import gpm.tnt_premier.feature.analytics.AbstractEvent

class PickBellOnContCard(
    contentType: String?,
    pickBellValue: String,
) : AbstractEvent("pick_bell_on_cont_card") {

    init {
        put("af_content_type", contentType)
        put("pick_bell", pickBellValue)
    }

    companion object {
        const val ON = "on"
        const val OFF = "off"

        /**
         * These factories keep pick_bell to ON or OFF. The public constructor still accepts any
         * string, for example on("film") yields pick_bell "on".
         */
        fun on(contentType: String?) = PickBellOnContCard(contentType, ON)
        fun off(contentType: String?) = PickBellOnContCard(contentType, OFF)
    }
}
