/*
 * Builds the download settings rows and saves the wifi-only toggle, both into the settings and
 * into the download helper. getSettings fills the cache, and persistSetting uses it.
 */
package gpm.tnt_premier.features.download.businesslayer.providers

import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.domain.entity.settings.Settings
import gpm.tnt_premier.domain.usecase.AuthInteractor
import gpm.tnt_premier.domain.usecase.SettingsInteractor
import gpm.tnt_premier.featureBase.models.settings.SettingsToggleItem
import gpm.tnt_premier.featureDownloads.downloads.details.ui.DownloadsSettingsItems
import gpm.tnt_premier.featureDownloads.umaDownloader.DownloadHelper
import gpm.tnt_premier.objects.PostModel
import gpm.premier.component.ui.resources.ResourceManager
import javax.inject.Inject

class DownloadSettingsProvider @Inject constructor(
    private val authInteractor: AuthInteractor,
    private val credentialHolder: CredentialHolder,
    private val downloadHelper: DownloadHelper,
    private val settingsInteractor: SettingsInteractor,
    private val resourceManager: ResourceManager,
) {
    private var settings: Settings? = null

    init {
        // The helper's profile is set only when a profile id exists.
        credentialHolder.profileID?.let { downloadHelper.currentProfileId = it }
    }

    fun getSettings(): List<PostModel> {
        // Target rows are always returned. Authorized users also get the settings rows in front of
        // them, and the settings are cached for persistSetting.
        val settingsTargets = DownloadsSettingsItems.buildTargets(authInteractor.isUserAuthorized(), resourceManager)

        return if (authInteractor.isUserAuthorized()) {
            val settings = settingsInteractor.getSettings()
            this.settings = settings
            DownloadsSettingsItems.buildSettings(settings, resourceManager) + settingsTargets
        } else {
            settingsTargets
        }
    }

    fun persistSetting(setting: SettingsToggleItem, isToggled: Boolean) {
        // Nothing happens until getSettings has cached settings for an authorized user. The toggle
        // is inverted: switching wifi-only on calls setAllowWan(false) and stores
        // downloadOnMobileData = false. Other tags save the unchanged copy.
        settings = settings?.let {
            when (setting.tag) {
                "download_wifi_only" -> {
                    downloadHelper.setAllowWan(!isToggled)
                    it.copy(downloadOnMobileData = !isToggled)
                }
                else -> it
            }
        }?.also {
            settingsInteractor.saveSettings(it)
        }
    }
}
