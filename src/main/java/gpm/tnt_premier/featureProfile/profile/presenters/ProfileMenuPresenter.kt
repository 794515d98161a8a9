/*
 * Drives the profile menu screen, loading the current profile, the profile list and the profile
 * config through AccountManager callbacks and pushing the results to ProfileView. On first attach
 * it subscribes to the login relay. On resume it picks between an anonymous config load and a full
 * profile reload. Each account call handles its own errors: 1402 refreshes the token and 1401 runs
 * an inner logout, and either then re-invokes the same method, so the retry repeats until a
 * different outcome arrives. The loader is shown by logout, updateProfiles and selectProfile, and
 * hidden only from the later callbacks. A top-level helper converts profiles to parcel models.
 */
package gpm.tnt_premier.featureProfile.profile.presenters

import android.annotation.SuppressLint
import com.arellomobile.mvp.InjectViewState
import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.businesslayer.analytics.events.LoginSignout
import gpm.tnt_premier.common.di.LocalRouter
import gpm.tnt_premier.common.util.ProfileParcel
import gpm.tnt_premier.common.di.Title
import gpm.tnt_premier.domain.usecase.AuthInteractor
import gpm.tnt_premier.domain.usecase.ConfigInteractor
import gpm.tnt_premier.featureBase.models.settings.SettingsTargetItem
import gpm.tnt_premier.featureBase.presenters.BasePresenter
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.logger.AbstractLog
import gpm.tnt_premier.logger.Logger
import gpm.tnt_premier.navigation.FeatureScreen
import gpm.tnt_premier.navigation.RouterWrapper
import gpm.tnt_premier.objects.ApiException
import gpm.tnt_premier.objects.account.Profile
import gpm.tnt_premier.objects.account.ProfileConfigResponse
import gpm.tnt_premier.systemdata.device.DeviceData
import javax.inject.Inject

