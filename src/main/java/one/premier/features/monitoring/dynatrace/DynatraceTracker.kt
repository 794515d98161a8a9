/*
 * Sends the media pass id from Analytics property updates to Dynatrace as the identified user. It
 * drops every event it is sent.
 */
package one.premier.features.monitoring.dynatrace

import com.dynatrace.android.agent.Dynatrace

import gpm.tnt_premier.feature.analytics.AbstractAction
import gpm.tnt_premier.feature.analytics.AbstractTracker
import gpm.tnt_premier.feature.analytics.actions.UpdatePropertyAction
import gpm.tnt_premier.feature.analytics.events.AbstractEvent

class DynatraceTracker : AbstractTracker(TAG){

    override fun handle(action: AbstractAction) {
        // Only an UpdatePropertyAction with the key updateMediaPassId does anything; other keys
        // fall through.
        if (action !is UpdatePropertyAction) return
        when (action.key){
            "updateMediaPassId" -> {
                val userMediaPassId = extractUserId(action)
                Dynatrace.identifyUser(userMediaPassId)
            }
        }
    }

    override fun send(event: AbstractEvent, immediately: Boolean) {
        // Events are not sent to Dynatrace.
    }

    /**
     * A null, empty or whitespace-only value becomes null, so "  " gives null; any other value is
     * returned unchanged.
     */
    protected fun extractUserId(action: UpdatePropertyAction): String? {
        val userId = action.value
        return if (userId.isNullOrBlank()) null else action.value
    }

    companion object {
        const val TAG = "DynatraceTracker"
    }
}
