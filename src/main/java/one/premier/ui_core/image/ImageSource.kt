package one.premier.ui_core.image

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Where an image of the design system comes from: nowhere ([None]), a URL ([Remote]), a drawable
 * resource ([Local]) or a vector built in code ([Vector]). Drawn by [AsyncImage].
 */
@Immutable
sealed interface ImageSource {

    data object None : ImageSource

    data class Remote(val imageUrl: String) : ImageSource

    data class Local(@DrawableRes val drawableResId: Int) : ImageSource

    data class Vector(val imageVector: ImageVector) : ImageSource

    companion object {
        /**
         * A null or blank URL gives [None], so callers can pass optional URLs straight through.
         */
        fun from(url: String?): ImageSource = if (url.isNullOrBlank()) None else Remote(url)

        fun from(imageVector: ImageVector): ImageSource = Vector(imageVector)
    }
}
