/*
 * Drives the debug menu screen. After initialaze subscribes to the app config, each loaded config
 * is cached, and the view then gets the endpoint, subnet id, push token and a version line. Save
 * writes the edited host and subnet id into DebugSettingsHolder and closes the screen. Other
 * actions delete all downloads or reset settings. cachedAppConfig is set only by that
 * subscription, so dropSettings can pass config-based defaults only after initialaze has run and a
 * loaded config has arrived.
 */
package gpm.tnt_premier.featureDebugMenu.presenters

import com.arellomobile.mvp.InjectViewState
import com.pushwoosh.Pushwoosh
import gpm.tnt_premier.domain.entity.DebugSettingsHolder
import gpm.tnt_premier.domain.entity.settings.Settings
import gpm.tnt_premier.domain.usecase.SettingsInteractor
import gpm.tnt_premier.featureBase.presenters.BasePresenter
import gpm.tnt_premier.features.account.businesslayer.managers.providers.IAppConfigProvider
import gpm.tnt_premier.features.account.businesslayer.managers.providers.loaded
import gpm.tnt_premier.features.downloads.businesslayer.providers.DownloaderProvider
import gpm.tnt_premier.objects.AppConfig
import gpm.tnt_premier.systemdata.device.DeviceData
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@InjectViewState
class DebugMenuPresenter @Inject constructor(
    private val debugSettingsHolder: DebugSettingsHolder,
    private val deviceData: DeviceData,
    private val downloaderProvider: DownloaderProvider,
    private val configInteractor: IAppConfigProvider,
    private val settingsInteractor: SettingsInteractor
) : BasePresenter<DebugMenuView>() {


    companion object {
        /**
         * Labels that are joined with device data to build the version line sent to the view.
         */
        const val BUILD_VERSION = "Версия сборки:"
        const val CODE_VERSION = "Версия:"
        const val DEV_CONFIG = " DevConfig"


    }


    /**
     * Stays null until the first loaded config arrives, and dropSettings skips the config step
     * while it is null.
     */
    var cachedAppConfig: AppConfig? = null

    fun initialaze(scope: CoroutineScope) {
        // The collector lives as long as the given scope, and calling this again starts a second
        // collector on the same flow.
        configInteractor.appConfigState()
            .loaded()
            .onEach {
                // Every loaded emission pushes all four values again, so the screen refreshes
                // whenever the config loads again.
                cachedAppConfig = it.result
                viewState.showOcEndpoint(debugSettingsHolder.ocHost)
                viewState.showSubnetId(debugSettingsHolder.subnetId)
                viewState.showPwToken(Pushwoosh.getInstance().pushToken.orEmpty())
                // With versionCode 120 and version "1.2.0", the result is "Версия: 120, Версия
                // сборки: 1.2.0", and debug builds get " DevConfig" appended.
                viewState.showVersion(
                    (CODE_VERSION + " " + deviceData.versionCode + ", " + BUILD_VERSION + " " + deviceData.version)
                        .let {
                            when {
                                deviceData.isDebugAppVersion -> it + DEV_CONFIG
                                else -> it
                            }
                        }
                )
            }
            .launchIn(scope)

    }


    /**
     * Both values are stored as given, with no checks, before the screen closes.
     */
    fun onClickSave(ocHost: String, subnetId: String) {
        debugSettingsHolder.ocHost = ocHost
        debugSettingsHolder.subnetId = subnetId
        viewState.exit()
    }

    fun onClickBack() {
        viewState.exit()
    }

    fun onClickExpireSessionid() {

    }

    fun onClickDeleteSessionid() {

    }

    fun onClickExpireCsrftoken() {

    }

    fun onClickDeleteCsrftoken() {

    }

    fun deleteAllDownloads() {
        downloaderProvider.deleteAllDownloads()
    }

    fun dropSettings() {
        // A fresh Settings is saved first. Only if a config has been cached is it then passed to
        // setDefaultSettings.
        val defaultSettings = Settings()
        settingsInteractor.saveSettings(defaultSettings)
        cachedAppConfig?.let {
            settingsInteractor.setDefaultSettings(it)
        }
    }
}
