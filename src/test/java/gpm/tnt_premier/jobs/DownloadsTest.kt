package gpm.tnt_premier.jobs

import gpm.tnt_premier.ProgramStart
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.handheld.presentationlayer.fragments.downloads.ProfileDownloadsFragment
import gpm.tnt_premier.presentationlayer.activities.DownloadsActivity
import one.premier.base.errors.R as ErrorsR
import one.premier.features.downloads.ui_handheld.profile_downloads.R
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.SocketPolicy
import org.junit.Test

/**
 * The downloads screen, as the gallery's error screen offers it: the gallery's feed (feed 5, as the
 * profile config's main tab names it) fails to load and its error offers a retry; retried while the
 * servers can't be reached (the device is offline), the error also offers the downloads, whose action
 * opens the downloads screen; retried once more, the servers answer and the feed's showcase comes up.
 */
class DownloadsTest : StartedProgramTest() {

    @Test
    fun theGalleryLeadsToTheDownloads() {
        start.serveTabFeed(1, "/", 5)
        start.toMainScreen()
        val gallery = start.gallery.requireView()
        val retry = start.app.getString(ErrorsR.string.action_retry)
        awaitOnMainLooper { retry.takeIf { it in ProgramStart.texts(gallery) } }

        // The servers drop the feed's request until they answer it.
        val served = start.server.dispatcher
        start.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.requestUrl?.encodedPath == "/uma-api/feeds/5") MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST)
                else served.dispatch(request)
        }
        ProgramStart.tap(gallery, retry)
        val goToDownloads = start.app.getString(ErrorsR.string.action_go_to_downloads)
        awaitOnMainLooper { goToDownloads.takeIf { it in ProgramStart.texts(gallery) } }

        ProgramStart.tap(gallery, goToDownloads)
        val downloads = start.follow(start.main, DownloadsActivity::class.java)
        val screen = awaitOnMainLooper { downloads.supportFragmentManager.fragments.filterIsInstance<ProfileDownloadsFragment>().singleOrNull()?.takeIf { it.isResumed } }
        val title = downloads.getString(R.string.downloads_screen_title)
        awaitOnMainLooper { title.takeIf { it in ProgramStart.texts(screen.requireView()) } }
        ProgramStart.wordsDrawn(downloads.window.decorView)
        downloads.onBackPressedDispatcher.onBackPressed()

        // Retried again, the servers answer.
        start.serveShowcase(5, "New films", 7, 1, "A film")
        start.server.dispatcher = served
        ProgramStart.tap(gallery, retry)
        awaitOnMainLooper { "A film".takeIf { it in ProgramStart.texts(gallery) } }
    }
}
