/*
 * Signals each close of a context-menu session on a rendezvous channel; if no receiver is waiting,
 * trySend drops the signal.
 */
package valvovia

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import kotlinx.coroutines.channels.Channel

class ChannelCloseSession : TextContextMenuSession {

    val closeSignals = Channel<Unit>()

    override fun close() {
        closeSignals.trySend(Unit)
    }
}
