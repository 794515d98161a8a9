package gpm.tnt_premier.jobs

import gpm.tnt_premier.ProgramStart
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.handheld.presentationlayer.fragments.downloads.ProfileDownloadsFragment
import gpm.tnt_premier.presentationlayer.activities.DownloadsActivity
import one.premier.features.downloads.ui_handheld.profile_downloads.R
import org.junit.Test

/** The downloads screen, as the gallery's error screen offers it (its downloads action). */
class DownloadsTest : StartedProgramTest() {

    @Test
    fun theGalleryLeadsToTheDownloads() {
        start.toMainScreen()
        start.gallery.onErrorClick()
        val downloads = start.follow(start.main, DownloadsActivity::class.java)
        val screen = awaitOnMainLooper { downloads.supportFragmentManager.fragments.filterIsInstance<ProfileDownloadsFragment>().singleOrNull()?.takeIf { it.isResumed } }
        val title = downloads.getString(R.string.downloads_screen_title)
        awaitOnMainLooper { title.takeIf { it in ProgramStart.texts(screen.requireView()) } }
    }
}
