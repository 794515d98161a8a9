/*
 * Drives the download-quality settings screen. It loads the settings for an authorized user,
 * builds the list items from them and saves each change the user makes. The current Settings is
 * cached in a field: updateItems fills it, and the change handlers copy and save it. Items are
 * reloaded on every view attach and on every account change.
 */
package gpm.tnt_premier.featureDownloads.downloads.details.ui

import com.arellomobile.mvp.InjectViewState

import gpm.tnt_premier.domain.entity.settings.Settings
import gpm.tnt_premier.domain.usecase.AuthInteractor
import gpm.tnt_premier.domain.usecase.SettingsInteractor
import gpm.tnt_premier.featureBase.models.settings.SettingsToggleItem
import gpm.tnt_premier.featureBase.presenters.BasePresenter
import gpm.tnt_premier.navigation.RouterWrapper
import gpm.tnt_premier.objects.PostModel
import gpm.premier.component.ui.resources.ResourceManager

import javax.inject.Inject

@InjectViewState
class DownloadsQualitySettingsPresenter @Inject constructor(
    private val router: RouterWrapper,
    private val authInteractor: AuthInteractor,
    private val settingsInteractor: SettingsInteractor,
    private val resourceManager: ResourceManager,
) : BasePresenter<DownloadsQualitySettingsView>(), ResourceManager by resourceManager {

    /**
     * This stays null until updateItems runs for an authorized user, and the change handlers do
     * nothing while it is null.
     */
    private var settings: Settings? = null

    fun onClickBack() = router.exit()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        authInteractor
            .accountChangeObservable
            .subscribe { updateItems() }
            .bind()
    }

    fun onQualityChanged(quality: Int) {
        settings = settings?.copy(quality = quality)?.also {
            settingsInteractor.saveSettings(it)
        }
    }

    fun onToggleItemToggled(item: SettingsToggleItem, isToggled: Boolean) {
        settings = settings?.let {
            // Only the tag use_for_all_downloads changes a setting. Any other toggle saves the
            // unchanged settings again.
            val newSettings = if (item.tag == "use_for_all_downloads") {
                viewState?.showQualityRadioGroup(isToggled)
                it.copy(useQualitySettingsForAllDownloads = isToggled)
            } else {
                it
            }

            newSettings.also {
                settingsInteractor.saveSettings(newSettings)
            }
        }
    }

    fun updateItems() {
        // An unauthorized user gets no items, and the cached settings keep whatever value they had
        // before.
        if (!authInteractor.isUserAuthorized()) return

        settingsInteractor
            .getSettings()
            .also { settings = it }
            .let { DownloadsQualitySettingsItems.buildSettings(it, resourceManager) }
            .let { items: List<PostModel> ->
                viewState?.setItems(items)
                // False and null both hide the radio group, because only true compares equal.
                viewState?.showQualityRadioGroup(settings?.useQualitySettingsForAllDownloads == true)
                settings?.let { viewState?.selectQuality(it.quality) }
            }
    }

    override fun attachView(view: DownloadsQualitySettingsView) {
        super.attachView(view)
        // Reloading on each attach, not only the first, refreshes the items when the screen is
        // shown again.
        updateItems()
    }
}
