package one.premier.ui_mobile.molecules.avatar

import androidx.compose.runtime.Immutable

import one.premier.ui_core.image.ImageSource

/**
 * Parameters of [Avatar]: its size (each size with the texts it shows), its state and the image in
 * the circle.
 */
object AvatarProperties {

    @Immutable
    sealed interface Size {

        /**
         * Large avatar with a body line and a caption line under the image.
         */
        data class LargeAvatar(val body: String, val caption: String) : Size

        /**
         * Medium avatar, optionally ringed by a border, with an optional body line under the image.
         */
        data class MediumAvatar(val hasBorder: Boolean = false, val body: String? = null) : Size

        /**
         * Small avatar: the image alone.
         */
        data object SmallAvatar : Size
    }

    enum class State {
        Default,
        Skeleton,
    }

    @Immutable
    sealed interface AvatarImage {

        /**
         * A picture from [source].
         */
        data class Image(val source: ImageSource) : AvatarImage

        /**
         * The plus icon, for adding a profile.
         */
        data object PlusAvatar : AvatarImage

        /**
         * The user icon, for a profile without a picture.
         */
        data object UserAvatar : AvatarImage
    }
}
