/*
 * Builds the guest_block__show event from a content id and a placement; GuestBlockFinalSubs reuses
 * these MAIN and CC constants.
 */
package gpm.tnt_premier.feature.analytics.events

import gpm.tnt_premier.feature.analytics.AbstractEvent

class GuestBlockShow(
    contentId: String,
    where: String,
) : AbstractEvent(name = "guest_block__show") {
    init {
        put("guest_block__where", where)

        put("content_id", contentId)
    }

    companion object {
        /**
         * An omitted contentId becomes an empty string that is still recorded under content_id.
         */
        fun main(contentId: String = "") = GuestBlockShow(contentId, MAIN)

        fun content(contentId: String = "") = GuestBlockShow(contentId, CC)

        const val MAIN = "main"
        const val CC = "CC"
    }
}
