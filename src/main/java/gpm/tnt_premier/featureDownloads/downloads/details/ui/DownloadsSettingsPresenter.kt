/*
 * Builds the downloads settings list and acts on the user's input there. The items are rebuilt on
 * every view attach and on each account change. Signed-in users see settings rows followed by
 * navigation rows, and others see only the navigation rows. The settings read during a rebuild are
 * cached in a field, which the toggle handler edits and saves.
 */
package gpm.tnt_premier.featureDownloads.downloads.details.ui

import com.arellomobile.mvp.InjectViewState

import gpm.tnt_premier.domain.entity.settings.Settings
import gpm.tnt_premier.domain.usecase.AuthInteractor
import gpm.tnt_premier.domain.usecase.SettingsInteractor
import gpm.tnt_premier.featureBase.models.settings.SettingsTargetItem
import gpm.tnt_premier.featureBase.models.settings.SettingsToggleItem
import gpm.tnt_premier.featureBase.presenters.BasePresenter
import gpm.tnt_premier.featureDownloads.umaDownloader.DownloadHelper
import gpm.tnt_premier.navigation.FeatureScreen
import gpm.tnt_premier.navigation.RouterWrapper
import gpm.premier.component.ui.resources.ResourceManager

import javax.inject.Inject

@InjectViewState
class DownloadsSettingsPresenter @Inject constructor(
    private val router: RouterWrapper,
    private val authInteractor: AuthInteractor,
    private val settingsInteractor: SettingsInteractor,
    private val resourceManager: ResourceManager,
    private val downloadHelper: DownloadHelper,
) : BasePresenter<DownloadsSettingsView>(), ResourceManager by resourceManager {

    private var settings: Settings? = null

    fun onClickBack() {
        router.exit()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Account changes rebuild the list even while no view is attached; the view state keeps
        // the latest list until one attaches.
        authInteractor.accountChangeObservable
            .subscribe {
                updateItems()
            }
            .bind()
    }

    fun onTargetItemClick(item: SettingsTargetItem) {
        when (item.tag) {
            "video_quality" -> router.navigateTo(FeatureScreen.DownloadsQualitySettingsFeatureScreen)
            "devices" -> router.navigateTo(FeatureScreen.DownloadsDevicesSettingsFeatureScreen)
            else -> {
                // For any other tag, the item's own target picks the screen; a null target, or a
                // target returning null, navigates nowhere.
                item.target?.let { target ->
                    target.invoke()?.let(router::navigateTo)
                }
            }
        }
    }

    fun onToggleItemToggled(item: SettingsToggleItem, isToggled: Boolean) {
        // Settings stays null until a signed-in rebuild has run, and until then a toggle changes
        // nothing and saves nothing.
        settings = settings?.let { safeSettings ->
            when (item.tag) {
                "download_wifi_only" -> {
                    // The switch means Wi-Fi only, so both values are inverted: toggling it on
                    // gives setAllowWan(false) and downloadOnMobileData = false.
                    downloadHelper.setAllowWan(!isToggled)
                    safeSettings.copy(downloadOnMobileData = !isToggled)
                }
                else -> safeSettings
            }
        }
        // Other tags still reach saveSettings, with the cached settings unchanged.
        settings?.let(settingsInteractor::saveSettings)
    }

    fun updateItems() {
        val targetItems = DownloadsSettingsItems.buildTargets(
            isAuthorized = authInteractor.isUserAuthorized(),
            resources = resourceManager
        )
        // When signed out, the cached settings are not cleared, so a toggle can still edit an
        // earlier signed-in read.
        if (!authInteractor.isUserAuthorized()) {
            viewState.setItems(targetItems)
        } else {
            val settings = settingsInteractor.getSettings()
            this.settings = settings
            val settingsItems =
                DownloadsSettingsItems.buildSettings(settings = settings, resources = resourceManager)
            viewState.setItems(settingsItems + targetItems)
        }
    }

    override fun attachView(view: DownloadsSettingsView) {
        super.attachView(view)
        updateItems()
    }

}
