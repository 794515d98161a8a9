/*
 * Picture-in-picture state: Disabled carries nothing, while Enabled records whether the player is
 * currently in picture-in-picture.
 */
package one.premier.features.player.data

import androidx.compose.runtime.Stable

@Stable
sealed interface PictureInPictureState {

    data object Disabled : PictureInPictureState

    data class Enabled(
        val isInPictureInPicture: Boolean,
    ) : PictureInPictureState
}
