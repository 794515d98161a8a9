/*
 * Holds the label, optional icon and click callback for one button.
 */
package one.premier.ui_mobile.legacy.widgets.button

import androidx.compose.ui.graphics.vector.ImageVector

data class ButtonParams(
    val text: String,
    val icon: ImageVector? = null,
    val onClick: () -> Unit
)
