/*
 * Debounces marathon update requests: start and sync both emit into syncRequests, and a collector
 * launched at construction waits for a quiet period, then runs the sync use case only if the user
 * is authorized. Auth-complete events and manual sync calls therefore share one debounce window.
 */
package one.premier.features.marathon.businesslayer.managers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import one.premier.base.injector.Injector
import one.premier.features.marathon.businesslayer.providers.IMarathonAuthStatusProvider
import one.premier.features.marathon.businesslayer.usecases.SyncMarathonUseCase

internal class MarathonManager : IMarathonManager {
    companion object {
        /**
         * With requests at 0, 1 and 2.5 seconds, one sync runs at 5.5 seconds.
         */
        private const val sync_debounce_ms = 3000L
    }

    private val coroutineScope by lazy {
        Injector.inject<CoroutineScope>()
    }

    private val authStatusProvider by lazy {
        Injector.inject<IMarathonAuthStatusProvider>()
    }

    private val syncUseCase by lazy {
        Injector.inject<SyncMarathonUseCase>()
    }

    /**
     * Маркеры для "дебаунс"-а событий обновления.
     */
    internal val syncRequests = MutableSharedFlow<Unit>()

    init {
        coroutineScope.launch {
            // Подписка на события обновления.
            syncRequests
                .debounce(sync_debounce_ms)
                .collect {
                    // Authorization is checked when the debounce fires, not when the request was
                    // emitted.
                    if (authStatusProvider.isAuthorized()) {
                        syncUseCase.execute()
                    }
                }
        }
    }

    override fun start() {
        // Реагируем только на авторизацию.
        coroutineScope.launch {
            authStatusProvider.authCompleteFlow()
                .collect {
                    syncRequests.emit(Unit)
                }
        }
    }

    override fun sync() {
        coroutineScope.launch {
            syncRequests.emit(Unit)
        }
    }
}
