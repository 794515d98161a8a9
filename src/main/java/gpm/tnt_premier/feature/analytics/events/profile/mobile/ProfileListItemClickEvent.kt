/*
 * Builds an analytics event whose second AbstractProfileEvent argument is the caller's label. The
 * nested Label object gathers the string constants that callers can pass in.
 */
package gpm.tnt_premier.feature.analytics.events.profile.mobile

import gpm.tnt_premier.feature.analytics.events.profile.AbstractProfileEvent

/**
 * Because label is a val, the value passed in stays readable on the event after construction.
 */
class ProfileListItemClickEvent(val label: String) :
    AbstractProfileEvent("element_click", label) {

    object Label {
        const val ACTIVATE_PROMOCODE = "aktivaciya_promokoda"
        const val ACTIVATE_TV = "podkluchit_tv"
        const val DOWNLOADS = "zagruzki"
        const val FAVORITES = "izbrannoe"
        const val HELP = "pomosch"
        const val HISTORY = "istoriya"
        const val LOGOUT = "vyiti"
        const val PARENT_CONTROL = "roditelskii_kontrol"
        const val SELECT_PROFILE = "smenit_profile"
        const val SETTINGS = "nastroiki"
        const val SUBSCRIPTION = "moi_podpiski"
    }

}
