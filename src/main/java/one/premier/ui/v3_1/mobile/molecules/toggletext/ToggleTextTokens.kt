/*
 * Holds two fixed Dp sizes, 94 dp wide and 32 dp high, named for the ToggleText skeleton.
 */
package one.premier.ui.v3_1.mobile.molecules.toggletext

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Immutable
public object ToggleTextTokens {
    public val SKELETON_WIDTH: Dp = 94.dp
    public val SKELETON_HEIGHT: Dp = 32.dp
}
