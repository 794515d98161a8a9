package gpm.tnt_premier.jobs

import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.featureSettings.R
import gpm.tnt_premier.featureSettings.settings.ui.SettingsFragment
import gpm.tnt_premier.features.downloads.domain.interactors.DownloadSettingsInteractor
import gpm.tnt_premier.presentationlayer.activities.DownloadSettingsActivity
import org.junit.Test
import org.koin.java.KoinJavaComponent

/**
 * The settings' "Downloads" row (signed in): the downloads settings screen, whose Wi-Fi-only toggle
 * changes the setting that the download engine reads before it downloads over mobile data.
 */
class SettingsDownloadsTest : StartedProgramTest() {

    @Test
    fun theDownloadSettingsWifiOnlyToggleReachesTheDownloadEngine() {
        start.tapProfileMenuItem("settings", "Settings")
        val settings = start.screen(SettingsFragment::class.java)
        val downloads = awaitOnMainLooper { withText(settings.requireView(), start.app.getString(R.string.settings_item_downloads)) }
        tapRow(downloads)
        val screen = start.follow(start.main, DownloadSettingsActivity::class.java)
        val wifiOnly = screen.getString(gpm.tnt_premier.features.downloads.uma.R.string.downloads_settings_item_download_wifi_only)
        val toggle = awaitOnMainLooper { withText(screen.window.decorView, wifiOnly) }
        val engine = KoinJavaComponent.get<DownloadSettingsInteractor>(DownloadSettingsInteractor::class.java)
        val before = engine.allowDownloadOnMobileData
        tapRow(toggle)
        awaitOnMainLooper { engine.takeIf { it.allowDownloadOnMobileData != before } }
    }
}
