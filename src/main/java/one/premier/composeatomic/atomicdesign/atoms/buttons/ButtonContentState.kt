/*
 * The possible contents of a button. Pending carries no data, Image carries only a drawable, and
 * the two message forms hold either a ready string or a string resource id.
 */
package one.premier.composeatomic.atomicdesign.atoms.buttons

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

sealed class ButtonContentState {

    object Pending : ButtonContentState()

    data class Image(
        @DrawableRes
        val image: Int
    ) : ButtonContentState()

    /**
     * The image is optional and defaults to null, so a message can appear without an icon.
     */
    data class MessageValue(
        val message: String,
        @DrawableRes
        val image: Int? = null,
    ) : ButtonContentState()

    data class MessageRes(
        @StringRes
        val message: Int,
        @DrawableRes
        val image: Int? = null,
    ) : ButtonContentState()
}
