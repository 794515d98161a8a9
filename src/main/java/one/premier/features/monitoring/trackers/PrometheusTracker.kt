/*
 * Forwards monitoring events to a PrometheusProvider with fixed app labels taken from string
 * resources, the OS release and the package version at construction. Blank resources or a null
 * provider disable the tracker at once. Each send needs the remote flag to be true, then merges
 * labels with event params and schedules them.
 */
package one.premier.features.monitoring.trackers

import android.content.Context
import android.os.Build
import one.premier.features.monitoring.events.AbstractEvent
import one.premier.features.monitoring.prometheus.R
import one.premier.features.monitoring.prometheus.businesslyaer.providers.PrometheusProvider
import one.premier.features.monitoring.prometheus.flags.PrometheusFeatureFlag
import one.premier.logger.DummyLog
import one.premier.logger.Logger
import java.util.LinkedHashMap

class PrometheusTracker(
    val context: Context,
    val provider: PrometheusProvider?,
) : AbstractTracker(TAG) {

    companion object {
        protected val logger: DummyLog = Logger.createLogger(TAG)

        const val TAG = "PrometheusTracker"
        const val UNKNOWN = "Unknown"
    }

    /**
     * The flag object is only created on the first send, not during construction.
     */
    private val featureFlagLazy: Lazy<PrometheusFeatureFlag> = lazy { PrometheusFeatureFlag() }

    /**
     * Labels attached to every event; buildParams lets event params with the same key override
     * them.
     */
    protected val baseParams: Map<String, Any>

    init {
        val appPlatform = context.getString(R.string.monitoring_prometheus_app_platform)
        val appType = context.getString(R.string.monitoring_prometheus_app_type)
        val appName = context.getString(R.string.monitoring_prometheus_app_name)

        baseParams = mapOf(
            "app_platform" to appPlatform,
            "app_platform_version" to Build.VERSION.RELEASE,
            "app_name" to appName,
            "app_type" to appType,
            "app_version" to extractAppVersion()
        )

        // A failed check here stops all later events through checkAndSend for this tracker's
        // lifetime.
        if (!validate(appPlatform, appType, appName) || provider == null) {
            logger.message("PrometheusTracker has not valid initialization and disabled!")
            disable()
        }
    }

    protected fun validate(vararg params: String): Boolean {
        return params.all { it.isNotBlank() }
    }

    protected fun extractAppVersion(): String {
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (t: Throwable) {
            // Any lookup failure falls back to Unknown, so construction itself does not fail.
            logger.error(t)
            UNKNOWN
        }
    }

    /**
     * LinkedHashMap keeps base labels first; an event key such as app_version replaces the
     * extracted version while keeping its position.
     */
    protected fun buildParams(params: Map<String, Any>): Map<String, Any> {
        val map = LinkedHashMap<String, Any>()

        map.putAll(baseParams)
        map.putAll(params)

        return map
    }

    protected val featureFlag: PrometheusFeatureFlag get() = featureFlagLazy.value

    override fun send(event: AbstractEvent) {
        // A null or false flag value drops the event even when the tracker is enabled.
        if (featureFlag.value() != true) return

        val buildParams = buildParams(event.params)

        // send is public and skips the isEnabled check, so the provider can still be null here.
        provider?.schedule(event.name, event.value, buildParams)
    }
}
