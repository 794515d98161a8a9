/*
 * Converts Coil's AsyncImagePainter states into the four ImageState values.
 */
package one.premier.features.player.data

import coil3.compose.AsyncImagePainter

sealed class ImageState {

    data object Content : ImageState()

    data object Empty : ImageState()

    data object Error : ImageState()

    data object Loading : ImageState()
}

/**
 * True only for Loading; Content, Empty and Error give false.
 */
val ImageState.isLoading: Boolean
    get() = this is ImageState.Loading

fun AsyncImagePainter.State.toImageState(): ImageState {
    // The when has no else branch, so it must cover every painter state; a new Coil state would
    // fail to compile here.
    return when (this) {
        is AsyncImagePainter.State.Loading -> ImageState.Loading
        is AsyncImagePainter.State.Success -> ImageState.Content
        is AsyncImagePainter.State.Error -> ImageState.Error
        is AsyncImagePainter.State.Empty -> ImageState.Empty
    }
}
