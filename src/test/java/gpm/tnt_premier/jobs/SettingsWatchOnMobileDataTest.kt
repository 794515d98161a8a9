package gpm.tnt_premier.jobs

import android.app.Activity
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.ProgramStart.Companion.wordsDrawn
import gpm.tnt_premier.featureSettings.R
import gpm.tnt_premier.featureSettings.settings.ui.SettingsFragment
import gpm.tnt_premier.domain.usecase.SettingsInteractor
import gpm.tnt_premier.handheld.presentationlayer.activities.SettingsActivityCompose
import gpm.tnt_premier.handheld.presentationlayer.objects.OpenMode
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import toothpick.Toothpick

/**
 * The settings' "watch over mobile data" toggle: tapping its row keeps the user's new choice, and the
 * choice reaches the Koin side's readers: the handheld settings screen (started as the downloads'
 * only-Wi-Fi notice starts it) answers it to its caller when it closes.
 */
class SettingsWatchOnMobileDataTest : StartedProgramTest() {

    @Test
    fun theSettingsToggleKeepsTheUsersChoice() {
        start.tapProfileMenuItem("settings", "Settings")
        val settings = start.screen(SettingsFragment::class.java)
        val stored = Toothpick.openScope("app scope").getInstance(SettingsInteractor::class.java)
        val before = stored.settings.watchOnMobileData
        val row = awaitOnMainLooper { withText(settings.requireView(), start.app.getString(R.string.settings_watch_on_mobile_data)) }
        wordsDrawn(start.main.window.decorView)
        tapRow(row)
        awaitOnMainLooper { stored.settings.takeIf { it.watchOnMobileData != before } }

        start.main.startActivity(SettingsActivityCompose.newIntent(start.main, OpenMode.FromDownloads))
        val compose = start.follow(start.main, SettingsActivityCompose::class.java)
        awaitOnMainLooper { compose.supportFragmentManager.fragments.singleOrNull()?.takeIf { it.isResumed } }
        wordsDrawn(compose.window.decorView)
        compose.finish()
        assertEquals(if (before) Activity.RESULT_CANCELED else Activity.RESULT_OK, shadowOf(compose).resultCode)
    }
}
