/*
 * Builds the download-settings list from the stored Settings and the current authorization flag,
 * and writes a toggle change back through SettingsInteractor. Each dependency is resolved lazily
 * from Koin on its first use, so Koin must be started before either method runs.
 */
package one.premier.features.downloads.ui_handheld.settings.domain.providers

import android.content.Context
import gpm.tnt_premier.objects.PostModel
import gpm.tnt_premier.objects.settings.SettingsToggleItem
import one.premier.features.downloads.ui_handheld.settings.utils.DownloadSettingsListBuilder
import one.premier.features.handheld.domain.entity.settings.Settings
import one.premier.features.handheld.domain.usecase.SettingsInteractor
import gpm.tnt_premier.server.datalayer.INetworkMetadata
import org.koin.java.KoinJavaComponent

internal class DownloadSettingsListProvider {

    private val settingsInteractor by KoinJavaComponent.getKoin().inject<SettingsInteractor>()
    private val context by KoinJavaComponent.getKoin().inject<Context>()
    private val networkMetadata by KoinJavaComponent.getKoin().inject<INetworkMetadata>()

    fun getSettings(): List<PostModel> {
        val settings = settingsInteractor.getSettings()
        val isAuthorized = networkMetadata.isAuthorized
        return DownloadSettingsListBuilder.build(context, settings, isAuthorized)
    }

    /**
     * Reads the current settings and changes one field chosen by the toggle's tag. For
     * download_wifi_only the stored value is inverted, so switching the toggle on sets
     * downloadOnMobileData to false. For watch_mobile_only the value is stored as is. Any other or
     * null tag saves the settings unchanged.
     */
    fun persistSetting(setting: SettingsToggleItem, isToggled: Boolean) {
        settingsInteractor
            .getSettings()
            .run { Pair(this, setting.tag) }
            .let { (settings: Settings, tag: String?) ->
                when (tag) {
                    "download_wifi_only" -> settings.copy(downloadOnMobileData = !isToggled)
                    "watch_mobile_only" -> settings.copy(watchOnMobileData = isToggled)
                    else -> settings
                }
            }.let {
                settingsInteractor.saveSettings(it)
            }
    }
}
