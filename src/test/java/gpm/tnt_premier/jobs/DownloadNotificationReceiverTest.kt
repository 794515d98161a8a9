package gpm.tnt_premier.jobs

import android.content.Intent
import android.net.Uri
import androidx.media3.exoplayer.offline.DownloadRequest
import androidx.media3.exoplayer.offline.DownloadService
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ru.renritec.player.offline.PlayerDownloadService
import ru.renritec.player.offline.impls.notifications.DownloadNotificationReceiver
import ru.renritec.player.offline.impls.service.ExoPlayerDownloadService

/**
 * The cancel button of a download's notification (the manifest's DownloadNotificationReceiver, as
 * the notification's broadcast reaches it): the download service removes the download.
 */
class DownloadNotificationReceiverTest : StartedProgramTest() {

    @Test
    fun cancelOnTheNotificationRemovesTheDownload() {
        start.toMainScreen()
        // A download that waits for Wi-Fi (the test host's network is a metered one).
        val request = DownloadRequest.Builder("video-1", Uri.parse(start.server.url("/video.mp4").toString())).build()
        val add = DownloadService.buildAddDownloadIntent(start.app, ExoPlayerDownloadService::class.java, request, false)
        val service = Robolectric.buildService(ExoPlayerDownloadService::class.java, add).create().startCommand(0, 1)
        val downloads = PlayerDownloadService.exoDownloadManagerInstance.downloadIndex
        awaitOnMainLooper { downloads.getDownload("video-1") }

        start.app.sendBroadcast(
            Intent(start.app, DownloadNotificationReceiver::class.java).setAction(DownloadNotificationReceiver.CANCEL_ACTION)
                .putExtra(DownloadNotificationReceiver.DOWNLOAD_ID_KEY, "video-1")
        )
        // The receiver hands the removal to the download service, which the platform starts with it.
        val remove = awaitOnMainLooper { shadowOf(start.app).allStartedServices.lastOrNull { it.action == DownloadService.ACTION_REMOVE_DOWNLOAD } }
        service.withIntent(remove).startCommand(0, 2)
        awaitOnMainLooper { "removed".takeIf { downloads.getDownload("video-1") == null } }
        service.destroy()
    }
}
