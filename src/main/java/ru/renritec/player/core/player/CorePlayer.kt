/*
 * Wraps one or more players behind a single player object whose first instance must be a
 * MediaController, forwarding player calls to a MultiplePlayersHolderManager built from every
 * instance and media-session calls to the communicator. It exposes the UI-facing state as flows:
 * aspect ratio, fullscreen, a string playback state and a 250 ms ticker for progress updates.
 * Construction registers a PlayerListenerImpl and starts forwarding custom session commands to
 * each plugin inside playerScope. The playing-session id from PlayingSessionManager is attached to
 * items when they are reloaded.
 */
package ru.renritec.player.core.player

import androidx.annotation.OptIn
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.session.MediaController
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.renritec.player.core.MultiplePlayersHolder
import ru.renritec.player.core.MultiplePlayersHolderManager
import ru.renritec.player.core.PlayerListenerImpl
import ru.renritec.player.core.communicator.MediaControllerCommunicator
import ru.renritec.player.core.communicator.MediaSessionTransmitter
import ru.renritec.player.core.plugin.PlayerClientPlugin
import ru.renritec.player.core.session.PlayingSessionManager
import ru.renritec.player.core.utls.copyWithReloadFlag
import ru.renritec.player.core.utls.tickerFlow

@OptIn(UnstableApi::class)
public open class CorePlayer(
    protected val playerScope: CoroutineScope,
    private val playerCommunicator: MediaControllerCommunicator,
    playerPlugins: Set<PlayerClientPlugin>,
    vararg player: Player,
) : MultiplePlayersHolder by MultiplePlayersHolderManager(*player),
    MediaSessionTransmitter by playerCommunicator,
    DefaultLifecycleObserver {

    public val attachedPlugins: Set<PlayerClientPlugin> = playerPlugins

    init {
        // These checks run before the cast at the controller property, so an empty or wrong
        // argument fails with a readable message instead of a cast exception.
        require(player.isNotEmpty()) { "Please provide at least one player instance" }
        require(player.first() is MediaController) { "Player must be an instance of MediaController" }
    }

    private val controller = player.first() as MediaController

    private val sessionManager = PlayingSessionManager(playerScope)
    public val currentSessionId: String?
        get() = sessionManager.currentPlayingSessionId.value

    internal var currentMediaQueue: List<MediaItem> = mutableListOf()
    public var currentIndex: Int = -1

    public val playerState: MutableStateFlow<String> = MutableStateFlow(PLAYER_STATE_NORMAL)

    /**
     * Seeded from the video size the players report at construction, so it is 0 until a size with
     * both dimensions is known.
     */
    private val videoAspectRatioState = MutableStateFlow(calculateVideoAspectRatio())
    public val videoAspectRatio: StateFlow<Float> = videoAspectRatioState.asStateFlow()

    private val fullscreenModeState = MutableStateFlow(false)
    public val fullscreenMode: StateFlow<Boolean> = fullscreenModeState.asStateFlow()
    public val progressStateChanged: Flow<Unit> = tickerFlow(250.toDuration(DurationUnit.MILLISECONDS))

    /**
     * Runs after every property above is initialised, so the listener and the plugin collector see
     * a fully built player.
     */
    init {
        this.addListener(
            PlayerListenerImpl(this@CorePlayer),
        )
        // The collection is launched in playerScope and keeps running until that scope is
        // cancelled.
        observeOnCustomCommands()
    }

    public fun bindToLifecycle(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    /**
     * Applies the pixel aspect ratio to the width, e.g. 1440x1080 with pixelWidthHeightRatio 1.333
     * gives 1440 * 1.333 / 1080 ≈ 1.78; any zero dimension yields 0 instead of dividing by zero.
     */
    private fun calculateVideoAspectRatio(): Float {
        val width: Int = videoSize.width
        val height: Int = videoSize.height
        return if (height == 0 || width == 0) {
            0f
        } else {
            width * videoSize.pixelWidthHeightRatio / height.toFloat()
        }
    }

    public open fun stopPlayer() {
        controller.stop()
        // Clears the ratio so observers stop sizing the surface for the stopped video.
        videoAspectRatioState.value = 0f
    }

    protected fun observeOnCustomCommands() {
        playerCommunicator.observeOnCustomCommands()
            .onEach { command ->
                attachedPlugins.forEach { plugin ->
                    plugin.onCustomCommand(command.customAction, command.customExtras)
                }
            }
            .launchIn(playerScope)
    }

    public fun updateVideoAspectRatio() {
        // Unlike calculateVideoAspectRatio, an unknown size leaves the last published ratio in
        // place instead of dropping it to 0.
        if (videoSize.width == 0 || videoSize.height == 0) {
            return
        }
        videoAspectRatioState.value = calculateVideoAspectRatio()
    }

    public fun goToFullscreen() {
        fullscreenModeState.value = true
    }

    public fun exitFullscreen() {
        fullscreenModeState.value = false
    }

    public fun setSessionManagerEnabling(isEnabled: Boolean) {
        sessionManager.isEnabled = isEnabled
    }

    internal fun startNewPlayingSession() {
        sessionManager.createNewPlayingSession(this)
    }

    public fun resetPlayingSession() {
        sessionManager.resetPlayingSession(this)
    }

    /**
     * Clears communicator extras and returns the state to normal, e.g. after it was set to end.
     */
    public fun resetStates(){
        playerCommunicator.clearExtras()
        playerState.value = PLAYER_STATE_NORMAL
    }

    public companion object {
        public const val PLAYER_STATE_NORMAL: String = "normal"
        public const val PLAYER_STATE_END: String = "end"
    }

    public fun reloadCurrentMediaItem(){
        // Does nothing when there is no current item or when copyWithReloadFlag returns null;
        // otherwise it swaps in the flagged copy at the same index and prepares again.
        currentMediaItem?.let {
            it.copyWithReloadFlag(currentSessionId)?.let { item ->
                replaceMediaItem(
                    currentMediaItemIndex,
                    item,
                )
                prepare()
            }
        }
    }

    /**
     * Unlike reloadCurrentMediaItem, this does not call prepare after the replacement.
     */
    public fun reloadMediaItemAt(index: Int) {
        replaceMediaItem(
            index,
            getMediaItemAt(index).copyWithReloadFlag(currentSessionId)
        )
    }

}
