/*
 * A profile element-click event for switching profiles. Instead of passing event_context to the
 * superclass, it sets it afterwards from the profile's restriction string.
 */
package gpm.tnt_premier.feature.analytics.events.profile.tv

import gpm.tnt_premier.feature.analytics.events.profile.AbstractProfileEvent

class TvProfileChangeEvent(
    restriction: String
) : AbstractProfileEvent(
    action = "element_click",
    label = "smenit_profile"
) {

    companion object {

        @Deprecated("")
        const val CHILD = "detskii"

        @Deprecated("")
        const val TEENAGER = "podrostki"

        @Deprecated("")
        const val ADULT = "vzroslyi"

        @Deprecated("")
        const val CHILD_RESTRICTION = "0"

        @Deprecated("")
        const val TEENAGER_RESTRICTION = "12"
    }

    /**
     * This runs after the superclass constructor, so put adds to an event that is already built.
     */
    init {
        put(
            "event_context", when(restriction) {
                CHILD_RESTRICTION -> CHILD
                TEENAGER_RESTRICTION -> TEENAGER
                else -> ADULT
            }
        )
    }
}
