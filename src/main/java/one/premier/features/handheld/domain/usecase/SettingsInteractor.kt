/*
 * Reads and writes settings keyed by the current login and exposes them as a flow that re-reads
 * them on each repository change.
 */
package one.premier.features.handheld.domain.usecase

import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.objects.AppConfig
import one.premier.features.handheld.domain.entity.settings.Settings
import one.premier.features.handheld.domain.repository.SettingsRepo
import org.koin.java.KoinJavaComponent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

class SettingsInteractor {

    private val settingsRepo by KoinJavaComponent.getKoin().inject<SettingsRepo>()

    private val credentialHolder by KoinJavaComponent.getKoin().inject<CredentialHolder>()

    // Emits current settings once on collection and again on every change
    val settingsFlow: Flow<Settings> = merge(settingsRepo.changeFlow, flowOf(Unit))
        .map { getSettings() }

    fun getSettings(): Settings {
        // If nothing is stored for this login, a fresh Settings is saved and returned, so later
        // reads get the same values.
        return settingsRepo.getSettings(credentialHolder.login)
            ?: Settings().also(::saveSettings)
    }

    fun saveSettings(settings: Settings) {
        settingsRepo.saveSettings(credentialHolder.login, settings)
    }

    fun setDefaultSettings(config: AppConfig) {
        val defaultSettings = config.defaultSettings
        // Only the watch-on-mobile and service-info values come from the config. Both download
        // options keep the user's current values, and each getSettings call may first save
        // defaults for a login with nothing stored.
        val newSettings = Settings.build(
            watchOnMobileData = defaultSettings?.watchOnMobileData,
            downloadOnMobileData = getSettings().downloadOnMobileData,
            showServiceInfo = defaultSettings?.showServiceInfo,
            useQualitySettingsForAllDownloads = getSettings().useQualitySettingsForAllDownloads
        )

        settingsRepo.setDefaultSettings(newSettings)
    }

}
