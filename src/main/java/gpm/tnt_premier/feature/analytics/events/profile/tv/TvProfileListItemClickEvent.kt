/*
 * Profile element-click event that passes its label as the second positional AbstractProfileEvent
 * argument and also exposes it as a property. The nested Label gathers the label strings as
 * companion constants.
 */
package gpm.tnt_premier.feature.analytics.events.profile.tv

import gpm.tnt_premier.feature.analytics.events.profile.AbstractProfileEvent

class TvProfileListItemClickEvent(val label: String) : AbstractProfileEvent("element_click", label) {

    /**
     * The constants are reached through the companion, for example
     * TvProfileListItemClickEvent.Label.LOGOUT.
     */
    class Label {

        companion object {
            const val DOWNLOADS = "zagruzki"
            const val SUBSCRIPTION = "moi_podpiski"
            const val ACTIVATE_TV = "podkluchit_tv"
            const val ACTIVATE_PROMOCODE = "aktivaciya_promokoda"
            const val FAVORITES = "izbrannoe"
            const val HISTORY = "istoriya"
            const val SETTINGS = "nastroiki"
            const val HELP = "pomosch"
            const val LOGOUT = "vyiti"
        }
    }
}
