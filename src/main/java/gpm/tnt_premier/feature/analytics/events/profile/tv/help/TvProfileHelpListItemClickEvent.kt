/*
 * An element-click event for an item in the help list. The caller supplies the item through the
 * context.
 */
package gpm.tnt_premier.feature.analytics.events.profile.tv.help

import gpm.tnt_premier.feature.analytics.events.profile.AbstractProfileEvent

class TvProfileHelpListItemClickEvent(val context: String): AbstractProfileEvent(
    action = "element_click",
    label = "pomosch",
    context = context
) {
    /**
     * These are the known item contexts. AGREEMENT holds the same string as the one in the
     * legal-link event's Context object.
     */
    object Context {
        const val ABOUT = "o_prilozhenii"
        const val AGREEMENT = "polzovatelskoe_soglashenie"
    }
}
