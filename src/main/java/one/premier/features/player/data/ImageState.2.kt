package one.premier.features.player.data

import coil3.compose.AsyncImagePainter

val ImageState.isLoading: Boolean
    get() = this is ImageState.Loading

/**
 * Exhaustive when: each Coil painter state maps to exactly one ImageState, and Success becomes
 * Content.
 */
fun AsyncImagePainter.State.toImageState(): ImageState {
    return when (this) {
        is AsyncImagePainter.State.Loading -> ImageState.Loading
        is AsyncImagePainter.State.Success -> ImageState.Content
        is AsyncImagePainter.State.Error -> ImageState.Error
        is AsyncImagePainter.State.Empty -> ImageState.Empty
    }
}
