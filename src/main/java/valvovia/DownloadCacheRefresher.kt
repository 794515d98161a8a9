package valvovia

import androidx.media3.exoplayer.offline.Download
import ru.renritec.player.offline.impls.manager.PlayerDownloadManagerImpl
import ru.renritec.player.offline.utils.downloadKey

// Loads all downloaded items from the download index into the in-memory
// cache and notifies the manager to update its content list.
internal class DownloadCacheRefresher(
    private val manager: PlayerDownloadManagerImpl,
) {
    fun refresh() {
        manager.downloads.clear()
        // Any failure while reading is swallowed, leaving the cache cleared or partly filled and
        // the content list not updated.
        runCatching {
            manager.downloadIndex.getDownloads().use { cursor ->
                while (cursor.moveToNext()) {
                    val download: Download = cursor.download
                    // A repeated key overwrites the earlier entry, so the last row wins.
                    manager.downloads.put(download.downloadKey.keyValue, download)
                }
                manager.updateDownloadContentList()
            }
        }
    }
}
