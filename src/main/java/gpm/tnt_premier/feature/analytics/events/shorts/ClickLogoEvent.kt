/*
 * Header logo-click menu event with a context given by the caller. The prems() factory builds it
 * with the fixed "prems" context.
 */
package gpm.tnt_premier.feature.analytics.events.shorts

import gpm.tnt_premier.feature.analytics.events.AbstractMenuEvent

class ClickLogoEvent(context: String) : AbstractMenuEvent(
    category = "header",
    action = "element_click",
    label = "logo",
    context = context
) {

    companion object {

        fun prems(): ClickLogoEvent = ClickLogoEvent("prems")
    }

}
