package one.premier.features.toggler.variator.sources

import android.content.Context
import gpm.tnt_premier.VariatorConfigListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import one.premier.feature.business.metrics.api.BusinessMetricsFeature
import one.premier.features.toggler.objects.Config
import one.premier.features.toggler.sources.AbstractRemoteSource
import one.premier.features.toggler.variator.businesslayer.providers.VariatorProvider
import one.premier.features.toggler.variator.businesslayer.storages.VariatorStorage
import org.koin.java.KoinJavaComponent
import valvovia.DispatchingFunction2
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
            DispatchingFunction2(this@VariatorSource, 17).invoke(result.getOrNull(), result.exceptionOrNull())
        }
    }

    override fun loadConfig(): Config? = storage.load()
}
