/*
 * Event guest_block__final_subs tagged only with a placement; its factories reuse GuestBlockShow's
 * MAIN and CC, so the values match the show event.
 */
package gpm.tnt_premier.feature.analytics.events

import gpm.tnt_premier.feature.analytics.AbstractEvent

class GuestBlockFinalSubs(
    where: String,
) : AbstractEvent(name = "guest_block__final_subs") {
    init {
        put("guest_block__where", where)
    }

    companion object {
        fun main() = GuestBlockFinalSubs(GuestBlockShow.MAIN)

        fun content() = GuestBlockFinalSubs(GuestBlockShow.CC)
    }
}
