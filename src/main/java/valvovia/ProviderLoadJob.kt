package valvovia

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

import ru.valvoro.ctc_android_adsdk.adcontentproviders.VASTContentProvider

class ProviderLoadJob(
    private val provider: VASTContentProvider,
    private val mode: Int
) {

    /**
     * async starts eagerly by default, so loading begins when load() is called. Callers await the
     * returned Deferred for the result.
     */
    @Suppress("UNCHECKED_CAST")
    fun CoroutineScope.load(): Deferred<Any?> = when (mode) {

        // Mode 0 runs in the scope's own context
        0 -> async(
            block = ScopedProviderTask(15, provider, null) as suspend CoroutineScope.() -> Any?
        )

        // Any other mode runs on the main dispatcher
        else -> async(
            Dispatchers.Main,
            block = MainProviderTask(20, provider, null) as suspend CoroutineScope.() -> Any?
        )
    }
}
