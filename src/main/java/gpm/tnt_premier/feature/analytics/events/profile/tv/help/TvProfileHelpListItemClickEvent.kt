package gpm.tnt_premier.feature.analytics.events.profile.tv.help

import gpm.tnt_premier.feature.analytics.events.profile.AbstractProfileEvent

/**
 * The context comes from the caller unchanged. Context lists the expected values.
 */
class TvProfileHelpListItemClickEvent(val context: String): AbstractProfileEvent(
    eventAction = "element_click",
    eventLabel = "pomosch",
    eventContext = context
) {
    object Context {
        const val ABOUT = "o_prilozhenii"
        const val AGREEMENT = "polzovatelskoe_soglashenie"
    }
}
