/*
 * States the reducer moves between and the handler reads to enter picture-in-picture.
 */
package one.premier.features.player.pip

sealed interface PictureInPictureState {
    data object DisabledBySystem : PictureInPictureState
    data object Active : PictureInPictureState
    data object Inactive : PictureInPictureState
}
