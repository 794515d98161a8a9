/*
 * Adapts PlayerControls into a BoxScope function that can be called with an explicit composer and
 * changed flags. During composition, content remembers an IndexedCallback built from the index 5,
 * appearance and visibilityState. It then passes six constructor values and that callback to
 * PlayerControls, with the callback in the last position. The constructor values are read each
 * time content composes.
 */
package valvovia

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import kotlinx.collections.immutable.ImmutableList
import one.premier.features.player.controls.PlaybackControlsParams
import one.premier.features.player.controls.PlayerControls
import one.premier.features.player.controls.PlayerControlsUIPrams
import one.premier.features.player.controls.PositionedContent
import one.premier.features.player.data.AdIndicator
import one.premier.features.player.data.UiAppearance

/**
 * appearance is the only constructor value used as a remember key, and the others are read fresh
 * on each composition.
 */
class PlayerControlsOverlay(
    private val onOverlayClick: Function0<Unit>,
    private val interactionSource: MutableInteractionSource,
    private val controlItems: ImmutableList<AdIndicator>,
    private val uiParams: PlayerControlsUIPrams,
    private val playbackParams: PlaybackControlsParams,
    private val positionedContent: PositionedContent,
    private val appearance: UiAppearance,
    private val visibilityState: MutableState<Boolean>,
) : Function3<BoxScope, Composer, Int, Unit> {

    /**
     * Because visibilityState is not a key, a new state object passed with the same appearance
     * instance is not picked up by the remembered callback.
     */
    private val content: @Composable BoxScope.() -> Unit = {
        // Recreated only when the appearance instance changes.
        val isControlsVisible = remember(this@PlayerControlsOverlay.appearance) {
            IndexedCallback(5, this@PlayerControlsOverlay.appearance, this@PlayerControlsOverlay.visibilityState)
        }
        PlayerControls(
            this@PlayerControlsOverlay.onOverlayClick,
            this@PlayerControlsOverlay.interactionSource,
            this@PlayerControlsOverlay.controlItems,
            this@PlayerControlsOverlay.uiParams,
            this@PlayerControlsOverlay.playbackParams,
            this@PlayerControlsOverlay.positionedContent,
            isControlsVisible,
        )
    }

    // The composable body compiles to a (scope, composer, changed) function; run it directly.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) {
        (content as Function3<BoxScope, Composer, Int, Unit>).invoke(scope, composer, changed)
    }
}
