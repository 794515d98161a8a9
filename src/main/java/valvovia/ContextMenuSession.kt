/*
 * Turns close on a text context menu session into a Unit sent on a rendezvous channel, so the send
 * succeeds only if a receiver is already waiting.
 */
package valvovia

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider

import kotlinx.coroutines.channels.Channel

class ContextMenuSession(val provider: TextContextMenuDataProvider) : TextContextMenuSession {
    val closeSignal = Channel<Unit>()
    override fun close() {
        closeSignal.trySend(Unit)
    }
}
