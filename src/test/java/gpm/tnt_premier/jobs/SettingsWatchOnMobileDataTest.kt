package gpm.tnt_premier.jobs

import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.featureSettings.R
import gpm.tnt_premier.featureSettings.settings.ui.SettingsFragment
import gpm.tnt_premier.domain.usecase.SettingsInteractor
import org.junit.Test
import toothpick.Toothpick

/** The settings' "watch over mobile data" toggle: tapping its row keeps the user's new choice. */
class SettingsWatchOnMobileDataTest : StartedProgramTest() {

    @Test
    fun theSettingsToggleKeepsTheUsersChoice() {
        start.tapProfileMenuItem("settings", "Settings")
        val settings = start.screen(SettingsFragment::class.java)
        val stored = Toothpick.openScope("app scope").getInstance(SettingsInteractor::class.java)
        val before = stored.settings.watchOnMobileData
        val row = awaitOnMainLooper { withText(settings.requireView(), start.app.getString(R.string.settings_watch_on_mobile_data)) }
        tapRow(row)
        awaitOnMainLooper { stored.settings.takeIf { it.watchOnMobileData != before } }
    }
}
