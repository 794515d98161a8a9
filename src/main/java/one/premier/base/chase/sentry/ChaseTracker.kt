/*
 * Bridges the analytics tracker API to Chaser. Property updates become Chaser extras, and each
 * analytics event becomes a Chaser event under the ANALYTICS category, with the event's name as
 * its message.
 */
package one.premier.base.chase.sentry

import gpm.tnt_premier.feature.analytics.AbstractAction
import gpm.tnt_premier.feature.analytics.AbstractTracker
import gpm.tnt_premier.feature.analytics.actions.UpdatePropertyAction
import gpm.tnt_premier.feature.analytics.events.AbstractEvent
import one.premier.base.chase.Chaser

class ChaseTracker : AbstractTracker(name = TAG) {

    companion object {
        const val TAG = "ChaseTracker"

        const val CATEGORY_ANALYTICS = "ANALYTICS"
    }

    override fun handle(action: AbstractAction) {
        when (action) {
            is UpdatePropertyAction -> Chaser.extra(key = action.key, value = action.value)
            else -> Unit
        }
    }

    override fun send(event: AbstractEvent, immediately: Boolean) {
        // The immediately flag is ignored here, so delivery timing is left to Chaser's queue.
        Chaser.send(category = CATEGORY_ANALYTICS, message = event.name, params = event.params)
    }
}
