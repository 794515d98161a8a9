/*
 * Sets the Pushwoosh user id from media pass id updates and sends no events itself.
 */
package gpm.tnt_premier.feature.analytics.trackers

import com.pushwoosh.Pushwoosh
import gpm.tnt_premier.feature.analytics.AbstractAction
import gpm.tnt_premier.feature.analytics.AbstractEvent
import gpm.tnt_premier.feature.analytics.AbstractTracker
import gpm.tnt_premier.feature.analytics.Tags
import gpm.tnt_premier.feature.analytics.actions.UpdatePropertyAction
import one.premier.logger.DummyLog
import one.premier.logger.Logger

internal class PushwooshTracker : AbstractTracker(TAG, Tags.All) {

    override fun send(event: AbstractEvent) {}

    override fun handle(action: AbstractAction) {

        when(action) {
            is UpdatePropertyAction -> {
                // Only updateMediaPassId is handled. A value "42" sets user id "42", while null or
                // "" sets the hwid instead.
                when(action.key) {
                    "updateMediaPassId" -> {
                        // Falls back to the device hwid when no user id is set
                        Pushwoosh.getInstance().setUserId(action.value
                            ?.takeIf { it.isNotEmpty() } ?: Pushwoosh.getInstance().hwid)
                    }

                }
            }
        }
    }

    companion object {
        const val TAG = "PushwooshTracker"
        val logger: DummyLog = Logger.createLogger(TAG)
    }
}
