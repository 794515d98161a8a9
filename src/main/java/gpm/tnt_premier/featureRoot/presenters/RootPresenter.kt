/*
 * Runs the root screen with its bottom bar. On first attach it loads the current profile if the
 * user is authorized, or only the tab config if not. It reloads the profile on every login or
 * profile-change event from the account manager. Each loaded profile updates the shared credential
 * holder, requests the config that fills currentTabs and the view's bottom items, and picks the
 * age-restriction system and main feed id. Tab clicks and back presses go through localRouter, and
 * the exit dialog's buttons return through the info-dialog callbacks keyed by EXIT_DIALOG.
 */
package gpm.tnt_premier.featureRoot.presenters

import com.arellomobile.mvp.InjectViewState
import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.common.di.LocalRouter
import gpm.tnt_premier.domain.usecase.AuthInteractor
import gpm.tnt_premier.domain.usecase.ConfigInteractor
import gpm.tnt_premier.domain.usecase.SubscriptionsInteractor
import gpm.tnt_premier.featureBase.mappers.BottomBarItemsMapper
import gpm.tnt_premier.featureBase.presenters.BasePresenter
import gpm.tnt_premier.featureRoot.mappers.ExitMapper
import gpm.tnt_premier.featureRoot.models.ExitDisplayText
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.logger.Logger
import gpm.tnt_premier.navigation.FeatureScreen
import gpm.tnt_premier.navigation.RouterWrapper
import gpm.tnt_premier.navigation.models.galleries.AllVideosParams
import gpm.tnt_premier.navigation.models.galleries.GalleryParams
import gpm.tnt_premier.objects.ApiException
import gpm.tnt_premier.objects.AppConfig.AppConfig
import gpm.tnt_premier.objects.account.Profile
import gpm.tnt_premier.objects.tabBar.RootBottomBarItem
import gpm.premier.component.ui.resources.ResourceManager
import javax.inject.Inject

/**
 * ResourceManager is delegated to the injected resourceManager, so its members can be called
 * directly on the presenter.
 */
