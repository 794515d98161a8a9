/*
 * Runs live channel playback by hosting a ValvoroTVPlayerFragment as a child of the given fragment
 * and keeping the screen's controls, fullscreen and picture-in-picture state in step with it.
 * initialize replaces the child fragment. The player later hands its API to
 * PlayerListener.onInitValvoroTVPlayer, which wires the controls and calls executeStart.
 * executeStart checks the mobile-data rule, starts the watch timer and then resumes or rebuilds
 * the player. onPause records the player state in lastPlayerState, and resume and onStateChanged
 * read it so that a user's pause survives a rebuild. A connectivity flow collected on a Main scope
 * re-runs executeStart when a cellular connection appears during playback, and destroy removes the
 * player, releases audio focus and cancels that scope.
 */
package gpm.tnt_premier.handheld.presentationlayer.handlers

import android.app.RemoteAction
import android.view.View
import android.widget.TextView
import androidx.annotation.OptIn
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.util.UnstableApi
import gpm.tnt_premier.R
import gpm.tnt_premier.feature.analytics.events.player.PlayerSuccessPlayEvent
import gpm.tnt_premier.features.video.presentationlayer.models.ChannelPlayerViewModel
import gpm.tnt_premier.handheld.businesslayer.objects.PlayerError
import gpm.tnt_premier.objects.tvlive.ItemChannelInfo
import gpm.tnt_premier.uikit.presentationlayer.handlers.DeviceOrientation
import gpm.tnt_premier.uikit.presentationlayer.widgets.IErrorHandler
import gpm.tnt_premier.uikit.presentationlayer.widgets.ProcessingView
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import one.premier.base.errors.models.RestrictionError
import one.premier.base.player.misc.AudioFocusRequester
import one.premier.core.connectivity.ConnectivityStateFeature
import one.premier.core.connectivity.entity.ConnectivityState
import one.premier.core.connectivity.entity.ConnectivityType
import one.premier.features.advertise.IParamsProvider
import one.premier.features.handheld.domain.entity.safe
import one.premier.features.player.keepscreen.KeepScreenManager
import one.premier.features.player.pip.createPipPlayPauseRemoteAction
import one.premier.features.player.presentation.PlayerContainer
import one.premier.features.player.presentation.PlayerFacade
import one.premier.handheld.presentationlayer.compose.components.PlayerStyleListener
import org.koin.java.KoinJavaComponent
import ru.welsavia.channelone.tv1player.player.ValvoroTVPlayerFragment
import ru.welsavia.channelone.tv1player.player.ValvoroTVPlayerListener
import ru.welsavia.channelone.tv1player.player.ValvoroTvPlayerApi
import ru.welsavia.channelone.tv1player.player.listeners.OnStateChangedListener
import ru.welsavia.channelone.tv1player.player.model.OrbitInfo
import ru.welsavia.channelone.tv1player.ui.VideoPlayer

/**
 * The fragment must be attached when this handler is constructed, because the playerListener field
 * calls fragment.requireContext() during construction. listener() also requires the fragment to
 * implement IChannelHandler.IListener.
 */
