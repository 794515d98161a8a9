package gpm.tnt_premier.jobs

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.Uri
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadRequest
import androidx.media3.exoplayer.offline.DownloadService
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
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
        onWifi()
        start.serve("/video.mp4", "x".repeat(10000))

        val request = DownloadRequest.Builder("video-1", Uri.parse(start.server.url("/video.mp4").toString())).build()
        val add = DownloadService.buildAddDownloadIntent(start.app, ExoPlayerDownloadService::class.java, request, false)
        Robolectric.buildService(ExoPlayerDownloadService::class.java, add).create().startCommand(0, 1)

        val downloads = PlayerDownloadService.exoDownloadManagerInstance.downloadIndex
        val done = awaitOnMainLooper { downloads.getDownload("video-1")?.takeIf { it.state == Download.STATE_COMPLETED || it.state == Download.STATE_FAILED } }
        assertEquals(Download.STATE_COMPLETED, done.state)
    }

    /**
     * Test host: the device joins a Wi-Fi network with internet (the download manager's default
     * requirements are an unmetered network), and the platform tells the network listeners so.
     */
    private fun onWifi() {
        val connectivity = start.app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
        )
        val wifi = ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
        }
        val network = connectivity.activeNetwork!!
        shadowOf(connectivity).setNetworkCapabilities(network, wifi)
        shadowOf(connectivity).networkCallbacks.forEach { it.onCapabilitiesChanged(network, wifi) }
    }
}
