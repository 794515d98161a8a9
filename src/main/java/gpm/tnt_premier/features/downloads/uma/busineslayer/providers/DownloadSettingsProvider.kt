/*
 * Builds the items for the download settings screen and saves the toggles changed on it.
 * getSettings passes the stored settings and the authorization state to
 * DownloadsSettingsItems.buildTargets. persistSetting reads the current settings, changes one
 * field chosen by the toggle's tag, and saves the whole object back.
 */
package gpm.tnt_premier.features.downloads.uma.busineslayer.providers

import android.content.Context
import gpm.tnt_premier.features.downloads.businesslayer.providers.DownloaderProvider
import gpm.tnt_premier.features.downloads.uma.busineslayer.model.settings.SettingsToggleItem
import gpm.tnt_premier.features.downloads.uma.presentation.DownloadsSettingsItems
import gpm.tnt_premier.objects.PostModel
import gpm.tnt_premier.server.datalayer.INetworkMetadata
import one.premier.base.injector.Injector
import one.premier.features.handheld.domain.entity.settings.Settings
import one.premier.features.handheld.domain.usecase.SettingsInteractor

class DownloadSettingsProvider {

    private val downloaderProvider: DownloaderProvider by lazy { Injector.inject(null, DownloaderProvider::class.java) }
    private val settingsInteractor: SettingsInteractor by lazy { Injector.inject(null, SettingsInteractor::class.java) }
    private val context: Context by lazy { Injector.inject(null, Context::class.java) }
    protected val networkMetadata: INetworkMetadata by lazy { Injector.inject(null, INetworkMetadata::class.java) }

    fun getSettings(): List<PostModel> {
        return DownloadsSettingsItems.buildTargets(
            resourceManager = context,
            settings = settingsInteractor.getSettings(),
            isAuthorized = networkMetadata.isAuthorized,
        )
    }

    fun persistSetting(setting: SettingsToggleItem, isToggled: Boolean) {
        // The settings are read fresh on every call, so the copy keeps all the other stored fields
        // as they are.
        val currentSettings: Settings = settingsInteractor.getSettings()
        // The Wi-Fi-only toggle is stored inverted, so switching it on sets downloadOnMobileData
        // and allowWan to false. The mobile-watching toggle is stored as given. Any other tag
        // saves the settings unchanged.
        val updatedSettings = when (setting.tag) {
            "download_wifi_only" -> {
                // The downloader flag is updated before the settings are saved.
                downloaderProvider.allowWan = !isToggled
                currentSettings.copy(
                    downloadOnMobileData = !isToggled,
                )
            }

            "watch_mobile_only" -> {
                currentSettings.copy(watchOnMobileData = isToggled)
            }
            else -> currentSettings
        }
        settingsInteractor.saveSettings(updatedSettings)
    }

}
