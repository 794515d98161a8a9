/*
 * Holds a button's label, click handler, optional icon and modifier, where icon and modifier have
 * defaults.
 */
package one.premier.features.onboardings.impl.presentation.small_banner

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

data class ButtonParams(
    val text: String,
    val icon: ImageVector? = null,
    val onClick: () -> Unit,
    val modifier: Modifier = Modifier,
)
