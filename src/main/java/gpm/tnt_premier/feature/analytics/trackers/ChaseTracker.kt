/*
 * Copies every event and property update into Chaser. Events get the default params from
 * ParameterSource and are sent under the ANALYTICS category. Each UpdatePropertyAction becomes a
 * Chaser extra with the same key and value.
 */
package gpm.tnt_premier.feature.analytics.trackers

import android.content.Context
import gpm.tnt_premier.feature.analytics.AbstractAction
import gpm.tnt_premier.feature.analytics.AbstractEvent
import gpm.tnt_premier.feature.analytics.AbstractTracker
import gpm.tnt_premier.feature.analytics.Tags
import gpm.tnt_premier.feature.analytics.actions.UpdatePropertyAction
import gpm.tnt_premier.feature.analytics.sources.ParameterSource
import one.premier.base.chase.Chaser
import one.premier.logger.DummyLog
import one.premier.logger.Logger

internal class ChaseTracker(
    val context: Context,
    private val parameterSource: ParameterSource,
) : AbstractTracker(TAG, Tags.All) {

    override fun send(event: AbstractEvent) {

        parameterSource.populateEventWithDefaultParams(event)
        // The params include the nested ads_device_id map as set by ParameterSource.
        Chaser.send(CATEGORY_ANALYTICS, event.name, event.params)
    }

    override fun handle(action: AbstractAction) {
        if (action is UpdatePropertyAction) {
            // A null value is passed through as is.
            Chaser.extra(action.key, action.value)
        }
    }

    companion object {
        const val CATEGORY_ANALYTICS = "ANALYTICS"
        const val TAG = "ChaseTracker"
        val logger: DummyLog = Logger.createLogger(TAG)
    }
}
