package gpm.tnt_premier.jobs

import android.net.Uri
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadRequest
import androidx.media3.exoplayer.offline.DownloadService
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import ru.renritec.player.offline.PlayerDownloadService
import ru.renritec.player.offline.impls.service.ExoPlayerDownloadService

/**
 * The program's download service (the manifest's dataSync service), given a download as the
 * player's download manager sends it: on Wi-Fi it downloads the file into the program's offline store.
 */
class ExoPlayerDownloadServiceTest : StartedProgramTest() {

    @Test
    fun theServiceDownloadsWhatItIsGiven() {
        start.toMainScreen()
        start.onWifi()
        start.serve("/video.mp4", "x".repeat(10000))

        val request = DownloadRequest.Builder("video-1", Uri.parse(start.server.url("/video.mp4").toString())).build()
        val add = DownloadService.buildAddDownloadIntent(start.app, ExoPlayerDownloadService::class.java, request, false)
        Robolectric.buildService(ExoPlayerDownloadService::class.java, add).create().startCommand(0, 1)

        val downloads = PlayerDownloadService.exoDownloadManagerInstance.downloadIndex
        val done = awaitOnMainLooper { downloads.getDownload("video-1")?.takeIf { it.state == Download.STATE_COMPLETED || it.state == Download.STATE_FAILED } }
        assertEquals(Download.STATE_COMPLETED, done.state)
    }
}
