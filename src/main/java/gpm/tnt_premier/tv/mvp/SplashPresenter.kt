/*
 * Drives the splash screen: when the view attaches, it runs the app startup in a coroutine and
 * then reports success to the view, or shows an error or a forced-update dialog. The startup steps
 * run in a fixed order, and each callback step waits for the one before it. A version check
 * against the loaded config can stop the run by throwing a private exception, which the error
 * handler turns into an info dialog. processParams handles deeplinks on its own, turning them into
 * routes that open the main screen, a link or the player.
 */
package gpm.tnt_premier.tv.mvp

import startup.AppInitializer
import profile.ProfileLoader
import preload.PreloadItemsInteractor
import preload.PreloadEntriesInteractor
import appconfig.AgeRating
import account.AccountManager
import splash.NavigationRouter
import device.DeviceData
import access.AppStateHolder
import presenter.BasePresenter
import deeplink.DeeplinkParams
import navigation.Route
import routing.RouteResolver
import errors.ConnectionException
import di.DataSourceProvider
import gpm.tnt_premier.domain.entity.routData.InfoDialogData
import gpm.tnt_premier.domain.usecase.AuthInteractor
import gpm.tnt_premier.domainRefactoring.entity.CoroutineRunner
import gpm.tnt_premier.domainRefactoring.interactors.version.IsValidVersionInteractor
import gpm.tnt_premier.domainRefactoring.mediators.auth.LogoutMediator
import one.premier.presentationlayer.activities.MainActivity
import android.os.Build
import java.io.Serializable
import javax.inject.Inject
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.CoroutineScope

