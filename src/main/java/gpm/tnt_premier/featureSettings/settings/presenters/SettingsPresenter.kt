/*
 * Drives the settings screen: it builds rows through SettingsItems, pushes them to SettingsView,
 * routes row clicks to screens and saves toggle changes through SettingsInteractor. Rows are
 * rebuilt on every view attach and after each account change, so the list follows the
 * authorization state. The settings field is filled only when rows are built for an authorized
 * user. A toggle that arrives while it is still null is ignored.
 */
package gpm.tnt_premier.featureSettings.settings.presenters

import com.arellomobile.mvp.InjectViewState

import gpm.tnt_premier.domain.entity.settings.Settings
import gpm.tnt_premier.domain.usecase.AuthInteractor
import gpm.tnt_premier.domain.usecase.ConfigInteractor
import gpm.tnt_premier.domain.usecase.SettingsInteractor
import gpm.tnt_premier.featureBase.models.settings.SettingsTargetItem
import gpm.tnt_premier.featureBase.models.settings.SettingsToggleItem
import gpm.tnt_premier.featureBase.presenters.BasePresenter
import gpm.tnt_premier.featureSettings.R
import gpm.tnt_premier.featureSettings.settings.models.SettingsItems
import gpm.tnt_premier.featureSettings.settings.models.SettingsItems.Tags
import gpm.tnt_premier.logger.AbstractLog
import gpm.tnt_premier.logger.Logger
import gpm.tnt_premier.navigation.FeatureScreen
import gpm.tnt_premier.navigation.RouterWrapper
import gpm.premier.component.ui.resources.ResourceManager

import javax.inject.Inject

/**
 * Delegating ResourceManager to resourceManager lets getString be called directly, as the
 * agreement branch does.
 */
@InjectViewState
class SettingsPresenter @Inject constructor(
    val router: RouterWrapper,
    private val authInteractor: AuthInteractor,
    private val configInteractor: ConfigInteractor,
    private val settingsInteractor: SettingsInteractor,
    private val resourceManager: ResourceManager,
) : BasePresenter<SettingsView>(), ResourceManager by resourceManager {

    companion object {

        /**
         * Shared logger that records errors from the cached config request.
         */
        val logger: AbstractLog = Logger.createLogger("SettingsPresenter")
    }

    /**
     * Holds the Settings last read in updateItems, or null before any authorized build. Each
     * toggle replaces it with its copy, so later toggles build on earlier ones.
     */
    private var settings: Settings? = null

    fun onClickBack() {
        router.exit()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Rebuilds the rows after every account change, so the downloads target and the traffic
        // section appear or disappear with authorization.
        authInteractor.accountChangeObservable.subscribe { updateItems() }.bind()
    }

    fun onTargetItemClick(item: SettingsTargetItem) {
        when (item.tag) {
            Tags.AGREEMENT -> {
                // Opens a web page titled with the agreement label once the cached config arrives.
                // A missing agreement or URL gives an empty URL through orEmpty. An error is only
                // logged and no navigation happens.
                configInteractor.cachedConfig.subscribe(
                    { router.navigateTo(FeatureScreen.WebLinkFeatureScreen(getString(R.string.settings_item_agreement), it.agreement?.agreementUrl.orEmpty())) },
                    { logger.error(it) },
                ).bind()
            }

            else -> {
                // Other rows navigate only when they have a target whose result is not null;
                // otherwise the click does nothing.
                item.target?.invoke()?.let { router.navigateTo(it) }
            }
        }
    }

    fun onToggleItemToggled(
        item: SettingsToggleItem,
        isToggled: Boolean,
    ) {
        // When settings is still null the whole block is skipped, so nothing is saved, the view
        // gets no result and the field stays null.
        settings = settings?.let {
            val newSettings = when (item.tag) {
                Tags.WATCH_ON_MOBILE_DATA -> {
                    // Only the watch-on-mobile-data toggle reports back to the view, and it passes
                    // the new toggle state as isSuccess.
                    viewState.setResult(isToggled)
                    it.copy(watchOnMobileData = isToggled)
                }

                Tags.DOWNLOAD_ON_MOBILE_DATA -> it.copy(downloadOnMobileData = isToggled)
                Tags.SHOW_INSIDE_INFO -> it.copy(showServiceInfo = isToggled)
                else -> it
            }
            // The new copy is saved and also becomes the field value. For an unmatched tag, the
            // unchanged settings are saved again.
            newSettings.also { settingsInteractor.saveSettings(it) }
        }
    }

    override fun attachView(view: SettingsView) {
        super.attachView(view)
        updateItems()
    }

    fun updateItems() {
        val targets = SettingsItems.buildTargets(authInteractor.isUserAuthorized(), resourceManager)
        val targetAndSettings = if (authInteractor.isUserAuthorized()) {
            // The also block stores the freshly read settings in the field, so toggle handling
            // starts from the values the rows show. For example, an authorized user gets three
            // targets, the traffic label and the toggles.
            targets + SettingsItems.buildSettings(
                settingsInteractor.settings.also { settings = it },
                resourceManager,
            )
        } else {
            targets
        }
        viewState.setItems(targetAndSettings)
    }
}
