/*
 * Fixed width and height of the ToggleText skeleton placeholder.
 */
package one.premier.ui.v3_1.mobile.molecule.toggletext

import androidx.compose.ui.unit.dp

internal object ToggleTextTokens {
    val SKELETON_WIDTH = 94.dp
    val SKELETON_HEIGHT = 32.dp
}
