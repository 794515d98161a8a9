/*
 * Handles the pause, resume and cancel taps from download notifications. It reads the download id
 * extra and turns it into a playlist key when it decodes as a DownloadWrapper, or a video key
 * otherwise. It then passes the action to the shared download manager held by
 * PlayerDownloadService.
 */
package ru.renritec.player.offline.impls.notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import ru.renritec.player.offline.PlayerDownloadService
import ru.renritec.player.offline.core.DownloadWrapper
import ru.renritec.player.offline.core.PlayerDownloadManager

class DownloadNotificationReceiver : BroadcastReceiver() {

    companion object {
        const val DOWNLOAD_ID_KEY = "ru.renritec.player.offline.DOWNLOAD_ID_KEY"

        const val PAUSE_ACTION = "ru.renritec.player.offline.PAUSE_ACTION"
        const val RESUME_ACTION = "ru.renritec.player.offline.RESUME_ACTION"
        const val CANCEL_ACTION = "ru.renritec.player.offline.CANCEL_ACTION"
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // A missing intent, missing extras or missing id ends handling without any action.
        intent ?: return
        val extras = intent.extras ?: return
        val downloadIdFromExtra = extras.getString(DOWNLOAD_ID_KEY) ?: return
        // Any exception while decoding is swallowed, so an id that is not an encoded wrapper falls
        // back to a plain video key.
        val downloadWrapper = runCatching {
            DownloadWrapper.fromByteArray(downloadIdFromExtra.toByteArray())
        }.getOrNull()
        val downloadKey = if (downloadWrapper != null) {
            PlayerDownloadManager.DownloadKey.Playlist(
                videoId = downloadWrapper.videoId,
                playlistId = downloadWrapper.playlistId
            )
        } else {
            PlayerDownloadManager.DownloadKey.Video(downloadIdFromExtra)
        }

        // The key is built before the action is read, and a missing or unknown action does
        // nothing.
        val action = intent.action ?: return
        when (action) {
            PAUSE_ACTION -> PlayerDownloadService.downloadManagerInstance.pauseDownload(downloadKey)
            RESUME_ACTION -> PlayerDownloadService.downloadManagerInstance.resumeDownload(downloadKey)
            CANCEL_ACTION -> PlayerDownloadService.downloadManagerInstance.removeDownload(downloadKey)
        }

    }

}
