/*
 * Drives the splash screen: on first attach it checks Google Play services, then initApp loads the
 * configuration while showing progress, and either routes onward or opens an update or retry
 * dialog. handleNextScreen uses the launch deep link if one is known, or else waits up to 500 ms
 * for a deferred one. obtainScreenParams turns the resulting targets into screens through
 * toFeatureScreen. Dialog buttons come back by tag to onClickPositiveDialogBtn and
 * onClickNegativeDialogBtn, and the error handler's retry action reruns initApp. Rx subscriptions
 * are passed to bind(), and state changes reach the view through viewState.
 */
package gpm.tnt_premier.featureSplash.presenters

import com.arellomobile.mvp.InjectViewState

import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.deeplink.businesslayer.DeferredDeepLinkHandler
import gpm.tnt_premier.deeplink.presentationlayer.models.DeepLinkTargetScreens
import gpm.tnt_premier.objects.deeplinks.DeepLinkParams
import gpm.tnt_premier.domain.entity.andThenDo
import gpm.tnt_premier.domain.entity.process
import gpm.tnt_premier.domain.entity.toVersion
import gpm.tnt_premier.domain.repository.LoggingRepo
import gpm.tnt_premier.domain.usecase.AuthInteractor
import gpm.tnt_premier.domain.usecase.CdnLogInteractor
import gpm.tnt_premier.domain.usecase.ConfigInteractor
import gpm.tnt_premier.domain.usecase.ContentNotificationInteractor
import gpm.tnt_premier.domain.usecase.DeepLinkInteractor
import gpm.tnt_premier.domain.usecase.FreemiumInteractor
import gpm.tnt_premier.domain.usecase.SettingsInteractor
import gpm.tnt_premier.domain.usecase.VersionInteractor
import gpm.tnt_premier.featureBase.error.ErrorHandler
import gpm.tnt_premier.featureBase.error.RequestType
import gpm.premier.component.ui.resources.ResourceManager
import gpm.tnt_premier.featureBase.presenters.BasePresenter
import gpm.tnt_premier.featureSplash.BuildConfig
import gpm.tnt_premier.featureSingleSubscription.R
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.navigation.FeatureScreen
import gpm.tnt_premier.navigation.RouterWrapper
import gpm.tnt_premier.objects.ProcessingState
import gpm.tnt_premier.systemdata.device.DeviceData
import gpm.tnt_premier.systemdata.playServices.PlayServicesAvailability

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import one.premier.features.pages.Screen
import one.premier.handheld.Injector
import org.koin.java.KoinJavaComponent

import javax.inject.Inject

