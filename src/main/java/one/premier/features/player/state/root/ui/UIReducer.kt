/*
 * Reduces the UI state for a patch by handing the same patch to the picture-in-picture,
 * orientation strategy and player screen sub-reducers.
 */
package one.premier.features.player.state.root.ui

import one.premier.base.redux.api.IPatch
import one.premier.features.player.orientation.strategy.reduce as reduceOrientationStrategy
import one.premier.features.player.pip.reduce as reducePictureInPicture
import one.premier.features.player.state.screen.reduce as reducePlayerScreen

internal fun UI.reduce(
    patch: IPatch,
): UI {
    // smartCopy takes the three sub-results by position, in this order.
    return smartCopy(
        pictureInPictureState.reducePictureInPicture(
            patch = patch,
        ),
        orientationStrategy.reduceOrientationStrategy(
            patch = patch,
        ),
        playerScreenState.reducePlayerScreen(
            patch = patch,
        ),
    )
}
