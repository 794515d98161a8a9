/*
 * Builds the guest_block__click event from a content id and a placement value, which the companion
 * factories fix to MAIN or CC.
 */
package gpm.tnt_premier.feature.analytics.events

import gpm.tnt_premier.feature.analytics.AbstractEvent

class GuestBlockClick(
    contentId: String,
    where: String,
) : AbstractEvent(name = "guest_block__click") {
    init {
        put("guest_block__where", where)

        put("content_id", contentId)
    }

    companion object {
        /**
         * An omitted contentId becomes an empty string that is still put under content_id.
         */
        fun main(contentId: String = "") = GuestBlockClick(contentId, MAIN)

        fun content(contentId: String = "") = GuestBlockClick(contentId, CC)

        const val MAIN = "main"
        const val CC = "CC"
    }
}
