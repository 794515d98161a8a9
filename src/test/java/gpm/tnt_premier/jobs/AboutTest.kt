package gpm.tnt_premier.jobs

import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.ProgramStart.Companion.wordsDrawn
import gpm.tnt_premier.featureSettings.R
import gpm.tnt_premier.featureSettings.about.ui.AboutActivity
import gpm.tnt_premier.featureSettings.settings.ui.SettingsFragment
import org.junit.Test

/** The settings' "About": the app's about screen, with the signed-in user's profile. */
class AboutTest : StartedProgramTest() {

    @Test
    fun theSettingsAboutShowsTheUsersProfile() {
        start.tapProfileMenuItem("settings", "Settings")
        val settings = start.screen(SettingsFragment::class.java)
        val about = awaitOnMainLooper { withText(settings.requireView(), start.app.getString(R.string.settings_item_about)) }
        wordsDrawn(start.main.window.decorView)
        tapRow(about)
        val screen = start.follow(start.main, AboutActivity::class.java)
        awaitOnMainLooper { viewTexts(screen.window.decorView).takeIf { texts -> texts.any { "Anna" in it } } }
        // The copyright is the app config's, which the servers leave out.
        wordsDrawn(screen.window.decorView, R.id.tvCopyright)
    }
}
