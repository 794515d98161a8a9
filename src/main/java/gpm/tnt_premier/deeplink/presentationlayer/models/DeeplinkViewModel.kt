/*
 * Turns incoming deep links into navigation events for the host screen. resolveDeepLink parses a
 * raw link string through a parser from the injected factory, falling back to
 * DeepLinkParams.Unknown on blank input, no parser, a null result or any thrown error.
 * findDeeplinkParams passes the params to a callback, and navigate maps them through
 * mapScreenParams into one DeepLinkOpenEvent. That event is sent on a conflated channel read
 * through navigation(), while the StateFlow from events() tells the host to close. navigate only
 * emits when deepLinkManager reports no splash launched.
 */
package gpm.tnt_premier.deeplink.presentationlayer.models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import gpm.tnt_premier.deeplink.businesslayer.DeepLinkManager
import gpm.tnt_premier.deeplink.businesslayer.DeepLinkParser
import gpm.tnt_premier.deeplink.presentationlayer.MapScreenParams
import gpm.tnt_premier.objects.deeplinks.DeepLinkParams
import gpm.tnt_premier.objects.tab.ScreenNavArgs

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

import one.premier.features.pages.Screen
import one.premier.logger.Logger

import valvovia.DeferredLinkResolver

import org.koin.java.KoinJavaComponent

class DeeplinkViewModel : ViewModel() {

    /**
     * Kept as state rather than a one-shot event, so once CloseScreen is set, later collectors of
     * events() also see it; nothing here resets it to Empty.
     */
    sealed class NavigationEvent {
        data object Empty : NavigationEvent()

        data object CloseScreen : NavigationEvent()
    }

    /**
     * Each variant carries just the ids or params the receiving screen needs; Empty is still sent
     * when no usable target exists.
     */
    sealed class DeepLinkOpenEvent {
        data object Empty : DeepLinkOpenEvent()

        data class Channel(
            val channelSlug: String,
            val params: DeepLinkParams
        ) : DeepLinkOpenEvent()

        data class Tab(
            val screen: Screen?,
            val navArgs: ScreenNavArgs?,
            val deepLinkParams: DeepLinkParams? = null
        ) : DeepLinkOpenEvent()

        data class ContentCard(
            val filmId: String,
            val season: String?
        ) : DeepLinkOpenEvent()

        data class Player(
            val filmId: String,
            val videoId: String,
            val season: String?
        ) : DeepLinkOpenEvent()

        data class Auth(
            val params: DeepLinkParams.Auth
        ) : DeepLinkOpenEvent()

        data class ProfileCreate(
            val params: DeepLinkParams
        ) : DeepLinkOpenEvent()

        data class Splash(
            val params: DeepLinkParams
        ) : DeepLinkOpenEvent()
    }

    companion object {
        @Deprecated("Use log")
        const val TAG = "DeeplinkViewModel"

        internal val log = Logger.createLogger(TAG)
    }

    /**
     * All three dependencies come lazily from the global Koin container on first access, so their
     * bindings must be registered before resolveDeepLink or navigate runs.
     */
    private val parserFactory by KoinJavaComponent.getKoin().inject<DeepLinkParser.Factory>()

    private val deepLinkManager by KoinJavaComponent.getKoin().inject<DeepLinkManager>()
    private val mapScreenParams by KoinJavaComponent.getKoin().inject<MapScreenParams>()

    private val state = MutableStateFlow<NavigationEvent>(NavigationEvent.Empty)
    fun events(): StateFlow<NavigationEvent> = state.asStateFlow()

    /**
     * CONFLATED keeps only the newest undelivered event: two links sent before anyone collects
     * leave only the second, and trySend never suspends or fails for lack of room.
     */
    private val channel = Channel<DeepLinkOpenEvent>(Channel.CONFLATED)

    fun findDeeplinkParams(
        localDeeplink: DeepLinkParams?,
        callback: (DeepLinkParams) -> Unit,
    ) {
        val params = localDeeplink ?: DeepLinkParams.Unknown
        // For Unknown the deferred deep link (DeferredLinks) is resolved and reaches the callback
        // later, from a coroutine in viewModelScope; known params reach it at once on the calling
        // thread.
        if (params == DeepLinkParams.Unknown) {
            viewModelScope.launch {
                DeferredLinkResolver(this@DeeplinkViewModel, callback).resolve()
            }
        } else {
            callback(params)
        }
    }

    fun launchDeeplink() {
        deepLinkManager.isAppLaunchedByDeepLink = true
    }

    fun navigate(
        isTv: Boolean,
        params: DeepLinkParams
    ) {
        log.message(
            "navigate() -> params[${params}], isSplash = ${deepLinkManager.isSplashLaunched}"
        )

        // Called on the caller's thread before the coroutine starts, so the auth requirement is
        // recorded even when the splash handles the navigation.
        deepLinkManager.checkIfAuthRequiredByDeepLink(params)

        viewModelScope.launch {
            // With the splash screen shown, the splash takes over the navigation
            if (!deepLinkManager.isSplashLaunched) {
                navigationWithoutSplash(isTv, params)
            }
        }
    }

    /**
     * receiveAsFlow hands each event to exactly one collector; several collectors would split the
     * events between them rather than each seeing all.
     */
    fun navigation(): Flow<DeepLinkOpenEvent> = channel.receiveAsFlow()

    fun resolveDeepLink(
        deeplink: String?,
        applicationId: String? = null
    ): DeepLinkParams {
        if (deeplink.isNullOrBlank()) {
            return DeepLinkParams.Unknown
        }
        // Catching Throwable means any failure in creating the parser or parsing yields Unknown
        // instead of propagating to the caller.
        return try {
            val parser = parserFactory.create(deeplink)
            ((parser?.parse(deeplink, applicationId)) ?: DeepLinkParams.Unknown).also {
                log.message("Parse link[$deeplink] -> params[$it]")
            }
        } catch (ex: Throwable) {
            log.error(ex)
            DeepLinkParams.Unknown
        }
    }

    private fun navigationWithoutSplash(
        isTv: Boolean,
        params: DeepLinkParams
    ) {
        // The when is an expression and so must cover every DeepLinkTargetScreens result; an Auth
        // target with non-Auth params degrades to Empty.
        val event = when (val screens = mapScreenParams.invoke(isTv, params)) {
            DeepLinkTargetScreens.Auth -> {
                if (params is DeepLinkParams.Auth) {
                    DeepLinkOpenEvent.Auth(params)
                } else {
                    DeepLinkOpenEvent.Empty
                }
            }
            is DeepLinkTargetScreens.RootScreen -> DeepLinkOpenEvent.Tab(
                screens.screen,
                screens.navArgs,
                screens.deepLinkParams
            )
            is DeepLinkTargetScreens.TvDetail -> DeepLinkOpenEvent.Channel(screens.channelSlug, params)
            is DeepLinkTargetScreens.ProfileCreate -> DeepLinkOpenEvent.ProfileCreate(params)
            is DeepLinkTargetScreens.FilmDetail -> DeepLinkOpenEvent.ContentCard(
                screens.contentId,
                screens.season
            )
            is DeepLinkTargetScreens.VideoDetail -> DeepLinkOpenEvent.Player(
                screens.contentId,
                screens.umaVideoId,
                screens.season
            )
        }
        // Example: a FilmDetail target with contentId "42" and season null sends ContentCard("42",
        // null) and then sets CloseScreen.
        channel.trySend(event)
        // Only an Auth event leaves the screen open; every other event, Empty included, closes it.
        if (event !is DeepLinkOpenEvent.Auth) {
            state.value = NavigationEvent.CloseScreen
        }
    }

}
