package gpm.tnt_premier.jobs

import gpm.tnt_premier.ProgramStart
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.ProgramStart.Companion.wordsDrawn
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
import gpm.tnt_premier.smsAuthorization.SmsAuthDialogFragment
import one.premier.handheld.presentationlayer.activities.payment.PaymentLauncherActivity
import one.premier.handheld.presentationlayer.fragments.player.RenritecPlayerFragment
import one.premier.presentationlayer.activities.SplashActivity
import org.junit.Test
import org.robolectric.annotation.Config

/**
 * The player on a TV, for a user who has just signed in from it and has no subscription: the
 * player asks for the subscription (the TV's subscribe effect), and the payment screen comes up.
 */
@Config(qualifiers = "television")
class TvPlayerSubscriptionTest : StartedProgramTest() {

    @Test
    fun aTvPlayerOffersTheSubscriptionToAUserWithout() {
        val film = CombinedFilmEntity(
            id = "1", name = "A film", isFake = false, type = FilmType(name = "movie"),
            videoEpisodes = VideoResultItems(result = listOf(FilmVideo(id = "11", title = "A film", typeInfo = FilmVideo.Type.EPISODE.code))),
        )
        // The video's film, its card's page (the player's access check asks for it) and an open play access.
        start.serve("/uma-api/metainfo/contenttvs/11", ApiResponse<VideoToFilm>().apply { result = VideoToFilm(VideoToFilm.Tv("1")) })
        start.serve("/catalog/v1/show/1/metainfo", ApiResponse<FilmEntityResponse>().apply { result = FilmEntityResponse(film) })
        start.serve("/app/v2.2/page/info", ApiResponse<PagesResponse>().apply {
            result = PagesResponse(PageObject(1, "/", false, false, PageObject.AdditionalParameters(null, null, null), null))
        })
        start.serve("/uma-api/play/access/11", emptyMap<String, Any>())
        start.signIn(ProgramStart.mainProfile("Anna"))
        start.toMainScreen(SplashActivity::class.java)
        start.gallery.appNavigator.openPlayer(VideoData(filmVideoId = "11"))
        val player = start.follow(start.main, PlayerActivity::class.java)
        val screen = awaitOnMainLooper { player.supportFragmentManager.fragments.filterIsInstance<RenritecPlayerFragment>().singleOrNull()?.takeIf { it.viewModel.stateValue.playbackModel?.currentVideoInfo?.videoId != null } }
        wordsDrawn(player.window.decorView)
        // The player's sign-in dialog reports the user signed in; the user has no subscription.
        screen.onAuthorizationCompleted(SmsAuthDialogFragment(), true)
        start.follow(player, PaymentLauncherActivity::class.java)
    }
}
