package gpm.tnt_premier.feature.analytics

import android.content.Context
import androidx.startup.Initializer
import gpm.tnt_premier.feature.analytics.trackers.AnalyticServiceTracker
import gpm.tnt_premier.feature.analytics.trackers.AppMetricaTracker
import gpm.tnt_premier.feature.analytics.trackers.FirebaseCrashlyticsTracker
import gpm.tnt_premier.feature.analytics.trackers.FirebaseTracker
import gpm.tnt_premier.feature.analytics.trackers.LogTracker
import org.koin.androidx.startup.KoinInitializer
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * An App Startup entry that sets analytics up: the screen source that analyticsModule binds fills
 * the screen names of every event (and is the one screens read through Analytics.screenSource), the
 * trackers are added (each initializes here, AppMetrica among them, which the deferred-link handler
 * asks afterwards), then Analytics.start() runs the events queued so far and every later one.
 */
class AnalyticsInitializer : KoinComponent, Initializer<Analytics> {
    override fun create(context: Context): Analytics {
        val screenSource = get<IScreenSource>()
        Analytics.screenSource = screenSource
        if (screenSource is AbstractParamsSource) {
            Analytics.addParamsSource(screenSource)
        }
        Analytics.addTracker(LogTracker())
        Analytics.addTracker(FirebaseCrashlyticsTracker())
        Analytics.addTracker(FirebaseTracker(context))
        Analytics.addTracker(AppMetricaTracker(context))
        Analytics.addTracker(AnalyticServiceTracker())
        Analytics.start()
        return Analytics
    }

    /** get() needs Koin, and so do the trackers' own lookups, so this runs after KoinInitializer. */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(KoinInitializer::class.java)
    }
}
