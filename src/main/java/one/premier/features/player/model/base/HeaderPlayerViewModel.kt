/*
 * Configures the base player store as the header player: its state is created with
 * PlayerType.HEADER, and it adds middlewares for screen opening, data preparation, the background
 * player lifecycle, visibility and zoom. If a media source was restored from saved state, it is
 * prepared again at startup. The background player delegate and clearData both use the same hex
 * string of this object's hashCode, so the wrapper's release refers to the same id the delegate
 * was given.
 */
package one.premier.features.player.model.base

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import one.premier.features.player.actions.Feature
import one.premier.features.player.actions.UI
import one.premier.features.player.data.PlayerState
import one.premier.features.player.data.PlayerType
import one.premier.features.player.middlewares.delegates.feature.HeaderZoomGestureDelegate
import one.premier.features.player.middlewares.delegates.feature.InitBackgroundPlayerActionDelegate
import one.premier.features.player.middlewares.header.HeaderPreparePlayerDataMiddleware
import one.premier.features.player.middlewares.header.HeaderScreenOpenedUiMiddleware
import one.premier.features.player.middlewares.header.HeaderVisibilityChangedMiddleware
import one.premier.features.player.wrapper.exoPlayerWrapper
import kotlin.text.toHexString

class HeaderPlayerViewModel(
    savedStateHandle: SavedStateHandle,
) : BaseRenritecPlayerViewModel(
    savedStateHandle,
    initialState = createInitialPlayerState(PlayerType.HEADER)
) {

    /**
     * The getter builds a new state on every access, so each reset or restore starts from a fresh
     * header state.
     */
    override val initialState: PlayerState
        get() = createInitialPlayerState(PlayerType.HEADER)

    // подготовка данных
    init {
        // This init runs after the base init, so the middlewares are already registered. The
        // launched coroutine dispatches only when stateValue already holds a source.
        viewModelScope.launch {
            // The header player's resources are set up by InitBackgroundPlayer, which the
            // PreparePlayerData middleware dispatches; a media source restored from the saved
            // state is prepared again here.
            stateValue.mediaContentSource?.let { dispatch(Feature.PreparePlayerData(it)) }
        }
    }

    override fun addMiddlewares() {
        super.addMiddlewares()
        // А. навигация
        addMiddleware(UI.ScreenOpened::class, HeaderScreenOpenedUiMiddleware(this))
        addMiddleware(Feature.PreparePlayerData::class, HeaderPreparePlayerDataMiddleware(this))

        // управление фоновым плеером
        addMiddleware(Feature.BackgroundPlayerLifecycle::class,
            InitBackgroundPlayerActionDelegate(this, viewModelScope, hashCode().toHexString())
        )
        addMiddleware(UI.OnVisibilityChanged::class, HeaderVisibilityChangedMiddleware(this))
        addMiddleware(Feature.ZoomHeaderPlayer::class, HeaderZoomGestureDelegate(this))
    }

    override fun clearData(shouldReleasePlayer: Boolean) {
        super.clearData(shouldReleasePlayer)
        // The wrapper is released under the same id given to the lifecycle delegate; a null
        // wrapper skips the call.
        playerManager.exoPlayerWrapper?.release(hashCode().toHexString())
    }

    /**
     * Turns off verbose output for this player.
     */
    override val isVerbose: Boolean get() = false
}
