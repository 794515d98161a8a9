/*
 * Runs app start-up for the splash screen and turns incoming deep links into router transitions.
 * initApp chains authInteractor.logoutIfNotHaveUmaAuth(), configInteractor.updateFinchConfig(),
 * settingsInteractor.setDefaultSettings and updateOcErrorConfig(). On success it either opens a
 * force-update dialog or calls viewState.appUpToDate(), and then, for an authorized user whose
 * device info changed, it sends a device update. navigate asks LinkMap for a list of targets and
 * routes them in order, with a root-screen fallback when anything throws. Dialog callbacks tell
 * the update dialog and the Google API dialog apart by the two tag constants, and RxJava
 * subscriptions are tied to the presenter with bind().
 */
package gpm.tnt_premier.mvp

import androidx.compose.runtime.internal.StabilityInferred
import com.arellomobile.mvp.InjectViewState
import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.deeplink.presentationlayer.models.DeepLinkParams
import gpm.tnt_premier.deeplink.presentationlayer.models.DeepLinkTargetScreens
import gpm.tnt_premier.domain.entity.andThenDo
import gpm.tnt_premier.domain.entity.process
import gpm.tnt_premier.domain.usecase.AuthInteractor
import gpm.tnt_premier.domain.usecase.ConfigInteractor
import gpm.tnt_premier.domain.usecase.FreemiumInteractor
import gpm.tnt_premier.domain.usecase.SettingsInteractor
import gpm.tnt_premier.domain.usecase.VersionInteractor
import gpm.tnt_premier.featureBase.error.ErrorHandler
import gpm.tnt_premier.featureBase.presenters.BasePresenter
import gpm.tnt_premier.navigation.FeatureScreen
import gpm.tnt_premier.navigation.RouterWrapper
import gpm.tnt_premier.objects.AppConfig.AppConfig
import gpm.tnt_premier.objects.ProcessingState
import gpm.tnt_premier.objects.exceptions.NeedAuthorizationException
import gpm.tnt_premier.objects.tab.TabArgs
import one.premier.systemdata.DeviceData
import gpm.tnt_premier.systemdata.playServices.PlayServicesAvailability
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import one.premier.handheld.presentationlayer.LinkMap

/**
 * Collaborators are public vals because the SplashPresenterConsumer classes in this package read
 * them directly, for example router, versionInteractor and deviceData in SplashPresenterConsumer1
 * case 0.
 */
