/*
 * Emits dispatched results on the main thread to whoever is collecting the shared result flow.
 */
package one.premier.base.navigation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

internal class ScreenResultDispatcherImpl : ScreenResultDispatcher {

    /**
     * No replay or buffer: emit waits for active collectors, and a result emitted while no one
     * collects is lost.
     */
    private val resultFlow = MutableSharedFlow<ScreenResultDispatcher.Result>()
    /**
     * SupervisorJob keeps a failed emission from cancelling the scope for later ones.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    override val result: Flow<ScreenResultDispatcher.Result>
        get() = resultFlow.asSharedFlow()

    override fun dispatch(result: ScreenResultDispatcher.Result) {
        // Launching lets dispatch return without suspending; Main.immediate runs the emission at
        // once when already on the main thread.
        scope.launch {
            resultFlow.emit(result)
        }
    }
}
