package one.premier.features.player.state.root.ui

import one.premier.features.player.orientation.strategy.OrientationStrategy
import one.premier.features.player.pip.PictureInPictureState
import one.premier.features.player.state.screen.PlayerScreenState

/**
 * UI slice of the root state: picture-in-picture, the orientation strategy (free by default) and
 * the player screen.
 */
data class UI(
    val pictureInPictureState: PictureInPictureState,
    val orientationStrategy: OrientationStrategy = OrientationStrategy.FullFree,
    val playerScreenState: PlayerScreenState,
) {

    /**
     * Identity comparison like the other slices: when every part is the same object this instance
     * is returned, so selectors downstream see no new UI.
     */
    fun smartCopy(
        newPictureInPictureState: PictureInPictureState,
        newOrientationStrategy: OrientationStrategy,
        newPlayerScreenState: PlayerScreenState,
    ): UI =
        if (pictureInPictureState !== newPictureInPictureState ||
            orientationStrategy !== newOrientationStrategy ||
            playerScreenState !== newPlayerScreenState
        ) {
            UI(newPictureInPictureState, newOrientationStrategy, newPlayerScreenState)
        } else {
            this
        }
}
