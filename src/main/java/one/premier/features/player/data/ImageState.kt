package one.premier.features.player.data

/**
 * Sealed, so a when over these four objects can be exhaustive.
 */
sealed class ImageState {

    data object Content : ImageState()

    data object Empty : ImageState()

    data object Error : ImageState()

    data object Loading : ImageState()
}
