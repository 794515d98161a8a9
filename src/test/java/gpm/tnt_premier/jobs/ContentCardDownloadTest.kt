package gpm.tnt_premier.jobs

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.R
import gpm.tnt_premier.objects.CombinedFilmEntity
import gpm.tnt_premier.objects.FilmType
import gpm.tnt_premier.objects.FilmVideo
import gpm.tnt_premier.objects.video.VideoResultItems
import gpm.tnt_premier.smsAuthorization.SmsAuthDialogFragment
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The content card's download button: a guest who taps it is asked to sign in first. */
class ContentCardDownloadTest : StartedProgramTest() {

    @Test
    fun aGuestsDownloadAsksForSignIn() {
        start.toMainScreen()
        val film = CombinedFilmEntity(
            id = "1", name = "A film", description = "A film to watch", isFake = false, type = FilmType(name = "movie"), hasAllowDownload = true,
            videoEpisodes = VideoResultItems(result = listOf(FilmVideo(id = "11", title = "A film", typeInfo = FilmVideo.Type.EPISODE.code))),
        )
        val card = start.openContentCard(film)
        // Test host: a device tells the program's connectivity callback its default network (a
        // validated Wi-Fi here) as soon as it registers; Robolectric does not.
        val connectivity = start.app.getSystemService(ConnectivityManager::class.java)
        val wifi = ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }
        shadowOf(connectivity).networkCallbacks.forEach { it.onCapabilitiesChanged(connectivity.activeNetwork!!, wifi) }
        val download = awaitOnMainLooper { card.requireView().findViewById<View>(R.id.download).takeIf { it.isShown } }
        download.performClick()
        awaitOnMainLooper { all(start.main.supportFragmentManager).filterIsInstance<SmsAuthDialogFragment>().firstOrNull() }
    }

    private fun all(manager: FragmentManager): List<Fragment> = manager.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
}