@OptIn(UnstableApi::class)
class ChannelValvoroHandler(
    val fragment: Fragment,
    val channelPlayerViewModel: ChannelPlayerViewModel,
    val playerWrapperId: Int,
    val processingView: ProcessingView,
    val subscriptionStub: View? = null,
    val playerStyleListener: PlayerStyleListener,
    private val keepScreenManager: KeepScreenManager?
) : AbstractVideoHandler("live"), IChannelHandler {

    /**
     * Internal so that ChannelValvoroErrorHandler can hide this fragment's view. It is set inside
     * the coroutine launched by initialize and nulled by clearPlayer.
     */
    internal var playerFragment: ValvoroTVPlayerFragment? = null
    /**
     * Null until onInitValvoroTVPlayer delivers the player API. Every player call goes through ?.
     * so it is skipped while this is null.
     */
    private var playerApi: ValvoroTvPlayerApi? = null
    private var channelInfo: ItemChannelInfo? = null
    /**
     * Tracks whether playback is wanted rather than the player's real state. hold and onPauseClick
     * clear it, while resume, executeStart and onPlayClick set it.
     */
    private var playing: Boolean = false
    /**
     * Guards initialize against re-entry; onInitValvoroTVPlayer also resets it.
     */
    private var initializing: Boolean = false
    /**
     * Stored so that updatePlayerApi can reapply the controls visibility after a new player
     * arrives.
     */
    private var controlsHidden: Boolean = false
    /**
     * Captured on entering picture-in-picture so that leaving it restores the previous fullscreen
     * mode.
     */
    private var wasFullscreenBeforePip: Boolean = false
    /**
     * CoroutineScope() adds a Job when none is given, so the scope.cancel() in destroy stops the
     * connectivity collection started in init.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main)
    private val playerListener = PlayerListener()
    /**
     * Last connectivity state seen, used to skip repeated emissions of an equal state.
     */
    private var connectivityState: ConnectivityState? = null

    /**
     * Koin resolves these lazily on first access; connectivityFeature is first read in init, so it
     * is resolved during construction.
     */
    private val connectivityFeature: ConnectivityStateFeature by KoinJavaComponent.getKoin().inject()
    private val advertiseParamsProvider: IParamsProvider by KoinJavaComponent.getKoin().inject()
    private val errorHandler: IErrorHandler by KoinJavaComponent.getKoin().inject()

    /**
     * Each access looks the view up again in the fragment's current view, so it returns null while
     * the fragment has no view.
     */
    private val fullscreenEnterButton: View?
        get() = fragment.view?.findViewById<View>(R.id.fullscreenEnterButton)
    private val fullscreenExitButton: View?
        get() = fragment.view?.findViewById<View>(R.id.fullscreenExitButton)
    private val controlsWrapper: View?
        get() = fragment.view?.findViewById<View>(R.id.controls_wrapper)
    private val pipButton: View?
        get() = fragment.view?.findViewById<View>(R.id.pipButton)

    /**
     * Last player state.
     */
    private var lastPlayerState: VideoPlayer.State? = null


    /**
     * Source of truth for isFullscreen(), reapplied to the buttons by updatePlayerApi.
     */
    private var fullscreen = false

    init {
        loggerValvoro.d { "init" }

        // The posted block only logs once the view's message queue runs it.
        fragment.view?.post {
            loggerValvoro.d { "view is ready" }
        }

        // The first emission always differs from the initial null, so it is recorded. It also
        // re-runs executeStart if playback is already active on a cellular link.
        connectivityFeature.state.onEach { state ->
            if (connectivityState == state) { return@onEach }
            connectivityState = state
            // re-check the mobile data restriction on a cellular connection
            if (playing && channelInfo != null && isCellularConnected(state)) {
                // executeStart re-evaluates canPlayOnMobile, so switching to cellular can remove
                // the player and show the restriction message.
                executeStart()
            }
        }.launchIn(scope)
    }

    /**
     * True only for an Active state whose type is Cellular; every other state, including inactive
     * ones, gives false.
     */
    private fun isCellularConnected(state: ConnectivityState): Boolean =
        state is ConnectivityState.Active && state.connectivityType is ConnectivityType.Cellular

    private fun setControlsHidden(hidden: Boolean) {
        controlsHidden = hidden
        // INVISIBLE keeps the controls' layout space, unlike GONE.
        controlsWrapper?.visibility = if (controlsHidden) View.INVISIBLE else View.VISIBLE
    }


    override fun onPause() {
        // Snapshot read by resume and onStateChanged to decide whether to pause, show or simply
        // resume the player.
        lastPlayerState = playerApi?.state
        loggerValvoro.d { "onPause: $lastPlayerState" }
    }

    override fun onPipButtonClicked(controlType: Int) {
        // Values other than the two companion constants are ignored.
        when (controlType) {
            CONTROL_TYPE_PLAY -> playerApi?.resume()
            CONTROL_TYPE_PAUSE -> playerApi?.pause()
        }
    }

    /**
     * Order matters: the player fragment is removed and the timer stopped before audio focus is
     * released and the scope that collects connectivity is cancelled.
     */
    override fun destroy() {
        super.destroy()
        loggerValvoro.d { "destroy" }
        clearPlayer()
        stopWatchTimer()
        playerListener.releaseFocus()
        scope.cancel()
    }

    override fun hold() {
        loggerValvoro.d { "hold" }
        // Only clears the flag and leaves the player running, but it stops the connectivity
        // collector from restarting playback.
        playing = false
    }

    private fun executeStart() {
        loggerValvoro.d { "executeStart" }

        // When mobile playback is blocked, the player child is removed and the restriction message
        // is shown instead of starting.
        if (!channelPlayerViewModel.canPlayOnMobile()) {
            loggerValvoro.d { "executeStart: playback on mobile data is not allowed" }
            stopWatchTimer()
            playing = false
            // commitNow throws once the fragment manager has saved its state, so removal is
            // skipped in that case and when the fragment is detached.
            if (fragment.isAdded && !fragment.childFragmentManager.isStateSaved) {
                val childFragmentManager = fragment.childFragmentManager
                childFragmentManager.findFragmentById(playerWrapperId)?.let { currentFragment ->
                    childFragmentManager.beginTransaction().remove(currentFragment).commitNow()
                }
            }

            processingView.message(RestrictionError.PlayOnMobile())
            return
        }

        loggerValvoro.d { "executeStart: start" }
        // The timer starts and playing is set even when the fragment is not added and nothing else
        // happens.
        startWatchTimer()
        playing = true

        if (!fragment.isAdded) {
            loggerValvoro.d { "executeStart: fragment is not added" }
            return
        }

        val currentPlayerFragment = fragment.childFragmentManager.findFragmentById(playerWrapperId)
        // Null while no player API exists, which never matches STOPPED and so falls through to the
        // other branches.
        val playerState = playerApi?.state

        loggerValvoro.d { "executeStart: state $playerState" }


        // A STOPPED player is rebuilt through initialize. This branch returns before the analytics
        // event, which is sent later only if the new player's callback runs executeStart.
        if (playerState is VideoPlayer.State.STOPPED) {
            loggerValvoro.d { "executeStart: player stopped, initialize" }
            channelInfo?.let { info ->
                initialize(info)
            }
            return
        } else if (currentPlayerFragment != null && playerFragment != null) {
            loggerValvoro.d { "executeStart: resume player" }
            playerApi?.resume()
            playerFragment?.view?.visibility = View.VISIBLE
            processingView.hide()
        } else {
            loggerValvoro.d { "executeStart: initialize player" }
            channelInfo?.let { info -> initialize(info) }
        }
        // The success event is sent only when both umaId and videoId are non-null.
        channelInfo?.umaId?.let { umhId ->
            channelInfo?.videoId?.let { videoId ->
                PlayerSuccessPlayEvent(umhId, videoId, "live").send()
            }
        }
    }

    private fun clearPlayer() {
        loggerValvoro.d { "clearPlayer" }
        // When playerFragment is already null, nothing is removed.
        safe {
            // References are cleared before removal, so playerApi is null from here until
            // onInitValvoroTVPlayer delivers a new one. The state-loss commit lets this run from
            // destroy after state is saved.
            playerFragment?.let { currentFragment ->
                playerFragment = null
                playerApi = null
                fragment.childFragmentManager
                    .beginTransaction()
                    .remove(currentFragment)
                    .commitNowAllowingStateLoss()
            }
        }
    }

    override fun handleNewDeviceOrientation(value: DeviceOrientation, isTablet: Boolean) {
        // isTablet is not used; the orientation is only forwarded to the hosting fragment.
        listener().changeDeviceOrientation(value)
    }

    override fun setFullScreenState(isFullscreen: Boolean) {
        loggerValvoro.d { "setFullScreenState: $isFullscreen" }
        fullscreen = isFullscreen
        // Exactly one of the two buttons is visible at any time, chosen by isFullscreen.
        fullscreenEnterButton?.visibility = if (!isFullscreen) View.VISIBLE else View.GONE
        fullscreenExitButton?.visibility = if (isFullscreen) View.VISIBLE else View.GONE
    }

    override fun setPipState(inPictureInPictureMode: Boolean) {
        setControlsHidden(inPictureInPictureMode)

        // Example: entering picture-in-picture from portrait stores false, so leaving it calls
        // onCloseFullScreenClicked. Entering from fullscreen stores true, so the screen stays
        // fullscreen afterwards.
        if (inPictureInPictureMode) {
            wasFullscreenBeforePip = isFullscreen()
            playerStyleListener.onOpenFullScreenClicked(false)
        } else {
            if (!wasFullscreenBeforePip) {
                playerStyleListener.onCloseFullScreenClicked()
            }
        }
    }

    override fun initialize(info: ItemChannelInfo) {
        // Re-entrant calls return early while the flag is set. onInitValvoroTVPlayer also clears
        // it.
        if (initializing) {
            loggerValvoro.d { "initialize: already initializing" }
            return
        }
        initializing = true
        loggerValvoro.d { "initialize" }
        // The old player is removed and the message overlay hidden before the link is checked, so
        // a channel without a link ends with no player at all. Even then, channelInfo still points
        // to the new channel.
        clearPlayer()
        processingView.hide()

        channelInfo = info
        val valvoroLink = info.valvoroLink ?: run {
            initializing = false
            return
        }
        // replace swaps out any child already in playerWrapperId. The player API arrives later
        // through PlayerListener.onInitValvoroTVPlayer.
        fragment.lifecycleScope.launch(context = Dispatchers.Main) {
            val newPlayerFragment = ValvoroTVPlayerFragment.newInstance(
                link = valvoroLink,
                listener = playerListener,
                errorHandler = ChannelValvoroErrorHandler(this@ChannelValvoroHandler),
            )
            playerFragment = newPlayerFragment

            fragment.childFragmentManager
                .beginTransaction()
                .replace(playerWrapperId, newPlayerFragment)
                .commitNow()
        }
        // This line runs right after launch returns, and it does not wait for the launched block
        // to finish.
        initializing = false
        loggerValvoro.d { "initialize: done" }

    }

    override fun resume() {
        loggerValvoro.d { "resume" }
        // Set before any branch, so a later connectivity change can restart playback even if no
        // player exists yet.
        playing = true
        if (playerFragment != null && playerApi != null) {
            val state = playerApi!!.state
            loggerValvoro.d { "resume: state $state, last state $lastPlayerState" }

            // The view is shown first; it may have been hidden by an error or by
            // ChannelValvoroErrorHandler.
            playerFragment?.view?.visibility = View.VISIBLE

            // player is STOPPED or user state is PREPARING -> keep a PAUSED user state, execute
            if (state is VideoPlayer.State.STOPPED ||
                lastPlayerState?.toString()?.contains("PREPARING") == true
            ) {
                // Example: if lastPlayerState is PAUSED and the player reports STOPPED, the PAUSED
                // value is kept. executeStart then rebuilds the player, and when the new player
                // reports STARTED, onStateChanged pauses it again and clears the value.
                val wasPaused = lastPlayerState is VideoPlayer.State.PAUSED
                loggerValvoro.d { "resume: stopped or preparing" }
                if (!wasPaused) {
                    lastPlayerState = null
                }
                executeStart()
                return
            }

            // user state is PAUSED -> just execute
            if (lastPlayerState is VideoPlayer.State.PAUSED) {
                loggerValvoro.d { "resume: paused" }
                executeStart()
                return
            }

            // user state is STARTED -> resume first, execute onward
            if (lastPlayerState is VideoPlayer.State.STARTED) {
                loggerValvoro.d { "resume: started" }
                playerApi?.resume()
                lastPlayerState = null
                executeStart()
                return
            }

            // otherwise -> resume and execute
            loggerValvoro.d { "resume: other state" }
            playerApi?.resume()
            lastPlayerState = null

            executeStart()
        } else {
            // Without a player, initialize builds one, and onInitValvoroTVPlayer then runs
            // executeStart, which records playing and the watch timer.
            loggerValvoro.d { "resume: no player" }
            // initialize returns Unit, which is not null, so executeStart only runs here when
            // channelInfo is null. In that case it applies just the mobile check, the timer and
            // the playing flag.
            channelInfo?.let {
                initialize(it)
            } ?: executeStart()
        }
    }

    override fun isFullscreen(): Boolean = fullscreen

    override fun isPlaying(): Boolean = playing


    private fun createPipRemoteActions(): List<RemoteAction>? {
        val playerState = playerApi?.state
        // Only STARTED and PAUSED produce a play or pause action; any other state gives null and
        // no remote actions.
        val isPlaying = when (playerState) {
            VideoPlayer.State.STARTED -> true
            VideoPlayer.State.PAUSED -> false
            else -> null
        }
        return isPlaying?.let { playing ->
            val context = fragment.requireContext()
            createPipPlayPauseRemoteAction(context, playing)
        }
    }

    fun updatePipControls() {
        // Does nothing when the fragment is not a PlayerFacade or exposes no container.
        findPlayerContainer()?.updateRemoteControls(createPipRemoteActions(), playing)
    }

    private fun findPlayerContainer(): PlayerContainer? = (fragment as? PlayerFacade)?.playerContainer

    /**
     * The listeners are attached again on every new player, because the views are looked up afresh
     * and may belong to a recreated fragment view. The stored fullscreen, controls and title state
     * is then reapplied to those views.
     */
    fun updatePlayerApi(valvoroTVPlayer: ValvoroTvPlayerApi?) {
        playerApi = valvoroTVPlayer
        fullscreenEnterButton?.setOnClickListener { playerStyleListener.onOpenFullScreenClicked(false) }
        fullscreenExitButton?.setOnClickListener { playerStyleListener.onCloseFullScreenClicked() }
        pipButton?.let { button ->
            button.setOnClickListener { playerStyleListener.onOpenPictureInPictureClicked() }
            // The button is hidden unless the container reports that picture-in-picture is
            // available, which includes the case where there is no container at all.
            button.isVisible = findPlayerContainer()?.isPipAvailable() == true
        }

        setFullScreenState(fullscreen)
        setControlsHidden(controlsHidden)
        title()?.text = channelInfo?.name
    }

    /**
     * Handles the player's callbacks as an inner class, so it reads and writes the handler's
     * playing, initializing, lastPlayerState and playerApi fields directly.
     */
    private inner class PlayerListener :
        AudioFocusRequester(fragment.requireContext()),
        ValvoroTVPlayerListener,
        OnStateChangedListener {

        /**
         * Set by onAdvertValvoroTVPlayer and read by onErrorValvoroTVPlayer.
         */
        private val advertActive: AtomicBoolean = AtomicBoolean(false)

        fun releaseFocus() {
            releaseAudioFocus()
        }

        override fun onMute(mute: Boolean) {
            loggerValvoro.d { "onMute: $mute" }
        }

        override fun onErrorValvoroTVPlayer(msg: String?, code: VideoPlayer.ErrorCode?) {
            loggerValvoro.e { "onErrorValvoroTVPlayer: $code, $msg" }
            // The player is resumed only when an error arrives while an advert is active; all
            // other errors are only logged here.
            if (advertActive.get()) {
                playerApi?.resume()
            }
        }

        override fun onPlayClick() {
            loggerValvoro.d { "onPlayClick" }
            // The play and pause clicks keep the watch timer, audio focus and the playing flag in
            // step.
            startWatchTimer()
            requestAudioFocus()
            playing = true
        }

        override fun onPauseClick() {
            loggerValvoro.d { "onPauseClick" }
            stopWatchTimer()
            releaseAudioFocus()
            playing = false
        }

        override fun onStopClick() {
            loggerValvoro.d { "onStopClick" }
            // Only audio focus is released; playing and the watch timer stay as they were.
            releaseAudioFocus()
        }

        override fun onQualityClick() {
        }

        override fun onSubtitlesButtonClick() {
        }

        override fun onVideoResolutionChanged(width: Int, height: Int) {
        }

        override fun onOrbitChanged(orbitInfo: OrbitInfo) {
            listener().onOrbitChanged()
        }

        override fun onInitValvoroTVPlayer(valvoroTVPlayer: ValvoroTvPlayerApi?) {
            loggerValvoro.d { "onInitValvoroTVPlayer" }
            // A repeated delivery of the same API is ignored so that executeStart does not run
            // twice. A null API while playerApi is already null is also ignored.
            if (playerApi == valvoroTVPlayer) {
                loggerValvoro.i { "onInitValvoroTVPlayer: player is already set" }
                return
            }
            updatePlayerApi(valvoroTVPlayer)
            initializing = false
            executeStart()
            requestAudioFocus()
        }

        override fun onPausedAdvertValvoroTVPlayer() {
            loggerValvoro.d { "onPausedAdvertValvoroTVPlayer" }
        }

        override fun onAdvertValvoroTVPlayer(advert: Boolean) {
            advertActive.set(advert)
        }

        override fun onTimelineChanged(timestamp: Long) {
        }

        override fun onStateChanged(state: VideoPlayer.State, contentType : VideoPlayer.ContentType) {
            loggerValvoro.d { "onStateChanged: $state, $contentType" }

            // On error the overlay shows PlayerError and the player is hidden, and the method
            // returns before the picture-in-picture and keep-screen updates.
            if (state is VideoPlayer.State.ERROR) {
                loggerValvoro.e { "onStateChanged: $state" }

                processingView.message(PlayerError())
                playerFragment?.view?.visibility = View.GONE
                return
            }
            if (state is VideoPlayer.State.PREPARED) {
                processingView.hide()
            }
            updatePipControls()

            // && binds tighter than ||, so this is STARTED, or PREPARING with ADVERT content. For
            // example, PREPARING with any other content type gives false.
            val isStartedOrAdEvent = state is VideoPlayer.State.STARTED ||
                state is VideoPlayer.State.PREPARING &&
                contentType is VideoPlayer.ContentType.ADVERT
            val isError = state is VideoPlayer.State.ERROR
            keepScreenManager?.onPlayerStateChanged(isStartedOrAdEvent, false, false, isError)

            // a PAUSED user state stays paused once the player starts
            if (lastPlayerState is VideoPlayer.State.PAUSED && state is VideoPlayer.State.STARTED) {
                playerApi?.pause()
                lastPlayerState = null
                playing = false
                return
            }

            // a STOPPED user state shows the player again once it starts
            if (lastPlayerState is VideoPlayer.State.STOPPED && state is VideoPlayer.State.STARTED) {
                playerFragment?.view?.visibility = View.VISIBLE
                lastPlayerState = null
                return
            }

            // Any other STARTED state just makes sure the player view is visible.
            if (state is VideoPlayer.State.STARTED) {
                playerFragment?.view?.visibility = View.VISIBLE
                return
            }
        }
    }

    /**
     * This is an unchecked cast, so it throws ClassCastException if the fragment does not
     * implement IChannelHandler.IListener.
     */
    fun listener(): IChannelHandler.IListener = fragment as IChannelHandler.IListener

    /**
     * The title view is looked up on every call; this returns null while the fragment has no view.
     */
    fun title(): TextView? = fragment.view?.findViewById(R.id.live_title)

    companion object {
        // These are the controlType values matched by onPipButtonClicked.
        private const val CONTROL_TYPE_PLAY = 1
        private const val CONTROL_TYPE_PAUSE = 2
    }
}
