/*
 * Embeds a UMA player fragment in a host fragment's layout for video-on-demand playback, and turns
 * its numeric player callbacks into InnerPlaybackEvent values exposed as LiveData. loadVideo must
 * run first. It builds the UmaPlayerFragment in the player holder view, or rebuilds it when the
 * profile changes, adjusts its controls, then loads the entity's video. The inner PlaybackListener
 * drives the watch timer, pausing, holder visibility and event posting, and it calls back into the
 * host fragment. Connectivity changes, restart, pause and the ad methods all act through the
 * current controller, which is null until a player exists.
 */
package gpm.tnt_premier.handheld.presentationlayer.handlers

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import gpm.tnt_premier.R
import gpm.tnt_premier.feature.analytics.events.player.PlayerSuccessPlayEvent
import gpm.tnt_premier.features.video.businesslayer.objects.player.InnerPlaybackEvent
import gpm.tnt_premier.features.video.events.UmaPlayerErrorChaseEvent
import gpm.tnt_premier.objects.PlayerEntity
import gpm.tnt_premier.objects.account.Profile
import gpm.tnt_premier.objects.exceptions.ServiceUnavailableException
import gpm.tnt_premier.objects.getFullContentType
import gpm.tnt_premier.uikit.getOnClickListener
import gpm.tnt_premier.uikit.presentationlayer.widgets.ProcessingLargeView
import one.premier.base.player.uma.presentationlayer.MobileUmaConfigFactory
import one.premier.base.player.uma.utils.UmaPlayerErrorLogger
import one.premier.features.connectivity.businesslayer.ConnectivityStates
import one.premier.features.handheld.domain.entity.safe
import one.premier.logger.DummyLog
import one.premier.logger.Logger
import tech.galvatix.player.pub.component.PlayerEventListener
import tech.galvatix.player.pub.config.UmaConfig
import tech.galvatix.player.pub.model.AppDeviceDataStatistic
import tech.galvatix.player.pub.model.UmaErrorType
import tech.galvatix.player.pub.model.UmaLockErrorType
import tech.galvatix.player.pub.provider.model.UmaInputContent
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.view.AdvertPlayerController
import tech.galvatix.player.pub.view.PlayerController
import tech.galvatix.player.pub.view.UmaPlayerFragment

/**
 * layout must contain the R.id.player holder view. fragment supplies the child fragment manager
 * and context, and its IListener or IPipHandler.IListener callbacks are reached by casting it.
 */