class SplashPresenter @Inject constructor(
    view: NavigationRouter,
    private val accountManager: AccountManager,
    private val isValidVersionInteractor: IsValidVersionInteractor,
    private val deviceData: DeviceData,
    private val logoutMediator: LogoutMediator,
    private val authInteractor: AuthInteractor,
    private val contentAccessManager: AppStateHolder,
) : BasePresenter<NavigationRouter>(view) {

    /**
     * Each dependency is fetched from DataSourceProvider on first use, not when the presenter is
     * built; the getters below read through these lazies.
     */
    private val lazyAppInitializer = lazy { DataSourceProvider.provide(null, AppInitializer::class.java) }
    private val lazyProfileLoader = lazy { DataSourceProvider.provide(null, ProfileLoader::class.java) }
    private val lazyItemsInteractor = lazy { DataSourceProvider.provide(null, PreloadItemsInteractor::class.java) }
    private val lazyEntriesInteractor = lazy { DataSourceProvider.provide(null, PreloadEntriesInteractor::class.java) }

    private val appInitializer: AppInitializer
        get() = lazyAppInitializer.value

    private val profileLoader: ProfileLoader
        get() = lazyProfileLoader.value

    private val itemsInteractor: PreloadItemsInteractor
        get() = lazyItemsInteractor.value

    private val entriesInteractor: PreloadEntriesInteractor
        get() = lazyEntriesInteractor.value

    companion object {

        /**
         * Thrown by checkVersion inside the startup coroutine and caught by the error handler of
         * initApp, carrying the config that the update dialog is built from.
         */
        private data class HandledConfigException(val config: AgeRating.Details) : Exception() {
            override fun toString() = "ErrorHandled(config=$config)"
        }
    }

    data class ForceUpdateTransit(private val marketId: String) : Serializable

    /**
     * Called again on each attach or retry, so every run repeats the logout and all loads; the two
     * preload flows are launched in the current coroutine's context with errors swallowed by
     * catch, so onInitialized is reached without waiting for them.
     */
    private fun initApp() {
        // The access refresh runs only for logged-in accounts, is not awaited and ignores its
        // result.
        if (accountManager.isLoggedIn()) {
            contentAccessManager.refresh { _, _ -> }
        }
        CoroutineRunner.launch(scope = presenterScope(), block = {
            view?.showLoading()
            logoutMediator.logout()
            appInitializer.initialize()
            accountManager.loadConfig().let {
                // A config that is not an AgeRating, or one without details, skips the version
                // check.
                if (it !is AgeRating) {
                    return@let
                }
                it.details()?.let { config ->
                    checkVersion(config)
                }
            }
            suspendCoroutine<Unit?> { CC ->
                accountManager.updateConfig(false) { _, _ ->
                    CC.resume(null)
                }
            }
            suspendCoroutine<Unit?> { CC ->
                accountManager.updateProfile { _, _ ->
                    CC.resume(null)
                }
            }
            if (accountManager.isProfileSelected()) {
                // Each callback call is wrapped in suspendCoroutine, so the next step starts only
                // after the callback fires; the callback's arguments are ignored, so startup goes
                // on whatever they hold.
                suspendCoroutine<Unit?> { CC ->
                    profileLoader.load { _, _ ->
                        CC.resume(null)
                    }
                }
            }
            itemsInteractor.load(PreloadItemsInteractor.Params(false))
                .catch { }
                .launchIn(CoroutineScope(coroutineContext))
            entriesInteractor.load(PreloadEntriesInteractor.Params(refresh = false))
                .catch { }
                .launchIn(CoroutineScope(coroutineContext))
            view?.onInitialized()
        }, error = { error: Exception ->
            view?.hideLoading()
            when (error) {
                is HandledConfigException -> {
                    // Loading is hidden first; only HandledConfigException builds this dialog from
                    // the config's texts and market id, with an empty left URL when the id is
                    // null, and any other exception goes to showError.
                    error.config.let { config ->
                        InfoDialogData(
                            title = config.title(),
                            subtitle = config.subtitle(),
                            leftBtn = config.leftButton(),
                            rightBtn = config.rightButton(),
                            transit = ForceUpdateTransit(config.marketId().toString()),
                            leftUrl = config.marketId().orEmpty()
                        )
                    }.let {
                        view?.showInfoDialog(it)
                    }
                }
                else -> view?.showError(error)
            }
        })
    }

    override fun onViewAttached() {
        // init app
        initApp()
    }

    fun retryInitApp() {
        initApp()
    }

    // Throws HandledConfigException when an update is required
    private fun checkVersion(config: AgeRating.Details) {
        val currentVersion = deviceData.appVersion().toString()
        val latestVersion = "2.80.0"
        val minimalVersion = config.minVersion().toString()
        val criticalVersion = config.criticalVersion() ?: currentVersion
        // Throws only when the interactor accepts the fixed latestVersion against minimalVersion
        // and rejects currentVersion against criticalVersion; with no critical version, current is
        // compared with itself.
        if (isValidVersionInteractor(latestVersion, minimalVersion)) {
            if (!isValidVersionInteractor(currentVersion, criticalVersion)) {
                throw HandledConfigException(config)
            }
        }
    }

    /**
     * The resolver may return several routes, and each one is acted on in order, so one deeplink
     * can trigger several navigations.
     */
    fun processParams(params: DeeplinkParams) {
        val isAuthorized = authInteractor.isAuthorized()
        try {
            val route = RouteResolver().let {
                it.resolve(isAuthorized, params)
            }
            route.forEach { item ->
                when (item) {
                    is Route.Deeplink -> {
                        view?.openMain(
                            MainActivity.Navigation(
                                tab = 1,
                                tag = item.tag(),
                                route = item.route(),
                                bundle = item.bundle()
                            )
                        )
                    }

                    is Route.Empty,
                    is Route.Home -> {
                        // Empty and Home both open main with no tag, route or bundle.
                        view?.openMain(
                            MainActivity.Navigation(
                                tab = 1
                            )
                        )
                    }

                    is Route.Link -> {
                        view?.openLink(
                            item.url(),
                            item.title()
                        )
                    }

                    is Route.Player -> {
                        view?.openPlayer(
                            item.contentId(),
                            item.seasonId(),
                            item.episodeId()
                        )
                    }
                }
            }
        } catch (t: Throwable) {
            // Any failure while resolving or navigating ends by opening main; a
            // ConnectionException also shows the connection error first.
            when (t) {
                is ConnectionException -> view?.showConnectionError()
            }
            view?.openMain(
                MainActivity.Navigation(
                    tab = 1,
                )
            )
        }
    }
}
