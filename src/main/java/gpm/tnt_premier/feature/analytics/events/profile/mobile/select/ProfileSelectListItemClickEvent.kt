/*
 * Builds an element_click event in category smenit_profile with no label, then adds an
 * event_context value derived from the profile's restriction string.
 */
package gpm.tnt_premier.feature.analytics.events.profile.mobile.select

import gpm.tnt_premier.feature.analytics.events.profile.AbstractProfileEvent

class ProfileSelectListItemClickEvent(restriction: String) : AbstractProfileEvent(
    action = "element_click",
    category = "smenit_profile",
) {

    init {
        // Only the exact strings "12" and "0" get their own values; anything else, such as "16",
        // maps to ADULT.
        val context = when (restriction) {
            TEENAGER_RESTRICTION -> TEENAGER
            CHILD_RESTRICTION -> CHILD
            else -> ADULT
        }
        put("event_context", context)
    }

    private companion object {
        const val ADULT = "vzroslyi"

        const val TEENAGER = "podrostki"

        const val CHILD = "detskii"

        const val TEENAGER_RESTRICTION = "12"
        const val CHILD_RESTRICTION = "0"
    }
}
