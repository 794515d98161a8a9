/*
 * Drives playback of one video. On first view attach it loads the current profile, then fetches a
 * header map and hands it to the view with the params and the profile. Profile changes, account
 * changes and retry clicks all lead back to initPlayback. Player errors and connectivity changes
 * pause, hide and restore the player through the view state. They also store the player's position
 * in the shared params, so the next initPlayer call receives it.
 */
package gpm.tnt_premier.featureUmaPlayback.presenters

import androidx.annotation.MainThread

import com.arellomobile.mvp.InjectViewState

import gpm.tnt_premier.common.util.NetInterruptListener
import gpm.tnt_premier.domain.usecase.AuthInteractor
import gpm.tnt_premier.featureBase.error.ErrorHandler
import gpm.tnt_premier.featureBase.presenters.BasePresenter
import gpm.tnt_premier.featureUmaPlayback.R
import gpm.tnt_premier.featureUmaPlayback.handlers.connectivity.ConnectivityStates
import gpm.tnt_premier.featureUmaPlayback.models.UmaPlaybackParams
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.features.feed.businesslayer.managers.FeedManager
import gpm.tnt_premier.features.video.businesslayer.managers.VideoManager
import gpm.tnt_premier.objects.ApiException
import gpm.tnt_premier.objects.ProcessingState
import gpm.tnt_premier.objects.account.Profile
import gpm.tnt_premier.systemdata.resources.ResourceManager

import javax.inject.Inject

import tech.galvatix.player.pub.model.UmaErrorType
import tech.galvatix.player.pub.view.IMobileUmaPlayer

@InjectViewState
class UmaPlaybackPresenter @Inject constructor(
    params: UmaPlaybackParams,
    errorHandler: ErrorHandler,
    resourceManager: ResourceManager,
    authInteractor: AuthInteractor,
    feedManager: FeedManager,
    videoManager: VideoManager,
) : BasePresenter<UmaPlaybackView>() {

    /**
     * Set only by a critical player error, and cleared whenever updateInternetState sees an Active
     * connection.
     */
    var wasInternetInterrupt: Boolean = false

    /**
     * Keeps init from subscribing to account changes more than once, however many times the
     * profile is reloaded.
     */
    private var accountChangeSubscribed: Boolean = false

    /**
     * Field-injected, so it can only be used once injection has run; onFirstViewAttach and
     * getCurrentProfile both depend on it.
     */
    @Inject
    lateinit var accountManager: AccountManager
    /**
     * Null until a profile loads, and kept unchanged when a later load fails.
     */
    var currentProfile: Profile? = null
    val params: UmaPlaybackParams
    val errorHandler: ErrorHandler
    val resourceManager: ResourceManager
    val authInteractor: AuthInteractor
    val feedManager: FeedManager
    val videoManager: VideoManager

    init {
        this.params = params
        this.errorHandler = errorHandler
        this.resourceManager = resourceManager
        this.authInteractor = authInteractor
        this.feedManager = feedManager
        this.videoManager = videoManager
    }

    /**
     * Loads the profile, then calls init. An ApiException with code 1401 runs innerLogoutThenFunc
     * and code 1402 runs updateTokenThenFunc, and each retries this method afterwards. Any other
     * failure still calls init, so playback starts with whatever currentProfile already holds.
     */
    fun getCurrentProfile() {
        accountManager.getCurrentProfile { profile, e ->
            if (profile != null) {
                currentProfile = profile
                init()
            } else if (e is ApiException) {
                when (e.code) {
                    1401 -> authInteractor.innerLogoutThenFunc({ getCurrentProfile() })
                    1402 -> authInteractor.updateTokenThenFunc({ getCurrentProfile() })
                    else -> {
                        init()
                    }
                }
            } else {
                init()
            }
        }
    }

    /**
     * Records the player's current time in params.timeMs before anything else, even for a null or
     * non-critical error, so a later initPlayer gets that position. Only critical errors go
     * further: the player is paused, the listener receives the paused time, the player is hidden
     * and a retryable error is shown.
     */
    fun handlePlayerError(
        errorType: UmaErrorType?,
        umaPlayer: IMobileUmaPlayer,
        netInterruptListener: NetInterruptListener?,
    ) {
        params.timeMs = umaPlayer.getPlayerController().getTime()
        if (errorType == null) return
        if (errorType.isCritical) {
            umaPlayer.getPlayerController().pause()
            val time = umaPlayer.getPlayerController().getTime()
            netInterruptListener?.netInterrupt(time)
            wasInternetInterrupt = true
            viewState.run {
                hidePlayer(true)
                setProcessingState(retryableError(resourceManager.getString(R.string.text_player_critical_error)))
            }
        }
    }

    /**
     * Subscribes once so that an account change reloads playback, then loads once right away. bind ties
     * the subscription to the presenter's lifetime.
     */
    fun init() {
        if (!accountChangeSubscribed) {
            accountChangeSubscribed = true
            authInteractor.accountChangeObservable.subscribe({ initPlayback() }).let { bind(it) }
        }
        initPlayback()
    }

    /**
     * Shows Loading as soon as the request is subscribed. On success it passes the fetched header
     * map, params and currentProfile to initPlayer. On failure errorHandler supplies the message
     * for a retryable error state.
     */
    fun initPlayback() {
        videoManager.getPlayerData()
            .doOnSubscribe({ viewState.setProcessingState(ProcessingState.Loading) })
            .subscribe(
                { viewState.initPlayer(params, it, currentProfile) },
                { t -> errorHandler.handle(t) { viewState.setProcessingState(retryableError(it)) } }
            )
            .let { bind(it) }
    }

    /**
     * Passes false to FeedManager's personal-gallery update flag.
     */
    fun needUpdatePersonalGallery() {
        feedManager.updateNeedUpdatePersonalGallery(false)
    }

    /**
     * Reloads only the playback data; the profile is not fetched again.
     */
    fun onClickRetry() {
        initPlayback()
    }

    /**
     * Loads the profile on first attach and again on each userChangeProfileRelay emission; every
     * successful or non-retried load ends in init, which reloads playback.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        getCurrentProfile()
        accountManager.userChangeProfileRelay.subscribe({ getCurrentProfile() }).let { bind(it) }
    }

    /**
     * Wraps the message in an Error state whose action label is the loading_retry string.
     */
    fun retryableError(message: String): ProcessingState {
        return ProcessingState.Error(
            message,
            ProcessingState.Error.Action(resourceManager.getString(R.string.loading_retry))
        )
    }

    /**
     * Only Active triggers any work; Init and None leave the player and the flags untouched.
     */
    @MainThread
    fun updateInternetState(
        state: ConnectivityStates,
        umaPlayer: IMobileUmaPlayer,
        netInterruptListener: NetInterruptListener?,
    ) {
        when (state) {
            is ConnectivityStates.Active -> {
                // When bit 16384 of the player state is set, playback is rebuilt through
                // initPlayback. Otherwise a player that is not playing has its error state
                // cleared, is shown and resumed. A player that is already playing is left as it
                // is.
                if (umaPlayer.getPlayerController().getState().get(16384)) {
                    netInterruptListener?.netResume()
                    initPlayback()
                } else if (!umaPlayer.getPlayerController().isPlaying()) {
                    netInterruptListener?.netResume()
                    viewState.run {
                        setProcessingState(ProcessingState.None)
                        hidePlayer(false)
                        play(umaPlayer)
                    }
                }
                wasInternetInterrupt = false
            }
            is ConnectivityStates.Init -> {
            }
            is ConnectivityStates.None -> {
            }
        }
    }
}
