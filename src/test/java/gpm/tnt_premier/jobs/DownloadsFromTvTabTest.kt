package gpm.tnt_premier.jobs

import gpm.tnt_premier.ProgramStart
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.handheld.presentationlayer.fragments.downloads.ProfileDownloadsFragment
import one.premier.base.errors.R
import org.junit.Test

/**
 * The downloads screen: when the servers can't be reached, the TV tab's error offers the user's
 * downloads, and its action opens the downloads screen in the main screen's place.
 */
class DownloadsFromTvTabTest : StartedProgramTest() {

    @Test
    fun theTvTabOffersTheDownloadsWhenTheServersAreOut() {
        start.toMainScreen()
        start.server.shutdown()
        val tv = start.tapTab("TV")
        val goToDownloads = start.app.getString(R.string.action_go_to_downloads)
        awaitOnMainLooper { goToDownloads.takeIf { it in ProgramStart.texts(tv.requireView()) } }
        ProgramStart.tap(tv.requireView(), goToDownloads)
        val downloads = awaitOnMainLooper { start.main.supportFragmentManager.fragments.filterIsInstance<ProfileDownloadsFragment>().singleOrNull()?.takeIf { it.isResumed } }
        val title = start.app.getString(one.premier.features.downloads.ui_handheld.profile_downloads.R.string.downloads_screen_title)
        awaitOnMainLooper { title.takeIf { it in ProgramStart.texts(downloads.requireView()) } }
        ProgramStart.wordsDrawn(downloads.requireView())
    }
}
