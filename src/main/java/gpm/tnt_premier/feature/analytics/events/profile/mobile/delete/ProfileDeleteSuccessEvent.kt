/*
 * Builds a success analytics event with "curtain" in the fourth constructor position. During
 * construction it maps the caller's restriction string to an "event_context" value using its
 * companion constants.
 */
package gpm.tnt_premier.feature.analytics.events.profile.mobile.delete

import gpm.tnt_premier.feature.analytics.events.profile.AbstractProfileEvent

class ProfileDeleteSuccessEvent(restriction: String) :
    AbstractProfileEvent("success", "profile_udalen", null, "curtain") {

    init {
        // Only exact matches count: "0" gives CHILD and "12" gives TEENAGER. Any other string, for
        // example "16", falls through to ADULT.
        val ctx = when (restriction) {
            CHILD_RESTRICTION -> CHILD
            TEENAGER_RESTRICTION -> TEENAGER
            else -> ADULT
        }
        put("event_context", ctx)
    }

    companion object {
        @Deprecated("")
        const val CHILD = "detskii"

        @Deprecated("")
        const val CHILD_RESTRICTION = "0"

        @Deprecated("")
        const val ADULT = "vzroslyi"

        @Deprecated("")
        const val TEENAGER = "podrostki"

        @Deprecated("")
        const val TEENAGER_RESTRICTION = "12"
    }

}