@InjectViewState
class ProfileMenuPresenter @Inject constructor(
    private val router: RouterWrapper,
    @LocalRouter
    private val localRouter: RouterWrapper,
    private val authInteractor: AuthInteractor,
    private val configInteractor: ConfigInteractor,
    private val accountManager: AccountManager,
    val credentialHolder: CredentialHolder,
    @Title
    private var title: String,
    private val deviceData: DeviceData
) : BasePresenter<ProfileView>() {

    var currentProfile: Profile? = null

    private val config by lazy {
        configInteractor.config
    }

    open fun onScreenSelected() {}

    /**
     * When true, fetchAllProfiles hides the loader and resets this flag to false once its list or
     * error callback arrives.
     */
    var updateProfiles = false

    /**
     * On success, on a non-API error or on any code other than 1402, the screen is reset to the
     * anonymous state. On 1402 the token is refreshed and logout is called again, so the loader
     * stays visible across the retry.
     */
    fun logout() {
        viewState.showLoader()
        accountManager.deviceLogout { _, throwable ->
            val apiException = throwable as? ApiException
            when {
                apiException == null -> {
                    updateProfileInfo(null)
                    viewState.clearProfileNameAndIcon()
                    getProfileConfig()
                    viewState.hideLoader()
                }
                apiException.code == 1402 -> {
                    authInteractor.updateTokenThenFunc { logout() }
                }
                else -> {
                    updateProfileInfo(null)
                    viewState.clearProfileNameAndIcon()
                    getProfileConfig()
                    viewState.hideLoader()
                }
            }
        }
    }

    fun getProfileConfig() {
        // The loader is hidden when a config arrives or the request fails. On 1401 or 1402 the
        // same request is repeated after the auth step instead.
        accountManager.getProfileConfig { init, throwable ->
            if (init != null) {
                // The menu is passed on only when both result and settingsMenu are non-null. The
                // loader is hidden whenever init is non-null, even if its result is null.
                init.result?.settingsMenu
                    ?.let {
                        updateMenu(it)
                    }
                viewState.hideLoader()
            }
            val apiException = throwable as? ApiException
            // A non-API error hides the loader here, while an ApiException is handled below. If
            // both init and throwable are null, nothing happens and the loader stays visible.
            if (throwable != null && apiException == null) viewState.hideLoader()
            apiException?.let {
                when (it.code) {
                    // если не удалось получить конфиг из-за ошибки авторизации:
                    1401 -> {
                        // сперва разлогиниемся
                        authInteractor.innerLogoutThenFunc {
                            // после разлогина запрашиваем повторно
                            getProfileConfig()
                        }
                    }
                    // если не удалось получить конфиг, то сессия устарела:
                    1402 -> {
                        // запросим обновленную сессию и продолжим конфиг
                        authInteractor.updateTokenThenFunc {
                            // после продленной сессии запрашиваем повторно
                            getProfileConfig()
                        }
                    }
                    else -> viewState.hideLoader()
                }
            }
        }
    }

    private fun updateMenu(settingsMenu: List<ProfileConfigResponse.Result.SettingsMenu>) {}

    open fun updateProfileInfo(profile: Profile?) {}

    /**
     * Chains the loads: current profile, then the full list with that profile marked, profile info
     * and config. The callback checks profile and throwable separately, so both blocks run if both
     * are non-null.
     */
    open fun updateProfiles() {
        viewState.showLoader()
        accountManager.getCurrentProfile { profile, throwable ->
            run {
                if (profile != null) {
                    viewState.onCurrentProfileFetched(profile)
                    fetchAllProfiles(profile)
                    updateProfileInfo(profile)
                    getProfileConfig()
                }
                throwable?.let {
                    val apiException = throwable as? ApiException
                    when {
                        apiException == null -> {
                            // A non-API failure still loads the list, with no current profile
                            // marked, and clears the profile info.
                            fetchAllProfiles()
                            updateProfileInfo(null)
                        }
                        apiException.code == 1411 -> {
                            // Code 1411 restarts the app at the root feature screen with argument
                            // -1 instead of retrying.
                            router.restartApp(FeatureScreen.RootFeatureScreen(-1))
                        }
                        // в отдельном случае, когда сессия истекла - обновить сессию и продолжить текущую загрузку:
                        apiException.code == 1402 -> {
                            authInteractor.updateTokenThenFunc { updateProfiles() }
                        }
                        // в отдельном случае, когда авторизация истекла - разлогиниться и повторить загрузку:
                        apiException.code == 1401 -> {
                            authInteractor.innerLogoutThenFunc { updateProfiles() }
                        }
                        else -> viewState.hideLoader()
                    }
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Every emission of the login relay triggers a full updateProfiles reload.
        bind(accountManager.userLoginRelay.subscribe { updateProfiles() })
        viewState.showTitle(title)
        viewState.showDebugMenuBtn(deviceData.isDebugAppVersion)
    }

    /**
     * An unauthorized user gets only a cleared profile and the config. An authorized user gets the
     * full chain from updateProfiles.
     */
    fun onResume() {
        if (!authInteractor.isUserAuthorized()) {
            updateProfileInfo(null)
            getProfileConfig()
        } else {
            updateProfiles()
        }
    }

    /**
     * If the stored credential profile id is not among the returned ids, the first profile is
     * selected. For example, with ids ["a","b"] and a stored id "c", profile "a" is passed to
     * selectProfile, while a stored "b" selects nothing. An empty list selects nothing but is
     * still shown.
     */
    private fun fetchAllProfiles(currentProfile: Profile? = null) {
        accountManager.getProfiles { prof, throwable ->
            var check: Boolean? = null
            val profiles = prof
            profiles?.let {
                if (check == null) {
                    val ids = arrayListOf<String>()
                    profiles.forEach {
                        ids.add(it.id)
                    }
                    check = ids.contains(credentialHolder.profileID)
                }
                if (check == false) {
                    profiles.firstOrNull()?.let {
                        selectProfile(it)
                    }
                }
                viewState.showProfiles(profiles, currentProfile)

                if (updateProfiles) {
                    viewState.hideLoader()
                    updateProfiles = false
                }
            }
            // Only 1401 and 1402 are retried. Any error, retried or not, still reaches the flag
            // check below.
            throwable?.let {
                val apiException = it as? ApiException
                apiException?.let {
                    when (it.code) {
                        // в отдельном случае, когда сессия истекла - обновить сессию и продолжить текущую загрузку:
                        1402 -> {
                            authInteractor.updateTokenThenFunc { fetchAllProfiles(currentProfile) }
                        }
                        // в отдельном случае, когда авторизация истекла - разлогиниться и повторить загрузку:
                        1401 -> {
                            authInteractor.innerLogoutThenFunc { fetchAllProfiles(currentProfile) }
                        }
                    }
                }
                if (updateProfiles) {
                    viewState.hideLoader()
                    updateProfiles = false
                }
            }
        }
    }

    /**
     * Only sets the view's update flag; no profile load starts here.
     */
    fun onLogIn() {
        viewState.setNeedUpdateProfile(true)
    }

    /**
     * On success the view receives the new profile and the config reload hides the loader. On
     * failure the loader is hidden and a PIN check runs before the code handling, so a 1401 or
     * 1402 retry can happen alongside a PIN prompt.
     */
    open fun selectProfile(profile: Profile, pinCode: String? = null) {
        viewState.showLoader()
        logger.message("__ selectProfile internal")
        accountManager.selectProfile(profile, pinCode) { profileNew, throwable ->
            profileNew?.let {
                viewState.onCurrentProfileFetched(it)
                getProfileConfig()
            } ?: throwable?.let {
                viewState.hideLoader()
                viewState::showToast
                checkIsProtected(profile)
                val apiException = throwable as? ApiException
                apiException?.let {
                    when (it.code) {
                        1402 -> {
                            authInteractor.updateTokenThenFunc { selectProfile(profile, pinCode) }
                        }
                        1401 -> {
                            authInteractor.innerLogoutThenFunc { selectProfile(profile, pinCode) }
                        }
                        4000 -> {
                            // Code 4000 restarts the app at the root screen, the same as 1411 in
                            // updateProfiles.
                            router.restartApp(FeatureScreen.RootFeatureScreen(-1))
                        }
                    }
                }
            }
        }
    }


    /**
     * Re-reads the profile list to get a fresh hasPin value, falling back to the passed profile
     * when its id is absent. The PIN prompt always receives the originally passed profile.
     */
    private fun checkIsProtected(profile: Profile) {
        accountManager.getProfiles { profiles, throwable ->
            profiles?.let {
                val currentProfile = profiles.firstOrNull { it.id == profile.id } ?: profile;
                if (currentProfile.hasPin) {
                    viewState?.enterByPin(profile)
                }
            }
            throwable?.let {
                val apiException = throwable as? ApiException
                apiException?.let {
                    when (it.code) {
                        // в отдельном случае, когда сессия истекла - обновить сессию и продолжить обновление:
                        1402 -> {
                            authInteractor.updateTokenThenFunc { checkIsProtected(profile) }
                        }
                        // в отдельном случае, когда авторизация истекла - разлогиниться и повторить проверку:
                        1401 -> {
                            authInteractor.innerLogoutThenFunc { checkIsProtected(profile) }
                        }
                    }
                }
            }
        }
    }

    /**
     * Navigation happens only when target is set and its lambda returns a non-null screen.
     */
    fun onItemClick(item: SettingsTargetItem) {
        (item.target?.invoke())?.let {
            router.navigateTo(it)
        }
        when (item.tag) {
            "logout" -> {
            }
        }
    }

    /**
     * Only the "confirmLogOut" dialog is handled. Other tags are ignored.
     */
    fun onClickNegativeBtnDialog(tag: String, transitData: Any?) {
        when (tag) {
            "confirmLogOut" -> {
                localRouter.closeDialog(tag)
            }
        }
    }

    /**
     * For "confirmLogOut", the signout analytics event is sent and the dialog is closed before
     * logout starts.
     */
    fun onClickPositiveBtnDialog(tag: String, transitData: Any?) {
        when (tag) {
            "confirmLogOut" -> {
                LoginSignout().send()
                localRouter.closeDialog(tag)
                logout()
            }
        }
    }

    fun onClickDebugMenu() {
        router.navigateTo(FeatureScreen.DebugMenuFeatureScreen)
    }

    companion object {
        /**
         * One logger, tagged "ProfileMenuPresenter", is shared by all instances.
         */
        val logger: AbstractLog = Logger.createLogger("ProfileMenuPresenter")
    }
}

/**
 * Преобразование модели [Profile] в модель [ProfileParcel]
 */
fun parcelize(list: List<Profile>): ArrayList<ProfileParcel> {
    val parcels = arrayListOf<ProfileParcel>()
    // Produces one parcel per profile in input order. A missing avatar yields id 0 and an empty
    // url, and the third constructor argument is always an empty string.
    list.forEach { profile ->
        parcels.add(
            ProfileParcel(
                profile.id,
                profile.title,
                "",
                profile.restrictionItem.id,
                profile.restrictionItem.title,
                profile.avatar?.id ?: 0,
                profile.avatar?.url ?: "",
                profile.hasPin,
                profile.isMain,
            )
        )
    }
    return parcels
}
