/*
 * Starts the Dynatrace agent using the beacon URL and app id from string resources, then sets its
 * data collection level to user behavior. It also registers a DynatraceTracker with Analytics and
 * returns the shared Monitoring object.
 */
package one.premier.features.monitoring.dynatrace

import android.app.Application
import android.content.Context

import com.dynatrace.android.agent.Dynatrace
import com.dynatrace.android.agent.conf.DataCollectionLevel
import com.dynatrace.android.agent.conf.DynatraceConfigurationBuilder
import com.dynatrace.android.agent.conf.UserPrivacyOptions

import gpm.tnt_premier.feature.analytics.Analytics

import one.premier.features.initializator.AbstractInitializer
import one.premier.features.monitoring.Monitoring

class DynatraceInitializer : AbstractInitializer<Monitoring>() {

    override fun create(context: Context): Monitoring {
        val dynatraceUrl = context.getString(R.string.dynatrace_beacon_url)
        val applicationId = context.getString(R.string.dynatrace_app_id)

        // Start the Dynatrace SDK
        Dynatrace.startup(
            context.applicationContext as Application,
            DynatraceConfigurationBuilder(applicationId, dynatraceUrl).withUserOptIn(false)
                .buildConfiguration()
        )
        // Privacy options are applied only after startup, and the startup configuration turns user
        // opt-in off.
        Dynatrace.applyUserPrivacyOptions(
            UserPrivacyOptions.builder()
                .withDataCollectionLevel(DataCollectionLevel.USER_BEHAVIOR).build()
        )

        // The tracker goes to Analytics, not Monitoring, so it gets Analytics actions.
        Analytics.addTracker(DynatraceTracker())

        return Monitoring
    }
}
