/*
 * Profile success event at "profile_dobavlen" that turns the restriction string into an
 * event_context value in init, and keeps the raw restriction as a property.
 */
package gpm.tnt_premier.feature.analytics.events.profile.tv

import gpm.tnt_premier.feature.analytics.events.profile.AbstractProfileEvent

class TvProfileAddedSuccessEvent(val restriction: String) :
    AbstractProfileEvent(action = "success", elementLocation = "profile_dobavlen") {

    companion object {
        const val CHILD = "detskii"
        const val TEENAGER = "podrostki"
        const val ADULT = "vzroslyi"

        const val CHILD_RESTRICTION = "0"
        const val TEENAGER_RESTRICTION = "12"
    }

    init {
        put(
            "event_context", when (restriction) {
                TEENAGER_RESTRICTION -> TEENAGER
                CHILD_RESTRICTION -> CHILD
                else -> ADULT
            }
        )
    }
}
