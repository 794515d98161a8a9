@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.media3.exoplayer.offline.Download
import ru.renritec.player.offline.impls.manager.PlayerDownloadManagerImpl
import ru.renritec.player.offline.utils.getDownloadKey

// Loads all downloaded items from the download index into the in-memory
// cache and notifies the manager to update its content list.
class DownloadCacheRefresher(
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
                    manager.downloads.put(download.getDownloadKey().keyValue, download)
                }
                manager.updateDownloadContentList()
            }
        }
    }
}
