/*
 * Loads the app config once and shares the outcome. A cached response is handed back at once;
 * otherwise callers queue their callbacks while a single remote request runs. When that request
 * ends, the response is cached, the request flag is cleared, each queued callback gets the same
 * result or error, and the state flow becomes loaded or failed. getAppConfig wraps this callback
 * path in a suspend call on the IO dispatcher, and refreshAppConfig clears the cache and state
 * before loading again.
 */
package gpm.tnt_premier.features.account.businesslayer.managers.providers

import gpm.premier.component.businesslayer.providers.AbstractCoroutineProvider
import gpm.premier.component.datalayer.accessors.ICache
import gpm.tnt_premier.features.account.objects.AppConfigEntity
import gpm.tnt_premier.features.account.objects.AppConfigFail
import gpm.tnt_premier.features.account.objects.AppConfigLoaded
import gpm.tnt_premier.features.account.objects.AppConfigLoading
import gpm.tnt_premier.objects.AppConfig
import gpm.tnt_premier.objects.ConfigResponse
import gpm.tnt_premier.server.datalayer.accessors.IConfigApi

import android.content.Context

import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent.getKoin

class AppConfigProvider : AbstractCoroutineProvider(), IAppConfigProvider {

    private val api by getKoin().inject<IConfigApi>()
    private val cache by getKoin().inject<ICache>(named("profileCache"))
    private val context by getKoin().inject<Context>()
    /**
     * Config name sent to the API, read from a string resource on first use.
     */
    private val appConfigName by lazy {
        context.resources.getString(gpm.tnt_premier.server.R.string.app_config_name)
    }

    // <editor-fold desc="Implementation">
    private val configRequested = AtomicBoolean()

    /**
     * A concurrent queue, so callbacks can be added on one thread and drained on another.
     */
    private val pendingCallbacks: Queue<((result: ConfigResponse<AppConfig>?, exception: Throwable?) -> Unit)> =
        ConcurrentLinkedQueue()

    /**
     * Starts as AppConfigLoading, and reset puts it back there.
     */
    private val appConfigStateFlow = MutableStateFlow<AppConfigEntity>(AppConfigLoading)

    override suspend fun getAppConfig(): Result<AppConfig> {
        return withContext(Dispatchers.IO) {
            requestAppConfig()
        }
    }

    /**
     * Turns the callback into a suspend call. runCatching makes a failure from a reported
     * exception, from a null result through requireNotNull, or from a payload that is not an
     * AppConfig.
     */
    private suspend fun requestAppConfig(): Result<AppConfig> = runCatching {
        val response = suspendCoroutine<ConfigResponse<AppConfig>> { continuation ->
            loadAppConfig loadAppConfig@{ result, exception ->
                if (exception != null) {
                    continuation.resumeWithException(exception)
                    return@loadAppConfig
                }

                continuation.resume(requireNotNull(result))
            }
        }
        response.extraParams as AppConfig
    }

    /**
     * Reads the first element of the list cached under CURRENT_APP_CONFIG. On a hit the block runs
     * at once with that response, and nothing is queued or requested.
     */
    fun loadAppConfig(block: (result: ConfigResponse<AppConfig>?, exception: Throwable?) -> Unit) {

        (cache.get<Any>(CURRENT_APP_CONFIG)?.firstOrNull() as ConfigResponse<AppConfig>?)?.let { response ->
            block.invoke(response, null)
            appConfigStateFlow.value = AppConfigLoaded(response.extraParams!!)
            return
        }

        // Queued before the flag check, so a request that is already running also serves this
        // caller.
        pendingCallbacks.add(block)

        if (!configRequested.get()) {
            configRequested.set(true)
            getRemoteAppConfig { result, exception ->
                // Cached and marked done before the queue is served: a caller that comes once the
                // queue is drained (a state flow collector on another thread, say) finds the cache
                // or asks again, instead of waiting in the queue for this finished request.
                cache.put(CURRENT_APP_CONFIG, listOf(result))
                configRequested.set(false)
                while (pendingCallbacks.isNotEmpty()) {
                    // poll gives null if another drainer emptied the queue in between, and the
                    // safe call skips it.
                    val callback = runCatching { pendingCallbacks.poll() }.getOrNull()
                    callback?.invoke(result, exception)
                }
                // The result goes to the state flow; the next load may ask again.
                appConfigStateFlow.value = result?.let { AppConfigLoaded(it.extraParams!!) } ?: AppConfigFail(exception)
            }
        }
    }

    /**
     * Hands the config request and the callback to the inherited execute.
     */
    fun getRemoteAppConfig(callback: (result: ConfigResponse<AppConfig>?, exception: Throwable?) -> Unit) {
        execute(callback) {
            api.getAppConfig(appConfigName)
        }
    }

    override fun refreshAppConfig() {
        reset()
        updateAppConfig()
    }

    fun reset() {
        cache.remove(CURRENT_APP_CONFIG)
        appConfigStateFlow.value = AppConfigLoading
    }

    fun updateAppConfig() {
        // An empty callback, since only the cache and state flow side effects matter here.
        loadAppConfig { _, _ -> }
    }


    override fun appConfigState(): StateFlow<AppConfigEntity> {
        // Asking for the state while no config has loaded yet triggers a load, served from the
        // cache when an entry is present.
        if (appConfigStateFlow.value !is AppConfigLoaded) updateAppConfig()
        return appConfigStateFlow
    }

    /**
     * Exposes the mutable flow, so holders can set the state directly, which appConfigState does
     * not allow.
     */
    fun state(): MutableStateFlow<AppConfigEntity> {
        return appConfigStateFlow
    }


    companion object {

        const val CURRENT_APP_CONFIG: String = "current_app_config"

    }
    // </editor-fold desc="Implementation">

}