@InjectViewState
class SplashPresenter @Inject constructor(
    private val router: RouterWrapper,
    private val configInteractor: ConfigInteractor,
    private val authInteractor: AuthInteractor,
    private val settingsInteractor: SettingsInteractor,
    private val loggingRepo: LoggingRepo,
    private val errorHandler: ErrorHandler,
    private val versionInteractor: VersionInteractor,
    private val deviceData: DeviceData,
    private val deeplinkInteractor: DeepLinkInteractor,
    private val deepLinkHandler: DeferredDeepLinkHandler,
    private val playServicesAvailability: PlayServicesAvailability,
    private val freemiumInteractor: FreemiumInteractor,
    cdnLogInteractor: CdnLogInteractor,
    private val credentialHolder: CredentialHolder,
    private val contentNotificationInteractor: ContentNotificationInteractor,
    private val deepLinkParams: DeepLinkParams,
) : BasePresenter<SplashView>() {
    /**
     * The tags tie each opened dialog to its button handling: onClickPositiveDialogBtn branches on
     * them, and the Google API dialog is closed by its tag.
     */
    companion object {
        const val UPDATE_DIALOG_TAG = "update dialog tag"
        const val GOOGLE_API_DIALOG_TAG = "google api dialog"
        const val ERROR_DIALOG_TAG = "error dialog tag"
    }

    /**
     * Resolved on first use, which in the shown code happens only when initApp's error path builds
     * a dialog.
     */
    private val resStringsProvider by lazy { Injector.scope.getInstance(ResourceManager::class.java) }

    /**
     * initApp runs only when Play services are available; a user-resolvable error instead opens a
     * dialog that an outside touch can't dismiss, carrying the error code as transitData for the
     * positive button.
     */
    override fun onFirstViewAttach() {
        playServicesAvailability.isGoogleApiAvailable(
            success = { initApp() }, userResolvableError = { errorDetail ->
                router.openDialog(
                    FeatureScreen.InfoDialogFeatureScreen(
                        title = errorDetail.errorTitle,
                        message = errorDetail.errorMessage,
                        textPositiveBtn = errorDetail.errorButtonMessage,
                        isOutsideTouchable = false,
                        transitData = errorDetail.code
                    ),
                    GOOGLE_API_DIALOG_TAG,
                    true
                )
            }
        )
    }

    /**
     * Repeats the first-attach check after the user tries to install or fix Play services, so
     * startup goes on only once the check succeeds.
     */
    fun onGoogleApiInstall() {
        playServicesAvailability.isGoogleApiAvailable(
            success = { initApp() }, userResolvableError = { errorDetail ->
                router.openDialog(
                    FeatureScreen.InfoDialogFeatureScreen(
                        title = errorDetail.errorTitle,
                        message = errorDetail.errorMessage,
                        textPositiveBtn = errorDetail.errorButtonMessage,
                        isOutsideTouchable = false,
                        transitData = errorDetail.code
                    ),
                    GOOGLE_API_DIALOG_TAG,
                    true
                )
            }
        )
    }

    /**
     * For the Google API dialog, transitData must be the Int code the dialog was opened with; any other type
     * throws ClassCastException.
     */
    fun onClickPositiveDialogBtn(tag: String, transitData: Any?) = when (tag) {
        UPDATE_DIALOG_TAG -> {
            // The update dialog's positive action sends the user to the store listing; initApp is
            // not rerun.
            router.navigateToMarket()
        }
        GOOGLE_API_DIALOG_TAG -> {
            router.closeDialog(GOOGLE_API_DIALOG_TAG)
            // Opens the resolution screen for the error code the dialog carried, expecting a
            // result under request code 1.
            router.navigateToForResult(FeatureScreen.GoogleApiErrorResolutionFeatureScreen(transitData as Int), 1)
        }
        else -> { /*do nothing*/ }
    }

    /**
     * Every dialog's negative button ends in router.exit(), whatever its tag or data.
     */
    fun onClickNegativeDialogBtn(tag: String, transitData: Any?) {
        router.exit()
    }

    /**
     * The error handler gets initApp as its retry, so a retry action repeats the whole startup
     * load.
     */
    fun onErrorAction(action: ProcessingState.Error.Action) = errorHandler.onErrorAction(action) { initApp() }

    private fun initApp() {
        // The flavor is stored before any request in the chain below is built.
        credentialHolder.setBuildFlavor(BuildConfig.FLAVOR)
        // The logout check finishes before the Finch config update starts, and the config result
        // seeds the default settings. The OC error config update then runs with its error turned
        // into completion, so it can't fail startup.
        val end = process(
            observable = authInteractor.logoutIfNotHaveUmaAuth()
                .andThen(configInteractor.updateFinchConfig()),
            doOnSuccess = { settingsInteractor.setDefaultSettings(it) }
        ) andThenDo {
            configInteractor.updateOcErrorConfig().onErrorComplete()
        }
        end
            .doOnSubscribe { viewState.setState(ProcessingState.Progress) }
            .subscribe({
                // Only a true result moves on: a signed-in user's subscriptions are refreshed
                // first, then the next screen is chosen.
                if (it) {
                    viewState.setState(ProcessingState.None)
                    // A signed-in user's products and subscriptions, which the no-subscription,
                    // popup-promo and upsell providers wait for, are loaded at the start.
                    if (authInteractor.isUserAuthorized()) KoinJavaComponent.get<AccountManager>(AccountManager::class.java).updateSubscriptionsWithProducts()
                    handleNextScreen()
                }
            }, { exception ->
                viewState.setState(ProcessingState.None)
                // Builds the dialog for a config load error. When getMinAppVersion returns null,
                // takeIf gives null and the retry dialog opens; only a build version below a
                // non-null minimum gets the update dialog.
                val onFinchLoadError: () -> Unit = {
                    BuildConfig.VERSION_NAME
                        .takeIf { configInteractor.getMinAppVersion() != null && it.toVersion() < configInteractor.getMinAppVersion()!! }
                        ?.let {
                            router.openDialog(
                                FeatureScreen.InfoDialogFeatureScreen(
                                    message =  resStringsProvider.getString(R.string.dialog_min_version_check_title),
                                    textPositiveBtn = resStringsProvider.getString(R.string.dialog_min_version_check_btn),
                                    isOutsideTouchable = false
                                ),
                                tag = UPDATE_DIALOG_TAG
                            )
                        } ?: run {
                            router.openDialog(
                                FeatureScreen.InfoDialogFeatureScreen(
                                    message =  resStringsProvider.getString(R.string.err_check_auth_header_text),
                                    textPositiveBtn = resStringsProvider.getString(R.string.retry_btn),
                                    isOutsideTouchable = false
                                ),
                                ERROR_DIALOG_TAG
                            )
                        }
                }
                // onFinchLoadError is handed to the error handler to call, and the returned
                // exception decides whether onException also reports the error.
                val ex = errorHandler.onChannelException(exception, RequestType.CONFIGS_INIT, onFinchLoadError = onFinchLoadError)
                // на сплэше не ретраим ошибку при попытке обновить финч конфигот
                if (ex !is ErrorHandler.InternetConnectionChannelException)
                    errorHandler.onException(exception)
            }).bind()

        credentialHolder.setHost(BuildConfig.LOGIN_BASE_URL_V1.substringAfter("//"))
    }

    fun handleNextScreen() {
        // A link known at launch skips the wait and is resolved at once.
        if (deepLinkParams !is DeepLinkParams.Unknown) {
            obtainScreenParams(deepLinkParams)
        } else {
            // Wait briefly for a deferred deep link, falling back to the root screen on timeout
            CoroutineScope(Dispatchers.Main).launch {
                // withTimeout gives the deferred link 500 ms, and the try inside catches its
                // TimeoutCancellationException so the root screen still opens.
                withTimeout(500) {
                    try {
                        // A link that fails to parse falls back to the root screen; if the flow
                        // ends with no element, firstOrNull gives null and no screen change
                        // happens here.
                        deepLinkHandler.linkFlow().firstOrNull()?.let {
                            deeplinkInteractor.parseDeepLink(it)?.let {
                                obtainScreenParams(it)
                            } ?: run {
                                router.replaceScreen(FeatureScreen.RootFeatureScreen(1))
                            }
                        }
                    } catch (ex: TimeoutCancellationException) {
                        router.replaceScreen(FeatureScreen.RootFeatureScreen(1))
                    }
                    // clear() runs after both the link path and the timeout path.
                    deepLinkHandler.clear()
                }
            }
        }
    }

    /**
     * For example, targets [root screen, film detail] replace the splash with the main screen and
     * then push the film screen on top.
     */
    fun obtainScreenParams(params: DeepLinkParams) {
        // An empty target list leaves the current screen in place; an error falls back to the root
        // screen.
        deeplinkInteractor.obtainScreenParams(params).subscribe(
            // The first target replaces the splash, the others are pushed on top in list order.
            { it.map { target -> toFeatureScreen(target, params) }.forEachIndexed { i, screen -> if (i == 0) router.replaceScreen(screen) else router.navigateTo(screen) } },
            { router.replaceScreen(FeatureScreen.RootFeatureScreen(1)) }
        ).bind()
    }

    /**
     * Any other link that needs sign-in shows a guest the toast and leads to the root screen. A root
     * tab takes the link's [params] along: the main screen opens the tab and then what the link
     * leads to there.
     */
    private fun toFeatureScreen(target: DeepLinkTargetScreens, params: DeepLinkParams): FeatureScreen = when (target) {
        is DeepLinkTargetScreens.RootScreen ->
            // A link that names no tab (a sport event or group, a championship, a renewal) goes to
            // the main screen, whose navigator opens what it leads to.
            FeatureScreen.RootSimpleFeatureScreen((target.screen ?: Screen.Main).path, params)
        is DeepLinkTargetScreens.FilmDetail -> FeatureScreen.FilmDetailFeatureScreen(target.contentId, season = target.season)
        is DeepLinkTargetScreens.VideoDetail ->
            FeatureScreen.VideoDetailFeatureScreen(target.contentId, target.umaVideoId, 0L, null, false, target.season)
        is DeepLinkTargetScreens.TvDetail -> FeatureScreen.TvDetailFeatureScreen(target.channelSlug)
        // The sign-in link and the profile's links (me/..., the web sign-in): the main screen's
        // navigator opens the profile tab, where a new user signs in.
        is DeepLinkTargetScreens.Auth ->
            if (params is DeepLinkParams.Auth || params is DeepLinkParams.Profile) {
                FeatureScreen.RootSimpleFeatureScreen(Screen.Main.path, params)
            } else {
                // Reached for Auth targets whose params are neither Auth nor Profile; the toast is
                // triggered as a side effect while the screen is still being built.
                viewState.showNeedAuthorizedToast()
                // The root screen with argument 1 is the same fallback used on timeout and on
                // errors.
                FeatureScreen.RootFeatureScreen(1)
            }
        // The main screen's navigator opens profile creation above it.
        is DeepLinkTargetScreens.ProfileCreate -> FeatureScreen.RootSimpleFeatureScreen(Screen.Main.path, params)
    }
}
