package gpm.tnt_premier.jobs

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import gpm.tnt_premier.ProgramStart
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.handheld.presentationlayer.activities.PlayerActivity
import gpm.tnt_premier.objects.ApiResponse
import gpm.tnt_premier.objects.CombinedFilmEntity
import gpm.tnt_premier.objects.FilmEntityResponse
import gpm.tnt_premier.objects.FilmType
import gpm.tnt_premier.objects.FilmVideo
import gpm.tnt_premier.objects.VideoToFilm
import gpm.tnt_premier.objects.pages.PageObject
import gpm.tnt_premier.objects.pages.PagesResponse
import gpm.tnt_premier.objects.video.VideoData
import gpm.tnt_premier.objects.video.VideoResultItems
import one.premier.handheld.presentationlayer.fragments.player.RenritecPlayerFragment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The player's jobs start as a user's does: the device is online, the servers describe the film of
 * video 11 (film 1, its card's page), the gallery's router opens the video in the player, and the
 * player screen comes up.
 */
internal fun ProgramStart.openFilmVideoInPlayer(): RenritecPlayerFragment {
    onWifi()
    val film = CombinedFilmEntity(
        id = "1", name = "A film", description = "A film to watch", isFake = false, type = FilmType(name = "movie"),
        videoEpisodes = VideoResultItems(result = listOf(FilmVideo(id = "11", title = "A film", typeInfo = FilmVideo.Type.EPISODE.code))),
    )
    serve("/uma-api/metainfo/contenttvs/11", ApiResponse<VideoToFilm>().apply { result = VideoToFilm(tv = VideoToFilm.Tv("1")) })
    serve("/catalog/v1/show/1/metainfo", ApiResponse<FilmEntityResponse>().apply { result = FilmEntityResponse(film) })
    serve("/app/v2.2/page/info", ApiResponse<PagesResponse>().apply {
        result = PagesResponse(PageObject(1, "/", false, false, PageObject.AdditionalParameters(null, null, null), null))
    })
    gallery.appNavigator.openPlayer(VideoData(filmVideoId = "11"))
    val player = follow(main, PlayerActivity::class.java)
    return awaitOnMainLooper { player.supportFragmentManager.fragments.filterIsInstance<RenritecPlayerFragment>().singleOrNull()?.takeIf { it.isResumed } }
}

/** Test host: the device is on a Wi-Fi network with internet, and the platform tells the network listeners so. */
private fun ProgramStart.onWifi() {
    val connectivity = app.getSystemService(ConnectivityManager::class.java)
    val wifi = ShadowNetworkCapabilities.newInstance().also {
        shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    }
    val network = connectivity.activeNetwork!!
    shadowOf(connectivity).setNetworkCapabilities(network, wifi)
    shadowOf(connectivity).networkCallbacks.forEach { it.onCapabilitiesChanged(network, wifi) }
}
