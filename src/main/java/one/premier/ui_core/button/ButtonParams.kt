/*
 * Holds a button's label, optional icons on either side, and its click action.
 */
package one.premier.ui_core.button

import androidx.compose.ui.graphics.vector.ImageVector

public data class ButtonParams(
    val text: String,
    val leftIcon: ImageVector? = null,
    val rightIcon: ImageVector? = null,
    val onClick: () -> Unit,
)
