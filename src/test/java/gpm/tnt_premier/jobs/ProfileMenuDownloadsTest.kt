package gpm.tnt_premier.jobs

import gpm.tnt_premier.ProgramStart
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.handheld.presentationlayer.fragments.downloads.ProfileDownloadsFragment
import gpm.tnt_premier.presentationlayer.activities.DownloadsActivity
import one.premier.features.downloads.ui_handheld.profile_downloads.R
import org.junit.Test

/** The profile menu's downloads: the one item whose screen is an activity of its own (the downloads). */
class ProfileMenuDownloadsTest : StartedProgramTest() {

    @Test
    fun theProfileMenusDownloadsOpenTheDownloads() {
        start.tapProfileMenuItem("downloads", "Downloads")
        val downloads = start.follow(start.main, DownloadsActivity::class.java)
        val screen = awaitOnMainLooper { downloads.supportFragmentManager.fragments.filterIsInstance<ProfileDownloadsFragment>().singleOrNull()?.takeIf { it.isResumed } }
        val title = downloads.getString(R.string.downloads_screen_title)
        awaitOnMainLooper { title.takeIf { it in ProgramStart.texts(screen.requireView()) } }
        ProgramStart.wordsDrawn(downloads.window.decorView)
    }
}
