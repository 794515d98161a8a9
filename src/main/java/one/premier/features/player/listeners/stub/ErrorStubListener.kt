/*
 * Turns the player's current video content, its last playback error and its buffering state into
 * the error stub to show, and dispatches each result as Feature.HandleStubError. Player callbacks
 * feed three sources: a reload channel, an error flow and a buffering flow. The state pipeline
 * combines them through PremierStubResolver, hides an already shown stub while the player
 * rebuffers, and wraps the stub with PremierAutoUpdatingStubWrapper. The wrapper can ask for a
 * reload.
 */
package one.premier.features.player.listeners.stub

import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import one.premier.base.redux.api.IGenericsDispatcher
import one.premier.features.player.actions.Feature
import one.premier.features.player.actions.PlayerAction
import one.premier.features.player.data.errors.PlayerStub
import one.premier.features.player.listeners.stub.utils.PremierAutoUpdatingStubWrapper
import one.premier.features.player.listeners.stub.utils.PremierStubResolver
import one.premier.features.player.plugins.content.utils.getVideoContent
import one.premier.features.player.plugins.content.utils.videoContentSuccess
import org.koin.java.KoinJavaComponent
import org.koin.mp.KoinPlatformTools

@UnstableApi
internal class ErrorStubListener(
    private val player: Player,
    private val scope: CoroutineScope,
    internal val dispatcher: IGenericsDispatcher<in PlayerAction>,
) : Player.Listener {

    /**
     * Both dependencies come lazily from Koin's root scope. The bound reference
     * stubResolver::resolve in state reads stubResolver while the object is built. The wrapper is
     * fetched only when the first stub reaches flatMapLatest.
     */
    private val stubResolver: PremierStubResolver by KoinJavaComponent.getKoin().scopeRegistry.rootScope.let { rootScope ->
        lazy(KoinPlatformTools.defaultLazyMode()) { rootScope.get<PremierStubResolver>() }
    }
    private val premierAutoUpdatingStubWrapper: PremierAutoUpdatingStubWrapper by KoinJavaComponent.getKoin().scopeRegistry.rootScope.let { rootScope ->
        lazy(KoinPlatformTools.defaultLazyMode()) { rootScope.get<PremierAutoUpdatingStubWrapper>() }
    }

    /**
     * Set when buffering starts while a stub is on screen. Cleared when resolveVisibleStub lets a
     * stub through or the media item changes.
     */
    private var stubPending: Boolean = false
    private val errorFlow: MutableStateFlow<PlaybackException?> = MutableStateFlow(null)
    private val bufferingFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * A rendezvous channel: each send suspends in its launched coroutine until the pipeline takes
     * it. Until the first send, state stays null.
     */
    private val reloadChannel = Channel<Unit>()

    /**
     * Each reload signal re-reads the current item's video content, which the resolver pairs with
     * the latest error. flatMapLatest cancels the previous wrapped flow whenever the visible stub
     * changes.
     */
    val state: StateFlow<PlayerStub?> = reloadChannel
        .receiveAsFlow()
        .map { player.currentMediaItem?.getVideoContent() }
        .distinctUntilChanged()
        .combine(errorFlow, stubResolver::resolve)
        .distinctUntilChanged()
        .combine(bufferingFlow, ::resolveVisibleStub)
        .distinctUntilChanged()
        .flatMapLatest { stub ->
            premierAutoUpdatingStubWrapper.wrap(stub) { reloadVideoContent() }
        }
        .stateIn(scope, SharingStarted.Eagerly, null)

    /**
     * Must stay after state, because initializers run in declaration order. Every state value,
     * including the initial null, is dispatched.
     */
    init {
        state
            .onEach { stub -> dispatcher.dispatch(Feature.HandleStubError(stub)) }
            .launchIn(scope)
    }

    // A stub that was already shown stays hidden while the player rebuffers.
    private fun resolveVisibleStub(stub: PlayerStub?, buffering: Boolean): PlayerStub? {
        // Example: a stub is shown and playback enters STATE_BUFFERING, so both flags are true and
        // null is returned. When buffering ends, the same stub returns and stubPending resets.
        val hiddenWhileBuffering = stub != null && buffering && stubPending
        if (hiddenWhileBuffering) {
            return null
        }
        stubPending = false
        return stub
    }

    private fun reloadVideoContent() {
        errorFlow.update { null }
        scope.launch { reloadChannel.send(Unit) }
    }

    override fun onPlayerErrorChanged(error: PlaybackException?) {
        // An error is kept only when the current item has successfully loaded video content;
        // otherwise it is cleared.
        errorFlow.update {
            val videoContent = player
                .currentMediaItem
                ?.videoContentSuccess

            if (videoContent != null) {
                error
            } else {
                null
            }
        }
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        // A new item drops the old pending flag and error before its content is reloaded.
        stubPending = false
        errorFlow.update { null }
        scope.launch { reloadChannel.send(Unit) }
    }

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
        // Triggers a reload so the pipeline re-reads the current item's video content.
        scope.launch { reloadChannel.send(Unit) }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        // stubPending is set before bufferingFlow changes, so resolveVisibleStub already sees it
        // when the buffering flag arrives.
        if (playbackState == Player.STATE_BUFFERING && state.value != null) {
            stubPending = true
        }
        bufferingFlow.update {
            playbackState == Player.STATE_BUFFERING
        }
    }
}