@InjectViewState
@StabilityInferred(parameters = 0)
@Deprecated(message = "move on mvvm")
class SplashPresenter @Inject constructor(
    val router: RouterWrapper,
    val configInteractor: ConfigInteractor,
    val authInteractor: AuthInteractor,
    val settingsInteractor: SettingsInteractor,
    val errorHandler: ErrorHandler,
    val versionInteractor: VersionInteractor,
    val deviceData: DeviceData,
    val playServicesAvailability: PlayServicesAvailability,
    val freemiumInteractor: FreemiumInteractor,
    val credentialHolder: CredentialHolder
) : BasePresenter<SplashView>() {

    /**
     * Can run more than once: from onFirstViewAttach, from an error retry through onErrorAction,
     * and from onGoogleApiInstall. Each call starts and binds a new chain.
     */
    fun initApp() {
        authInteractor.logoutIfNotHaveUmaAuth()
            .andThen(configInteractor.updateFinchConfig())
            .process {
                settingsInteractor.setDefaultSettings(it)
            }
            .andThenDo {
                // onErrorComplete turns a failed error-config update into completion, so that step
                // alone cannot put the splash into an error state.
                configInteractor.updateOcErrorConfig().onErrorComplete()
            }
            .doOnSubscribe { viewState.setState(ProcessingState.None) }
            .subscribe({
                // Runs on every successful start, before the version check.
                freemiumInteractor.syncUmaFreemiumSubscriptionStatus()
                // A missing forceUpdate block or a null minVersionMobile falls through to the run
                // branch, so the app is treated as up to date.
                it.forceUpdate?.minVersionMobile?.let { minVersionMobile ->
                    if (versionInteractor.isNeedUpdate(deviceData.getAppVersion(), minVersionMobile)) {
                        // The UPDATE_DIALOG_TAG routes the positive button to the market and the
                        // negative button to router.exit(). Missing texts become empty strings.
                        router.openDialog(
                            FeatureScreen.InfoDialogFeatureScreen(
                                title = it.forceUpdate?.updateTitle ?: "",
                                text = it.forceUpdate?.updateDescription ?: "",
                                positiveButtonText = it.forceUpdate?.positiveButtonText ?: "",
                                negativeButtonText = it.forceUpdate?.negativeButtonText ?: "",
                                needIcon = false,
                            ),
                            UPDATE_DIALOG_TAG,
                        )
                    } else {
                        viewState.appUpToDate()
                    }
                } ?: run {
                    viewState.appUpToDate()
                }
                // Both conditions must hold. The request runs on the io scheduler, a failure is
                // only printed, and a success calls deviceInfoUpdate().
                if (deviceData.isDeviceInfoChanged() && authInteractor.isUserAuthorized()) {
                    authInteractor
                        .deviceUpdate(
                            deviceData.getDeviceId(),
                            deviceData.getOsVersion(),
                            deviceData.getDeviceModel(),
                            deviceData.getDeviceNameBT(),
                            deviceData.getAppVersion(),
                            ""
                        )
                        .observeOn(Schedulers.io())
                        .subscribeOn(Schedulers.io())
                        .subscribe({ deviceData.deviceInfoUpdate() }, { it.printStackTrace() })
                        .bind()
                }
            }, {
                // A failure at any step of the chain becomes an error ProcessingState. The view's
                // retry then reaches initApp again through onErrorAction.
                viewState.setState(errorHandler.mapInitError(it))
            })
            .bind()
        credentialHolder.setHost("https://streaming.example".substringAfter("//"))
    }

    /**
     * Each target LinkMap returns is handled in list order. RootScreen and SimpleScreen replace
     * the current screen, and the others push onto the stack, so [RootScreen, FilmDetail] leaves
     * the film detail on top of the root.
     */
    fun navigate(params: DeepLinkParams) {
        val authorized = authInteractor.isUserAuthorized()
        val appConfig = configInteractor.getAppConfig()

        try {
            val deepLinkParams =
                LinkMap().obtainScreenParams(authorized, appConfig, params)

            deepLinkParams.forEach {
                when (it) {
                    is DeepLinkTargetScreens.RootScreen -> {
                        // A safe cast: args that are not TabArgs reach the root screen as a null
                        // tabArgs.
                        val params = FeatureScreen.RootFeatureScreen(
                            selectedTabId = it.selectedTabId,
                            tabArgs = it.args as? TabArgs
                        )
                        router.replaceScreen(params)
                    }

                    is DeepLinkTargetScreens.InnerGallery -> {
                        val params = FeatureScreen.GalleryInnerFeatureScreen(
                            feedId = it.feedId
                        )
                        router.navigateTo(params)
                    }

                    is DeepLinkTargetScreens.FilmDetail -> {
                        val params = FeatureScreen.FilmDetailFeatureScreen(
                            contentId = it.contentId,
                            season = it.season,
                        )
                        router.navigateTo(params)
                    }

                    is DeepLinkTargetScreens.TvDetail -> {
                        val params = FeatureScreen.TvDetailFeatureScreen(
                            channelId = it.channelId,
                        )
                        router.navigateTo(params)
                    }

                    is DeepLinkTargetScreens.SimpleScreen -> {
                        val params = FeatureScreen.RootSimpleFeatureScreen(
                            screenId = it.screenId,
                            extra = it.args
                        )
                        router.replaceScreen(params)
                    }

                    is DeepLinkTargetScreens.CollectionDetail -> {
                        val params = FeatureScreen.WatchAllFeatureScreen(
                            slug = it.slug
                        )
                        router.navigateTo(params)
                    }

                    is DeepLinkTargetScreens.VideoDetail ->{
                        val params = FeatureScreen.VideoDetailFeatureScreen(
                            it.contentId,
                            it.umaVideoId,
                            0L,
                            null,
                            false,
                            it.season
                        )
                        router.navigateTo(params)
                    }
                }
            }
        } catch (t: Throwable) {
            // Any throwable from LinkMap or routing ends here. After the toast or the error
            // handler, the root screen with tab id 1 replaces whatever was already opened.
            when (t) {
                is NeedAuthorizationException? -> viewState.showNeedAuthorizedToast()
                else -> errorHandler.handle(t)
            }
            router.replaceScreen(FeatureScreen.RootFeatureScreen(1))
        }
    }

    override fun onFirstViewAttach() {
        initApp()
    }

    /**
     * The tag and data are ignored, so the negative button of any dialog, the update dialog
     * included, closes the screen.
     */
    fun onClickNegativeDialogBtn(tag: String, transitData: Any?) {
        router.exit()
    }

    fun onClickPositiveDialogBtn(tag: String, transitData: Any?) {
        when (tag) {
            UPDATE_DIALOG_TAG -> router.navigateToMarket()
            GOOGLE_API_DIALOG_TAG -> {
                router.closeDialog(GOOGLE_API_DIALOG_TAG)
                // transitData must be an Int here, otherwise the cast throws. The resolution
                // screen is opened with request code 1.
                val resultCode = transitData as Int
                router.navigateToForResult(FeatureScreen.GoogleApiErrorResolutionFeatureScreen(resultCode), 1)
            }
        }
    }

    /**
     * The lambda passed to the error handler re-runs the whole start-up chain.
     */
    fun onErrorAction(action: ProcessingState.Error.Action) = errorHandler.onErrorAction(action) { initApp() }

    /**
     * Re-checks Play Services. If they are available, start-up runs again; if not, the dialog is
     * opened with the reported code under GOOGLE_API_DIALOG_TAG.
     */
    fun onGoogleApiInstall() {
        playServicesAvailability.isGoogleApiAvailable(
            actionOnAvailable = { initApp() },
            actionOnUnavailable = {
                router.openDialog(
                    FeatureScreen.InfoDialogFeatureScreen(
                        title = it.errorTitle,
                        text = it.errorMessage,
                        positiveButtonText = it.errorButtonMessage,
                        needIcon = false,
                        code = it.code
                    ),
                    GOOGLE_API_DIALOG_TAG,
                    true
                )
            },
        )
    }

    /**
     * Dialog tags compared in onClickPositiveDialogBtn. SplashPresenterConsumer1 also uses
     * UPDATE_DIALOG_TAG.
     */
    companion object {
        const val UPDATE_DIALOG_TAG = "update dialog tag"
        const val GOOGLE_API_DIALOG_TAG = "google api dialog"
    }
}
