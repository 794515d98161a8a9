/*
 * Player actions that are also typed as ISideEffect, covering navigation, the subscribe dialog,
 * picture-in-picture, brightness, playback state and ad start.
 */
package one.premier.features.player.actions

import one.premier.base.redux.api.ISideEffect
import one.premier.features.player.data.NavigationTarget

sealed interface SideEffect : PlayerAction, ISideEffect {

    data class Navigate(val navigationTarget: NavigationTarget) : SideEffect
    data object NewVideoStarted : SideEffect
    /**
     * productId is nullable, so this effect can be sent without naming a product.
     */
    data class OpenSubscribeDialog(
        val productId: String?
    ) : SideEffect
    data class SwitchToPip(val pipParams: PipParams) : SideEffect
    data class UpdatePictureInPictureParams(val pipParams: PipParams) : SideEffect
    data class UpdateBrightness(val brightness: Float) : SideEffect
    /**
     * Four separate flags, so combinations such as loading while playWhenReady is true can be
     * expressed.
     */
    data class PlayerStateChanged(
        val isPlaying: Boolean,
        val isLoading: Boolean,
        val playWhenReady: Boolean,
        val isError: Boolean
    ) : SideEffect
    data object AdStarted: SideEffect
}
