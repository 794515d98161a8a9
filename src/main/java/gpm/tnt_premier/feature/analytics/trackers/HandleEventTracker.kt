/*
 * Stores each UpdatePropertyAction in ParameterSource, so later events read the value back as a
 * default param. A null value deletes the stored key. Events are ignored.
 */
package gpm.tnt_premier.feature.analytics.trackers

import gpm.tnt_premier.feature.analytics.AbstractAction
import gpm.tnt_premier.feature.analytics.AbstractEvent
import gpm.tnt_premier.feature.analytics.AbstractTracker
import gpm.tnt_premier.feature.analytics.Tags
import gpm.tnt_premier.feature.analytics.actions.UpdatePropertyAction
import gpm.tnt_premier.feature.analytics.sources.ParameterSource

internal class HandleEventTracker(
    private val parameterSource: ParameterSource,
) : AbstractTracker(TAG, Tags.Handle) {

    override fun handle(action: AbstractAction) {
        when(action) {
            is UpdatePropertyAction -> {
                // A key such as updateProfileId shows up later as profile_id in events.
                parameterSource.updateLocalProperty(action.key, action.value)
            }
        }
    }

    override fun send(event: AbstractEvent) {}

    companion object {
        const val TAG = "HandleEventTracker"
    }
}
