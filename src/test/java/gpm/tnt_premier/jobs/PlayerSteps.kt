package gpm.tnt_premier.jobs

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import gpm.tnt_premier.ProgramStart
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.handheld.presentationlayer.activities.PlayerActivity
import gpm.tnt_premier.objects.ApiResponse
import gpm.tnt_premier.objects.FilmEntityResponse
import gpm.tnt_premier.objects.VideoToFilm
import gpm.tnt_premier.objects.pages.PageObject
import gpm.tnt_premier.objects.pages.PagesResponse
import gpm.tnt_premier.objects.video.VideoData
import one.premier.handheld.presentationlayer.fragments.player.RenritecPlayerFragment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo

/**
 * The player's jobs start as a user's does: the device is online, the servers describe the film of
 * video 11 (film 1, its card's page), the gallery's router opens the video in the player, and the
 * player screen comes up.
 */
internal fun ProgramStart.openFilmVideoInPlayer(): RenritecPlayerFragment {
    onWifi()
    val film = filmWithOneEpisode()
    serve("/uma-api/metainfo/contenttvs/11", ApiResponse<VideoToFilm>().apply { result = VideoToFilm(tv = VideoToFilm.Tv("1")) })
    serve("/catalog/v1/show/1/metainfo", ApiResponse<FilmEntityResponse>().apply { result = FilmEntityResponse(film) })
    serve("/app/v2.2/page/info", ApiResponse<PagesResponse>().apply {
        result = PagesResponse(PageObject(1, "/", false, false, PageObject.AdditionalParameters(null, null, null), null))
    })
    gallery.appNavigator.openPlayer(VideoData(filmVideoId = "11"))
    val player = follow(main, PlayerActivity::class.java)
    return awaitOnMainLooper { player.supportFragmentManager.fragments.filterIsInstance<RenritecPlayerFragment>().singleOrNull()?.takeIf { it.isResumed } }
}

/**
 * Test host: the device joins a Wi-Fi network with internet (unmetered, as the download manager's default
 * requirements ask), and the platform tells the network listeners so (Robolectric does not on its own).
 */
internal fun ProgramStart.onWifi() {
    val connectivity = app.getSystemService(ConnectivityManager::class.java)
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
