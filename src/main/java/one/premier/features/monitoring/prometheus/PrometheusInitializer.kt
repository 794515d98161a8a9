/*
 * Builds the Prometheus provider, wraps it in a PrometheusTracker and registers that tracker with
 * Monitoring. The provider is null when no base URL is set.
 */
package one.premier.features.monitoring.prometheus

import android.content.Context

import one.premier.features.initializator.AbstractInitializer
import one.premier.features.monitoring.Monitoring
import one.premier.features.monitoring.trackers.PrometheusTracker

class PrometheusInitializer : AbstractInitializer<Monitoring>() {

    override fun create(context: Context): Monitoring {
        val provider = PrometheusFactory(context).createProvider()
        val trackers = PrometheusTracker(context, provider)
        Monitoring.addTracker(trackers)
        return Monitoring
    }
}