@InjectViewState
class RootPresenter @Inject constructor(
    private val configInteractor: ConfigInteractor,
    private val exitMapper: ExitMapper,
    private val bottomBarMapper: BottomBarItemsMapper,
    private val resourceManager: ResourceManager,
    val credentialHolder: CredentialHolder,
    val subscriptionsInteractor: SubscriptionsInteractor,
    @LocalRouter private val localRouter: RouterWrapper,
    private val authInteractor: AuthInteractor
) : BasePresenter<RootView>(),
    ResourceManager by resourceManager {

    /**
     * Field-injected after construction, and it must be set before onFirstViewAttach because that
     * method subscribes to its relays right away.
     */
    @Inject
    lateinit var accountManager: AccountManager

    /**
     * The interactor is read only on first access, and that result is kept for the presenter's
     * lifetime.
     */
    val config: AppConfig by lazy { configInteractor.config }
    /**
     * Built once from the cached config, on the first back press.
     */
    private val exitDisplayText: ExitDisplayText by lazy { exitMapper.mapExitDisplay(config) }

    var loading = false
    private var needLoad: Boolean = false

    private var currentProfile: Profile? = null

    /**
     * Stays null until a config load succeeds, and while it is null onBottomItemClick returns
     * false for every tab.
     */
    private var currentTabs: List<RootBottomBarItem>? = null

    /**
     * Set by onLoadProfile, and it ends up as an empty string when neither a matching restriction
     * nor the config supplies a feed id.
     */
    var mainFeedId: String = ""


    companion object {
        private val logger = Logger.createLogger("RootPresenter")
        private const val EXIT_DIALOG = "exit dialog"
    }

    /**
     * The nullable flag counts only when it is exactly true, and it is cleared right after the
     * reload starts, so a second call does nothing.
     */
    fun checkNeedUpdate() {
        if (credentialHolder.authFromVideo == true) {
            getCurrentProfile()
            credentialHolder.authFromVideo = false
        }
    }

    override fun onFirstViewAttach() {
        // Each login event clears loading, and the profile is reloaded only if the user is now
        // authorized.
        bind(accountManager.getUserLoginRelay().subscribe { _ ->
            loading = false
            if (authInteractor.isUserAuthorized()) {
                getCurrentProfile()
            }
        })
        if (authInteractor.isUserAuthorized()) {
            getCurrentProfile()
        } else {
            // Without an authorized user only the tabs are loaded, the system argument falls back
            // to the configured VOD type or "hwi_vod_id", and the age argument is cleared.
            obtainConfig()
            credentialHolder.systemArg = config.apiParams?.vodType?: "hwi_vod_id"
            credentialHolder.age_lteArg = null
        }
        bind(
            accountManager.getUserChangeProfileRelay().subscribe {_ ->
                getCurrentProfile()
            }
        )
    }

    fun getCurrentProfile() {
        // The profile and the error are checked separately. Code 1402 refreshes the token and 1401
        // does an inner logout, and both then call this method again. Code 1411 opens the profile
        // selection screen with argument 5. Any other error is only logged.
        accountManager.getCurrentProfile { profile, error ->
            profile?.let {
                onLoadProfile(profile)
            }
            if (error is ApiException)
                when (error.code) {
                    1402 -> {
                        authInteractor.updateTokenThenFunc { getCurrentProfile() }
                    }
                    1401 -> {
                        authInteractor.innerLogoutThenFunc { getCurrentProfile() }
                    }
                    1411 -> {
                        localRouter.navigateTo(FeatureScreen.ProfileSelectFeatureActivityScreen(5, null))
                    }
                    else -> {
                        logger.message("__ RootPresenter code: $error")
                    }
                }
            else if (error != null)
                logger.message("__ RootPresenter error: $error")
        }
    }

    fun obtainConfig() {
        // On success the mapped tabs are stored and pushed to the view. Error codes 1402 and 1401
        // retry this method after a token refresh or an inner logout, and other errors are only
        // logged.
        accountManager.getProfileConfig() { config, error ->
            config?.let {
                currentTabs = bottomBarMapper.map(it)
                viewState.setBottomItems(currentTabs)
            }
            error?.let {
                if (error is ApiException){
                    when (error.code) {
                        1402 -> {
                            authInteractor.updateTokenThenFunc{
                                obtainConfig()
                            }
                        }
                        1401 -> {
                            authInteractor.innerLogoutThenFunc { obtainConfig() }
                        }
                        else ->{
                            logger.message("__ RootPresenter config code: $error")
                        }
                    }
                } else {
                    logger.message("__ RootPresenter config error: $error")
                }
            }
        }
    }

    fun onLoadProfile(prof: Profile?) {
        // Title and avatar are written only while no title is stored, so a later profile switch
        // keeps the first title. A missing avatar is stored as an empty string.
        if (credentialHolder.profileTitle.isNullOrEmpty()) {
            credentialHolder.profileTitle = prof?.title
            credentialHolder.avatar = prof?.avatar?.toString() ?: ""
        }
        // The config is requested on every profile load, even when prof is null.
        obtainConfig()
        if (prof != null) {
            // This keeps the restrictions whose valueId equals the profile's restriction item id.
            // For example, with restrictions 1 and 2 and a profile restriction of 2, only entry 2
            // is used.
            val profileRestrictions = config.usersProfile?.ageRestriction?.filter {
                it.valueId == prof.restrictionItem.id
            }
            val age = profileRestrictions?.firstOrNull()?.getParamsForApi
            // Falls back to the configured VOD type when the restriction gives no system
            credentialHolder.systemArg = age?.system ?: config.apiParams?.vodType ?: "hwi_vod_id"
            // A non-null but empty filter result still takes this branch, so mainFeedId becomes ""
            // rather than the config's main feed. The config's main feed is used only when
            // usersProfile or ageRestriction is missing.
            if (profileRestrictions != null) {
                mainFeedId = profileRestrictions.firstOrNull()?.mainFeedId ?: ""
            } else {
                mainFeedId = config.content?.mainFeedsId ?: ""
            }
        } else {
            mainFeedId = config.content?.mainFeedsId ?: ""
        }
    }

    fun onClickNegativeInfoDialog(tag: String, transitData: Any?) {
        // takeIf passes EXIT_DIALOG on only when the tag matches, so callbacks from other dialogs
        // are ignored.
        EXIT_DIALOG.takeIf { it == tag }?.let {
            localRouter.closeDialog(it)
        }
    }

    fun onClickPositiveInfoDialog(tag: String, transitData: Any?) {
        EXIT_DIALOG.takeIf { it == tag }?.let {
            localRouter.exit()
        }
    }

    fun onBackPressed() {
        // The mapped exit text decides whether to confirm through a dialog or to exit at once.
        if (exitDisplayText.showDialog) {
            with(exitDisplayText) {
                localRouter.openDialog(
                    FeatureScreen.InfoDialogFeatureScreen(title, message, confirm, cancel),
                    EXIT_DIALOG
                )
            }
        } else {
            localRouter.exit()
        }
    }

    /**
     * Нажатие на ивенты нижнего бара
     */
    fun onBottomItemClick(tabId: Int): Boolean {
        // Tabs are matched by target, not by id, and the first tab with that target wins. It
        // returns false when no tabs are loaded or no tab matches.
        val newTab = currentTabs?.find { it.target == tabId } ?: return false
        when (newTab.target) {
            // Targets 1, 3 and 4 store the tab's id and url in the credential holder before
            // navigating, while targets 2 and 5 only navigate.
            1 -> {
                credentialHolder.mainFeedId = newTab.id
                credentialHolder.mainFeedUrl = newTab.url
                localRouter.navigateToInBottomBar(
                    FeatureScreen.GalleryFeatureScreen(
                        GalleryParams(
                            newTab.id, false, newTab.screenTitle, newTab.url
                        )
                    ), true
                )
            }
            2 -> localRouter.navigateToInBottomBar(
                FeatureScreen.TvMainFeatureScreen(
                    newTab.screenTitle, newTab.url
                )
            )
            3 -> {
                credentialHolder.allVideoFeedId = newTab.id
                credentialHolder.allVideoFeedUrl = newTab.url
                localRouter.navigateToInBottomBar(
                    FeatureScreen.AllVideoFeatureScreen(
                        AllVideosParams(
                            itemId = newTab.id,
                            screenTitle = newTab.screenTitle,
                            url = newTab.url
                        )
                    )
                )
            }
            4 -> {
                credentialHolder.universalFeedId = newTab.id
                credentialHolder.universalFeedUrl = newTab.url
                localRouter.navigateToInBottomBar(
                    FeatureScreen.GalleryFeatureScreenUni(
                        GalleryParams(
                            newTab.id, false, newTab.screenTitle, newTab.url
                        )
                    ),true)
            }
            5 -> localRouter.navigateToInBottomBar(
                FeatureScreen.ProfileFeatureScreen(newTab.screenTitle)
            )
            else -> return false
        }
        // True tells the caller the click was handled by one of the known targets.
        return true
    }

    override fun attachView(view: RootView?) {
        super.attachView(view)
        // The flag is cleared before the stored profile is reapplied, so a pending reload runs
        // once per attach.
        if (needLoad) {
            needLoad = false
            onLoadProfile(currentProfile)
        }
    }
}
