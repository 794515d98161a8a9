package one.premier.features.toggler.variator.sources

import android.content.Context
import gpm.tnt_premier.VariatorConfigListener
import gpm.tnt_premier.objects.variator.VariatorConfig
import gpm.tnt_premier.server.misc.isGracefulDegradationCandidate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import one.premier.feature.business.metrics.api.BusinessMetricsFeature
import one.premier.feature.business.metrics.api.entity.GracefulDegradationWarningBusinessMetricsParams
import one.premier.features.toggler.logger
import one.premier.features.toggler.objects.Config
import one.premier.features.toggler.objects.Property
import one.premier.features.toggler.sources.AbstractRemoteSource
import one.premier.features.toggler.variator.businesslayer.providers.VariatorProvider
import one.premier.features.toggler.variator.businesslayer.storages.VariatorStorage
import org.koin.java.KoinJavaComponent
import valvovia.FetchVariatorConfigLambda

/**
 * Flags of the experiments that /split/decide assigns to this device. A fetched config is saved
 * and then applied; the listeners hear of every fetch, failed or not.
 */
class VariatorSource(
    context: Context,
    @JvmField val listeners: List<VariatorConfigListener> = emptyList(),
) : AbstractRemoteSource() {

    @JvmField
    val storage = VariatorStorage(context)

    @JvmField
    val businessMetrics: Lazy<BusinessMetricsFeature> = KoinJavaComponent.inject(BusinessMetricsFeature::class.java)

    private val provider = VariatorProvider(context)
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun reloadConfig() {
        scope.launch {
            val result = runCatching { FetchVariatorConfigLambda(provider, provider.params())() }
            onConfigFetched(result.getOrNull(), result.exceptionOrNull())
        }
    }

    private fun onConfigFetched(variatorConfig: VariatorConfig?, th: Throwable?) {
        // Properties are keyed by experiment name and flag key. A repeated pair keeps the
        // later property, in the position of the first insertion.
        if (variatorConfig != null) {
            val properties = LinkedHashMap<String, Property>()
            // The config is stamped with the time the response arrived.
            val config = createConfig(System.currentTimeMillis(), properties)
            for (experiment in variatorConfig.experiments) {
                for ((key, value) in experiment.flags) {
                    val property = Property(experiment.experimentId, experiment.experimentName, "", experiment.variantId.toString(), value, key)
                    properties[key(experiment.experimentName, key)] = property
                }
            }
            storage.save(config)
            applyConfig()
        } else {
            // Any error is logged, but only graceful-degradation candidates also send a
            // metric.
            if (th != null) {
                logger.error(th)
            }
            if (th != null && th.isGracefulDegradationCandidate()) {
                businessMetrics.value.sendBusinessMetrics(GracefulDegradationWarningBusinessMetricsParams.buildMessage(th,
                    "\u041e\u0448\u0438\u0431\u043a\u0430 \u043f\u043e\u043b\u0443\u0447\u0435\u043d\u0438\u044f \u043a\u043e\u043d\u0444\u0438\u0433\u0443\u0440\u0430\u0446\u0438\u0438 /split/decide"))
            }
        }
        // Listeners are notified on success and on failure alike, after the config is
        // saved or the error is handled.
        for (listener in listeners) {
            listener.onVariatorConfigFetched()
        }
    }

    override fun loadConfig(): Config? = storage.load()
}
