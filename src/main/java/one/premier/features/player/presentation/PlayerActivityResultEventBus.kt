/*
 * Relays activity result intents to subscribers of resultFlow.
 */
package one.premier.features.player.presentation

import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class PlayerActivityResultEventBus {

    private val scope = CoroutineScope(Dispatchers.Default)

    /**
     * With no replay and no buffer, emit waits until every current subscriber takes the intent,
     * and with no subscribers the intent is dropped; sendResult therefore emits in a background
     * coroutine.
     */
    private val resultEvents = MutableSharedFlow<Intent>()
    val resultFlow: SharedFlow<Intent> = resultEvents.asSharedFlow()

    fun sendResult(result: Intent) {
        scope.launch { resultEvents.emit(result) }
    }
}
