package gpm.tnt_premier.jobs

import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.featureSettings.R
import gpm.tnt_premier.featureSettings.settings.ui.SettingsFragment
import org.junit.Test

/**
 * The profile menu's settings: the settings screen above the profile tab, which shows a signed-in
 * user's own settings (traffic usage: watching over mobile data) below its links.
 */
class ProfileMenuSettingsTest : StartedProgramTest() {

    @Test
    fun theProfileMenusSettingsShowTheUsersSettings() {
        start.tapProfileMenuItem("settings", "Settings")
        val settings = start.screen(SettingsFragment::class.java)
        val watchOnMobileData = start.app.getString(R.string.settings_watch_on_mobile_data)
        awaitOnMainLooper { viewTexts(settings.requireView()).takeIf { watchOnMobileData in it } }
    }
}
