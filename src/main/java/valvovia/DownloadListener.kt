/*
 * Mirrors Media3 download callbacks into the wrapping manager's download map, keyed by each
 * download's key value, and refreshes its content list after every change or removal. Only
 * completed and failed states also produce a terminal event, which is emitted on a coroutine
 * launched in GlobalScope, so the callback returns without waiting for emission.
 */
package valvovia

import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import ru.renritec.player.offline.core.PlayerDownloadManager
import ru.renritec.player.offline.impls.manager.PlayerDownloadManagerImpl
import ru.renritec.player.offline.utils.downloadKey
import ru.renritec.player.offline.utils.playlistId
import ru.renritec.player.offline.utils.videoId

internal class DownloadListener(
    private val manager: PlayerDownloadManagerImpl
) : DownloadManager.Listener {
    /**
     * The parameter named manager shadows the field, so the field is reached through this.manager.
     */
    override fun onDownloadChanged(
        manager: DownloadManager,
        download: Download,
        finalException: Exception?
    ) {
        // The map is updated before the refresh so the rebuilt list includes this download's new
        // state.
        this.manager.downloads[download.downloadKey.keyValue] = download
        this.manager.updateDownloadContentList()
        // Any non-terminal state returns here, after the map and list are updated but with no
        // event.
        val event = when (download.state) {
            Download.STATE_COMPLETED -> PlayerDownloadManager.TerminalDownloadEvent.Completed(
                videoId = download.videoId,
                playlistId =  download.playlistId
            )
            Download.STATE_FAILED -> PlayerDownloadManager.TerminalDownloadEvent.Failed(
                videoId = download.videoId,
                playlistId =  download.playlistId,
                exception = finalException
            )
            else -> return
        }

        GlobalScope.launch {
            TerminalDownloadEmitter(
                manager = this@DownloadListener.manager,
                event = event
            ).emit()
        }
    }

    override fun onDownloadRemoved(downloadManager: DownloadManager, download: Download) {
        // The map entry is removed before the refresh, so the removed download drops out of the
        // content list.
        manager.downloads.remove(download.downloadKey.keyValue)
        manager.updateDownloadContentList()
    }
}
