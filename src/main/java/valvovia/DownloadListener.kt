package valvovia

import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import ru.renritec.player.offline.core.PlayerDownloadManager
import ru.renritec.player.offline.impls.manager.PlayerDownloadManagerImpl
import ru.renritec.player.offline.utils.getDownloadKey
import ru.renritec.player.offline.utils.getPlaylistId
import ru.renritec.player.offline.utils.getVideoId

internal class DownloadListener(
    private val manager: PlayerDownloadManagerImpl
) : DownloadManager.Listener {
    override fun onDownloadChanged(
        manager: DownloadManager,
        download: Download,
        finalException: Exception?
    ) {
        // Each change overwrites the entry for its key, so the map keeps only the latest state.
        this.manager.downloads[download.getDownloadKey().keyValue] = download
        this.manager.updateDownloadContentList()
        // Only completed and failed states produce a terminal event; other states return here,
        // after the list refresh.
        val event = when (download.state) {
            Download.STATE_COMPLETED -> PlayerDownloadManager.TerminalDownloadEvent.Completed(
                videoId = download.getVideoId(),
                playlistId =  download.getPlaylistId()
            )
            Download.STATE_FAILED -> PlayerDownloadManager.TerminalDownloadEvent.Failed(
                videoId = download.getVideoId(),
                playlistId =  download.getPlaylistId(),
                cause = finalException
            )
            else -> return
        }

        // Emitting in a launched coroutine lets this callback return without waiting for
        // collectors.
        GlobalScope.launch(
            block = TerminalDownloadEmitter(
                manager = this.manager,
                event = event
            )
        )
    }

    /**
     * Removal refreshes the list but emits no terminal event.
     */
    override fun onDownloadRemoved(downloadManager: DownloadManager, download: Download) {
        manager.downloads.remove(download.getDownloadKey().keyValue)
        manager.updateDownloadContentList()
    }
}
