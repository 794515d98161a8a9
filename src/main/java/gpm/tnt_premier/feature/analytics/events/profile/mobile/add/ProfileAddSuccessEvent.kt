/*
 * Builds a success analytics event and, during construction, turns the caller's restriction string
 * into an "event_context" value. The mapping uses the constants kept in its companion object.
 */
package gpm.tnt_premier.feature.analytics.events.profile.mobile.add

import gpm.tnt_premier.feature.analytics.events.profile.AbstractProfileEvent

class ProfileAddSuccessEvent(restriction: String) :
    AbstractProfileEvent("success", "profile_dobavlen") {

    init {
        // Only exact matches count: "0" gives CHILD and "12" gives TEENAGER. Any other value, for
        // example "18", falls through to ADULT.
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
