package gpm.tnt_premier.jobs

import android.content.Intent
import android.net.Uri
import androidx.media3.exoplayer.offline.DownloadRequest
import androidx.media3.exoplayer.offline.DownloadService
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.renritec.player.offline.PlayerDownloadService
import ru.renritec.player.offline.impls.notifications.DownloadNotificationHelper
import ru.renritec.player.offline.impls.notifications.DownloadNotificationReceiver
import ru.renritec.player.offline.impls.service.ExoPlayerDownloadService
import ru.renritec.player.offline.utils.toPlayerDownloadContent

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

/**
 * Where two downloads wait, the cancel of the first one's notification removes that download only. The
 * notifications' package is instrumented, so that it reads the test host's clock, which stands still between
 * the two notifications as a device's often does while the service builds them in one pass.
 */
@Config(instrumentedPackages = ["ru.renritec.player.offline.impls.notifications"])
class DownloadNotificationReceiverTwoDownloadsTest : StartedProgramTest() {

    @Test
    fun cancelOnTheFirstOfTwoDownloadsRemovesThatDownloadOnly() {
        start.toMainScreen()
        val ids = listOf("video-1", "video-2")
        val adds = ids.map { id ->
            val request = DownloadRequest.Builder(id, Uri.parse(start.server.url("/$id.mp4").toString())).build()
            DownloadService.buildAddDownloadIntent(start.app, ExoPlayerDownloadService::class.java, request, false)
        }
        val service = Robolectric.buildService(ExoPlayerDownloadService::class.java, adds[0]).create().startCommand(0, 1)
        service.withIntent(adds[1]).startCommand(0, 2)
        val downloads = PlayerDownloadService.exoDownloadManagerInstance.downloadIndex
        for (id in ids) awaitOnMainLooper { downloads.getDownload(id) }

        // The service builds the two downloads' notifications one after the other, within the same millisecond.
        val helper = DownloadNotificationHelper(start.app)
        val cancels = ids.map { id -> helper.createProgressConfig(downloads.getDownload(id)!!.toPlayerDownloadContent(), 0).cancelIntent }
        cancels[0].send()
        val remove = awaitOnMainLooper { shadowOf(start.app).allStartedServices.lastOrNull { it.action == DownloadService.ACTION_REMOVE_DOWNLOAD } }
        assertEquals("video-1", remove.getStringExtra(DownloadService.KEY_CONTENT_ID))
        service.withIntent(remove).startCommand(0, 3)
        awaitOnMainLooper { "removed".takeIf { downloads.getDownload("video-1") == null } }
        assertNotNull(downloads.getDownload("video-2"))
        service.destroy()
    }
}