@StabilityInferred(parameters = 0)
class PlayerHandler(
    val layout: ViewGroup,
    val fragment: Fragment,
    val processingView: ProcessingLargeView,
) : AbstractVideoHandler("vod"), IPipHandler {

    companion object {
        private val logger: DummyLog = Logger.createLogger("PlayerHandler")
        /**
         * Fallback sent in the device statistics when the entity's advertising id is missing or
         * blank.
         */
        const val NO_ADVERTISING_ID = ""
        const val ADVERTISE_ID_PROVIDER_HUAWEI_OR_GOOGLE = 3
    }

    /**
     * Optional host callbacks. Each call site uses a safe cast, so a host that does not implement
     * this interface gets no callbacks.
     */
    interface IListener {
        fun onPlaybackReady()
        fun onStopWatch()
    }

    /**
     * loadVideo registers one new instance with each player fragment it creates. The player
     * delivers only the codes in playerEvents, and each handled code has its own branch.
     */
    inner class PlaybackListener : PlayerEventListener {
        // UMA player event codes handled in onEvent
        override val playerEvents = intArrayOf(13, 21, 10, 12, 11, 18, 32, 19, 47, 46, 3)

        override fun onEvent(event: Int, data: EventBundle?) {
            when (event) {
                // Switches the player to fullscreen, starts playback, notifies observers and the
                // host, and then rebinds the PiP button click handler inside the player's view.
                10 -> {
                    umaPlayer?.setFullscreen(true)
                    controller?.play()
                    _playerEvent.postValue(InnerPlaybackEvent.PlaybackReady)
                    (fragment as? IListener)?.onPlaybackReady()
                    setupPipButton()
                }
                11 -> {
                    // Once code 18 has requested the next item, a play callback is answered with a
                    // pause instead of starting the watch timer. This lasts until loadVideo clears
                    // the flag.
                    if (!nextRequested) {
                        startWatchTimer()
                        _playerEvent.postValue(InnerPlaybackEvent.Play)
                    } else {
                        pause()
                    }
                }
                12 -> {
                    stopWatchTimer()
                    _playerEvent.postValue(InnerPlaybackEvent.Pause)
                }
                13 -> {
                    stopWatchTimer()
                    _playerEvent.postValue(InnerPlaybackEvent.PlaybackFinished)
                }
                21 -> {
                    // The error is logged even when the bundle is null. Everything after this line
                    // needs the bundle.
                    UmaPlayerErrorLogger.handleException(data)
                    if (data == null) return
                    val error = data.get(3)
                    sendErrorEvent(error)
                    pause()
                    // The holder stays visible only for lock errors. Any other error hides the
                    // player.
                    setPlayerVisibility(error is UmaLockErrorType)
                    // Stores the playback position so that restart resumes from the point of
                    // failure. Without a controller, the stored position is 0.
                    currentEntity?.position = controller?.time ?: 0L
                    val errorException = error as? UmaErrorType
                    // HTTP 503 from the player is reported as an unavailable service
                    if (errorException != null && errorException.code == 503) {
                        _playerEvent.postValue(InnerPlaybackEvent.Error(ServiceUnavailableException(errorException.message.orEmpty())))
                    } else {
                        // Every other error is posted unchanged, including a null value read from
                        // the bundle.
                        _playerEvent.postValue(InnerPlaybackEvent.Error(error))
                    }
                }
                32 -> {
                    advertPlayerController?.pause()
                    _playerEvent.postValue(InnerPlaybackEvent.DisableAd)
                }
                19 -> {
                    // A missing or non-Boolean value counts as false. If both flags are true, Prev
                    // is posted and Next is not.
                    val isPrevious: Boolean = data?.get(4) as? Boolean ?: false
                    val isNext: Boolean = data?.get(5) as? Boolean ?: false
                    if (isPrevious) {
                        _playerEvent.postValue(InnerPlaybackEvent.Prev)
                    } else if (isNext) {
                        _playerEvent.postValue(InnerPlaybackEvent.Next)
                    }
                }
                18 -> {
                    // This flag is read by the code 11 branch, so playback of the current item is
                    // held paused while the next one is requested.
                    nextRequested = true
                    _playerEvent.postValue(InnerPlaybackEvent.Next)
                }

                47 -> {
                    _playerEvent.postValue(InnerPlaybackEvent.ClosePlayer)
                }

                46 -> {
                    // If the bundle has no String under key 10, the event is dropped.
                    val contentId = data?.get(10) as? String
                    if (contentId != null) {
                        _playerEvent.postValue(InnerPlaybackEvent.Episode(contentId))
                    }
                }

                3 -> {
                    _playerEvent.postValue(InnerPlaybackEvent.PlaybackPreparing)
                }

                else -> Unit
            }
        }
    }

    /**
     * The player fragment currently in the holder. loadVideo replaces it when it is null or when
     * the profile differs.
     */
    private var umaPlayer: UmaPlayerFragment? = null

    /**
     * The last entity passed to loadVideo. restart reuses it, and the error branch updates its
     * position.
     */
    private var currentEntity: PlayerEntity? = null
    val playerEvent: LiveData<InnerPlaybackEvent> get() = _playerEvent
    /**
     * Read from umaPlayer on every access, so it points at the newest player and is null before
     * the first loadVideo.
     */
    private val controller: PlayerController?
        get() = umaPlayer?.playerController
    private val advertPlayerController: AdvertPlayerController?
        get() = umaPlayer?.advertPlayerController

    fun loadVideo(playerEntity: PlayerEntity) {
        // Captured before currentEntity is overwritten, so the success-play event is sent only
        // when the video id changes. For example, restart reloads the same filmVideoId and sends
        // no event.
        val previousContentId = currentEntity?.filmVideoId
        currentEntity = playerEntity
        // When the same profile is passed again, the existing player is reused and only the new
        // content is loaded below.
        if (umaPlayer == null || profile != playerEntity.profile) {
            profile = playerEntity.profile
            val config = configFactory.create(playerEntity.profile) { configureBuilder(this) }
            val listeners = listOf<PlayerEventListener>(PlaybackListener())
            val playerFragment = UmaPlayerFragment.newInstance(config, listeners)
            // Any fragment already in the holder is removed first. commitNow runs both
            // transactions immediately, so the view lookups below see the new fragment's view if
            // it has been created. Otherwise view is null and those adjustments are skipped.
            fragment.childFragmentManager.findFragmentById(playerHolder.id)?.let { existing ->
                fragment.childFragmentManager.beginTransaction().remove(existing).commitNow()
            }
            fragment.childFragmentManager.beginTransaction().replace(
                playerHolder.id,
                playerFragment
            ).commitNow()
            playerFragment.view?.findViewById<View>(R.id.uma_fullscreen_image)?.visibility =
                View.GONE
            val controlsView =
                playerFragment.view?.findViewById<ConstraintLayout>(R.id.uma_controls_layout)
            // Pins the mute image's end to the controls layout's end with zero margin, in place of
            // its previous end constraint.
            controlsView?.let {
                val constraintSet = ConstraintSet()
                constraintSet.clone(controlsView)
                constraintSet.connect(
                    R.id.uma_mute_image,
                    ConstraintSet.END,
                    controlsView.id,
                    ConstraintSet.END,
                    0
                )
                constraintSet.applyTo(it)
            }
            // Assigned only after setup. From here on, controller resolves to the new player.
            umaPlayer = playerFragment
        }
        // The previous and next buttons are enabled only for the neighbors that exist.
        if (playerEntity.switchButtonsEnabled) {
            controller?.enablePrevNextButtonsOnPrepare(
                playerEntity.neighbors?.previous != null,
                playerEntity.neighbors?.next != null
            )
        }
        val appDeviceInfo = AppDeviceDataStatistic(
            "gpm.tnt_premier",
            "2.97.0",
            ADVERTISE_ID_PROVIDER_HUAWEI_OR_GOOGLE,
            playerEntity.advertisingId?.value?.takeIf { it.isNotBlank() }
                ?: NO_ADVERTISING_ID
        )
        controller?.setAppDeviceInfoForStat(appDeviceInfo)
        // Cleared before loading, so play callbacks for the new content start the watch timer
        // again.
        nextRequested = false
        controller?.let { playerController ->
            playerController.load(
                UmaInputContent(playerEntity.filmVideoId),
                playerEntity.position
            )
            playerController.setMuted(false)
            val filmId = playerEntity.filmId
            // Requires a filmId and a video id that differs from the one loaded before this call.
            if (filmId != null && previousContentId != playerEntity.filmVideoId) {
                PlayerSuccessPlayEvent(
                    filmId,
                    playerEntity.filmVideoId,
                    getFullContentType(playerEntity.filmType, playerEntity.relationType),
                    playerEntity.isAutoplay
                ).send()
            }
        }
    }

    /**
     * Runs controller release inside safe. umaPlayer, profile and currentEntity keep their values.
     */
    fun destroy() = safe {
        controller?.release()
    }

    fun isVideoPlaying(): Boolean = controller?.isPlaying == true
    /**
     * False when there is no controller or the state entry under 16384 is not true.
     * updateInternetState uses this to choose between restart and resume.
     */
    fun isInErrorState(): Boolean = controller?.state?.get(16384) == true
    fun pause() {
        controller?.pause()
    }

    fun setPlayerVisibility(isVisible: Boolean) {
        playerHolder.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Shows the processing view, seeks to the stored position, and then reloads the same entity,
     * which passes that position to load again. Nothing happens before any video has been loaded.
     */
    fun restart() {
        currentEntity?.let { item ->
            processingView.pending()
            controller?.seek(item.position)
            loadVideo(item)
        }
    }

    /**
     * Returns 0 when no player exists.
     */
    fun getCurrentPosition(): Long = controller?.time ?: 0L

    /**
     * These return null without calling anything when no player exists.
     */
    fun playAd() = umaPlayer?.getAdvertPlayerController()?.play()
    fun disableAdAll() = umaPlayer?.getAdvertPlayerController()?.disableAll()
    fun skipAdAll() = umaPlayer?.getAdvertPlayerController()?.skipAll()

    /**
     * Only Active reacts. A player in error is restarted, and a non-playing player is resumed.
     * None, Init, other states and null are ignored, as is the case where no controller exists.
     */
    fun updateInternetState(state: ConnectivityStates?) {
        when (state) {
            is ConnectivityStates.None -> Unit
            is ConnectivityStates.Init -> Unit
            is ConnectivityStates.Active -> {
                val currentController = controller
                if (currentController != null) {
                    if (isInErrorState()) {
                        restart()
                    } else if (!currentController.isPlaying) {
                        controller?.play()
                    }
                }
            }
            else -> Unit
        }
    }

    /**
     * Looked up once, on first use. Both loadVideo and setPlayerVisibility depend on it.
     */
    private val playerHolder: ViewGroup by lazy {
        layout.findViewById(R.id.player)
    }

    override fun isPipAvailable(context: Context) = super.isPipAvailable(context)
    override fun hasPipPermission(context: Context) = super.hasPipPermission(context)

    /**
     * Profile the current player was built for. loadVideo compares against it to decide whether to
     * rebuild.
     */
    private var profile: Profile? = null

    /**
     * Resolved lazily from the layout's context and applied as the player skin color in
     * configureBuilder.
     */
    private val skinColor by lazy { ContextCompat.getColor(layout.context, R.color.fresh_lemon) }
    private val configFactory by lazy { MobileUmaConfigFactory() }

    /**
     * Runs after the base class stops the timer, so the host hears about every stop, whether from
     * pause, playback finishing or a reload.
     */
    override fun stopWatchTimer() {
        super.stopWatchTimer()
        (fragment as? IListener)?.onStopWatch()
    }

    /**
     * postValue lets callbacks arrive from any thread. If several values are posted before the
     * main thread dispatches, observers see only the latest one.
     */
    private val _playerEvent = MutableLiveData<InnerPlaybackEvent>()
    /**
     * Set by player code 18 and cleared in loadVideo.
     */
    private var nextRequested = false

    /**
     * The lock and error fields are null when the error is not of that type.
     */
    private fun sendErrorEvent(error: Any?) {
        val lockException = error as? UmaLockErrorType
        val errorException = error as? UmaErrorType
        UmaPlayerErrorChaseEvent(
            error,
            lockException?.authenticationRequired,
            errorException?.message,
            errorException?.type,
            errorException?.code,
            errorException?.component,
            errorException?.isCritical
        ).send()
    }

    // Routes PiP button clicks through the permission check before the player's own handler
    private fun setupPipButton() {
        // Wraps the player's existing click listener. Clicks are ignored while the fragment is
        // detached. Without PiP permission, the host is asked to request it and the original
        // handler is not run.
        val pipButton = (umaPlayer as UmaPlayerFragment).view?.findViewById<View>(R.id.uma_pip_button)
        if (pipButton != null) {
            val listener = pipButton.getOnClickListener(logger)
            if (listener != null) {
                pipButton.setOnClickListener {
                    if (fragment.isAdded) {
                        if (!hasPipPermission(fragment.requireContext())) {
                            (fragment as IPipHandler.IListener).needPipPermission()
                        } else {
                            listener.onClick(pipButton)
                        }
                    }
                }
            }
        }
    }

    /**
     * configFactory calls this while building the config in loadVideo. It calls requireContext, so
     * the fragment must be attached at that point. Flag 8 is always hidden.
     */
    private fun configureBuilder(builder: UmaConfig.Builder) {
        // The PiP control is hidden as well when picture-in-picture is unavailable
        builder.setHiddenElements((if (isPipAvailable(fragment.requireContext())) 0L else 2L) or 8L)
        builder.setSkinColor(skinColor)
        builder.setBrightnessControl(3)
        builder.setHasAdvert(true)
        builder.setAttachToRootInFullscreen(false)
    }
}
