/*
 * Builds an analytics event whose third AbstractProfileEvent argument comes from the caller. The
 * nested Item object holds string constants that callers can pass as that context.
 */
package gpm.tnt_premier.feature.analytics.events.profile.mobile

import gpm.tnt_premier.feature.analytics.events.profile.AbstractProfileEvent

class ProfileHelpListItemClickEvent(context: String) :
    AbstractProfileEvent("element_click", "info", context) {

    object Item {
        const val ABOUT = "o_prilozhenii"
        const val AGREEMENT = "polzovatelskoe_soglashenie"
        const val FAQ = "chastye_voprosy"
        const val FEEDBACK = "obratnaya_svyaz"
        const val PRIVACY = "politika_konfidencialnosti"
    }

}
