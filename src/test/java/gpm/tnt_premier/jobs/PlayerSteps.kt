package gpm.tnt_premier.jobs

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import gpm.tnt_premier.ProgramStart
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.handheld.presentationlayer.activities.PlayerActivity
import gpm.tnt_premier.objects.ApiResponse
import gpm.tnt_premier.objects.FilmEntityResponse
import gpm.tnt_premier.objects.VideoToFilm
import gpm.tnt_premier.objects.pages.PageObject
import gpm.tnt_premier.objects.pages.PagesResponse
import gpm.tnt_premier.objects.shorts.VideoBalancer
import gpm.tnt_premier.objects.uma.PlayOptionsDto
import gpm.tnt_premier.objects.uma.TrackInfoDto
import gpm.tnt_premier.objects.video.VideoData
import gpm.tnt_premier.server.datalayer.MOCK_SERVER_PORT
import okhttp3.mockwebserver.MockResponse
import one.premier.features.player.wrapper.PlayerManager
import one.premier.features.player.wrapper.mediaSessionWrapper
import one.premier.handheld.presentationlayer.fragments.player.RenritecPlayerFragment
import org.koin.java.KoinJavaComponent
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import ru.renritec.player.mediasession.MediaSessionPlayer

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

/**
 * The servers let video [id] play: its access, its play options with its stream, its track info, and
 * the stream, an hour of HLS whose one segment is text (Robolectric decodes no picture or sound, and a
 * text track needs no decoder: the player gets ready and plays).
 */
internal fun ProgramStart.servePlayableVideo(id: String) {
    serve("/uma-api/play/access/$id", emptyMap<String, Any>())
    serve("/api/play/options/$id", ApiResponse<PlayOptionsDto>().apply {
        result = PlayOptionsDto(trackId = 1, videoId = id, viewer = 0, referer = "", videoBalancer = VideoBalancer("http://localhost:$MOCK_SERVER_PORT/video/$id.m3u8"))
    })
    serve("/api/play/trackinfo/$id", ApiResponse<TrackInfoDto>().apply { result = TrackInfoDto(id = id, title = "Video $id", duration = 3_600_000) })
    serve("/video/$id.m3u8", MockResponse().setBody("#EXTM3U\n#EXT-X-TARGETDURATION:3600\n#EXTINF:3600,\n$id.vtt\n#EXT-X-ENDLIST\n"))
    serve("/video/$id.vtt", MockResponse().setBody("WEBVTT\n\n00:00.000 --> 00:01.000\nVideo $id\n"))
}

/** The media session's player that the player screen plays on, once it answers [ready]. */
internal fun mediaSessionPlayer(ready: (MediaSessionPlayer) -> Boolean): MediaSessionPlayer = awaitOnMainLooper {
    KoinJavaComponent.get<PlayerManager>(PlayerManager::class.java).mediaSessionWrapper?.player?.takeIf(ready)
}

/** A finger taps the middle of [view]. */
internal fun tapPicture(view: View) {
    val time = SystemClock.uptimeMillis()
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        val event = MotionEvent.obtain(time, time, action, view.width / 2f, view.height / 2f, 0)
        view.dispatchTouchEvent(event)
        event.recycle()
    }
}
