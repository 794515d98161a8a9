package gpm.tnt_premier.jobs

import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.featureSettings.R
import gpm.tnt_premier.featureSettings.settings.ui.SettingsFragment
import gpm.tnt_premier.presentationlayer.activities.DownloadSettingsActivity
import org.junit.Test

/** The settings' "Downloads" row (signed in): the downloads settings screen with its settings. */
class SettingsDownloadsTest : StartedProgramTest() {

    @Test
    fun theSettingsDownloadsRowOpensTheDownloadSettings() {
        start.tapProfileMenuItem("settings", "Settings")
        val settings = start.screen(SettingsFragment::class.java)
        val downloads = awaitOnMainLooper { withText(settings.requireView(), start.app.getString(R.string.settings_item_downloads)) }
        tapRow(downloads)
        val screen = start.follow(start.main, DownloadSettingsActivity::class.java)
        val wifiOnly = screen.getString(gpm.tnt_premier.features.downloads.uma.R.string.downloads_settings_item_download_wifi_only)
        awaitOnMainLooper { viewTexts(screen.window.decorView).takeIf { wifiOnly in it } }
    }
}
