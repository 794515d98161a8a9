/*
 * A button-click event from the logout popup. The caller passes the context, which names the
 * button the user chose.
 */
package gpm.tnt_premier.feature.analytics.events.profile.tv

import gpm.tnt_premier.feature.analytics.events.profile.AbstractProfileEvent

class TvProfileLogoutClickEvent(val context: String) : AbstractProfileEvent(
    action = "button_click",
    label = "vyiti",
    context = context,
    elementLocation = "popup"
) {
    /**
     * These are the expected context values for the popup's cancel and exit buttons. The
     * constructor accepts any string, so callers must pass one of these themselves.
     */
    object Context {
        const val CANCEL = "otmena"
        const val EXIT = "vyiti"
    }
}
