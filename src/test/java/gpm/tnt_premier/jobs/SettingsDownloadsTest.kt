package gpm.tnt_premier.jobs

import android.view.View
import android.widget.RadioButton
import gpm.tnt_premier.ProgramStart
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.featureSettings.R
import gpm.tnt_premier.featureSettings.settings.ui.SettingsFragment
import gpm.tnt_premier.features.downloads.domain.interactors.DownloadSettingsInteractor
import gpm.tnt_premier.features.downloads.impl.data.network.entity.DownloadableDeviceResponseDto
import gpm.tnt_premier.features.downloads.impl.data.network.entity.DownloadableDevicesResponseDto
import gpm.tnt_premier.presentationlayer.activities.DownloadSettingsActivity
import gpm.tnt_premier.presentationlayer.fragments.DownloadQualitySettingsFragment
import one.premier.features.downloads.ui_handheld.download_manager.presentation.fragments.DownloadableDevicesFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.java.KoinJavaComponent

/**
 * The settings' "Downloads" row (signed in): the downloads settings screen, whose Wi-Fi-only toggle
 * changes the setting that the download engine reads before it downloads over mobile data; its
 * "Video quality" page keeps the quality picked there, and its "Devices" row opens the devices page,
 * which lists the devices that the server gives.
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
        // Each row's switch is named by the row's title beside it.
        ProgramStart.wordsDrawn(screen.window.decorView)
        val engine = KoinJavaComponent.get<DownloadSettingsInteractor>(DownloadSettingsInteractor::class.java)
        val before = engine.allowDownloadOnMobileData
        tapRow(toggle)
        awaitOnMainLooper { engine.takeIf { it.allowDownloadOnMobileData != before } }

        fun openQuality() = screen.supportFragmentManager.let { fragments ->
            tapRow(awaitOnMainLooper { withText(screen.window.decorView, screen.getString(gpm.tnt_premier.featureDownloads.R.string.downloads_settings_item_video_quality)) })
            awaitOnMainLooper { fragments.fragments.filterIsInstance<DownloadQualitySettingsFragment>().singleOrNull()?.takeIf { it.isResumed } }
        }
        // The options read their qualities, highest first; the user taps 720p by its word.
        val quality = openQuality().requireView()
        val qualities = quality.findViewById<View>(gpm.tnt_premier.R.id.quality_radio_group)
        assertEquals(listOf("1080p", "720p", "480p", "360p"), viewTexts(qualities))
        ProgramStart.wordsDrawn(quality)
        ProgramStart.touchDrawn(withText(qualities, "720p")!!)
        screen.onBackPressedDispatcher.onBackPressed()
        val reopened = openQuality().requireView().findViewById<RadioButton>(gpm.tnt_premier.R.id.radio_downloads_quality_720p)
        awaitOnMainLooper { reopened.takeIf { it.isChecked } }

        val devices = listOf("Pixel 8", "Galaxy Tab S9")
        start.serve("/app/v1.1.3/download/devices", mapOf("result" to DownloadableDevicesResponseDto(DownloadableDevicesResponseDto.Result(
            devices.mapIndexed { index, name -> DownloadableDeviceResponseDto(id = "device-$index", deviceName = name) }))))
        screen.onBackPressedDispatcher.onBackPressed()
        awaitOnMainLooper { withText(screen.window.decorView, screen.getString(gpm.tnt_premier.featureDownloads.R.string.downloads_settings_item_devices)) }.let(::tapRow)
        val page = awaitOnMainLooper { screen.supportFragmentManager.fragments.filterIsInstance<DownloadableDevicesFragment>().singleOrNull()?.takeIf { it.isResumed } }
        awaitOnMainLooper { ProgramStart.texts(page.requireView()).takeIf { it.containsAll(devices) } }
        ProgramStart.wordsDrawn(page.requireView())
    }
}
