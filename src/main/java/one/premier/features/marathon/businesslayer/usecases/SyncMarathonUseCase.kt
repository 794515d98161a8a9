/*
 * Starts a marathon sync in the background without blocking the caller. Each execute launches a
 * coroutine on the IO dispatcher that calls the injected provider and discards any failure.
 */
package one.premier.features.marathon.businesslayer.usecases

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import one.premier.base.injector.Injector
import one.premier.features.marathon.businesslayer.providers.IMarathonProvider

class SyncMarathonUseCase {

    /**
     * Nothing in this class cancels the scope, so every launched sync runs until it finishes.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    private val marathonProvider: IMarathonProvider by lazy {
        Injector.inject(null, IMarathonProvider::class.java)
    }

    fun execute() {
        scope.launch {
            // Sync failures are ignored
            runCatching {
                marathonProvider.syncMarathon()
            }
        }
    }
}
