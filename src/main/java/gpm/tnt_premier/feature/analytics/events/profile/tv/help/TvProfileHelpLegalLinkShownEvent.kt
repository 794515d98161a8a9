/*
 * A popup-show event in the help section. Its context names the legal document whose popup was
 * shown.
 */
package gpm.tnt_premier.feature.analytics.events.profile.tv.help

import gpm.tnt_premier.feature.analytics.events.profile.AbstractProfileEvent

class TvProfileHelpLegalLinkShownEvent(val context: String): AbstractProfileEvent(
    action = "popup_show",
    label = "pomosch",
    context = context,
    elementLocation = "popup"
) {

    /**
     * These are the context values for the two legal-document popups. Nothing checks the
     * constructor argument against them.
     */
    object Context {
        const val AGREEMENT = "polzovatelskoe_soglashenie"
        const val PRIVACY = "politika_konfidencialnosti"
    }
}
