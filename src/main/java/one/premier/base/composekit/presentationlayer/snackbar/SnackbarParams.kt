/*
 * Holds the content and behaviour of one snackbar. Only the title is required; type, duration and
 * a no-op close callback have defaults, and both buttons are optional.
 */
package one.premier.base.composekit.presentationlayer.snackbar

import one.premier.ui_core.button.ButtonParams
import one.premier.ui_core.snackbar.SnackbarHostProperties.SnackbarDuration
import one.premier.ui_core.snackbar.SnackbarProperties.Type

data class SnackbarParams(
    val title: String,
    val subtitle: String? = null,
    val type: Type = Type.Neutral,
    val duration: SnackbarDuration = SnackbarDuration.Short,

    val onClickCloseButton: () -> Unit = {},
    val infoFirstButton: ButtonParams? = null,
    val infoSecondButton: ButtonParams? = null
)
