/*
 * Defines the two states that choose Modal's body. Modal needs a heading and a primary button,
 * with an optional icon, subtitle and secondary ghost button. Rating needs a heading, subtitle,
 * image and three separate click callbacks.
 */
package one.premier.ui_mobile.organisms.modal

import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import one.premier.ui_core.button.ButtonParams

object ModalProperties {

    sealed interface State {

        data class Modal(
            val heading: String,
            val buttonParams: ButtonParams,
            val icon: ImageVector? = null,
            val subtitle: String? = null,
            val buttonGhostParams: ButtonParams? = null,
        ) : State

        data class Rating(
            val heading: String,
            val subtitle: String,
            val image: Painter,
            val onAwesomeClick: () -> Unit,
            val onLikeClick: () -> Unit,
            val onDislikeClick: () -> Unit,
        ) : State
    }
}
