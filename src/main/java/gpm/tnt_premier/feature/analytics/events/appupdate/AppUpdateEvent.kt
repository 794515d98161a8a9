/*
 * Reports a button click in the update category through AbstractMenuEvent. The caller's label goes
 * through Transliterator.translit before it is stored, and the companion exposes the update
 * screen's path.
 */
package gpm.tnt_premier.feature.analytics.events.appupdate

import gpm.tnt_premier.feature.analytics.events.AbstractMenuEvent
import gpm.tnt_premier.feature.analytics.events.EventAction
import gpm.tnt_premier.feature.analytics.events.EventCategory
import gpm.tnt_premier.feature.analytics.misc.Transliterator

class AppUpdateEvent(eventLabel: String) : AbstractMenuEvent(
    EventCategory.UPDATE.category,
    EventAction.BUTTON_CLICK.action,
    Transliterator.translit(eventLabel),
) {
    companion object {
        const val APP_UPDATE_SCREEN = "/update_premier"
    }
}
