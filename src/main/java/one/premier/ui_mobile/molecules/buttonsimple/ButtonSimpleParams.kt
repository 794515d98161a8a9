/*
 * Bundles a required icon and click handler for a simple button.
 */
package one.premier.ui_mobile.molecules.buttonsimple

import androidx.compose.ui.graphics.vector.ImageVector

public data class ButtonSimpleParams(
    public val icon: ImageVector,
    public val onClick: () -> Unit
)
