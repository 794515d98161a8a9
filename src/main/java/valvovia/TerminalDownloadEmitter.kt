package valvovia

import ru.renritec.player.offline.core.PlayerDownloadManager
import ru.renritec.player.offline.impls.manager.PlayerDownloadManagerImpl

internal class TerminalDownloadEmitter(
    private val manager: PlayerDownloadManagerImpl,
    private val event: PlayerDownloadManager.TerminalDownloadEvent
) {
    /**
     * Suspends for as long as emit on manager.terminalDownloadEvents does, so it must be called from a coroutine.
     */
    suspend fun emit() {
        this.manager.terminalDownloadEvents.emit(this.event)
    }
}
