/*
 * Holds the one thickness shared by horizontal and vertical dividers.
 */
package one.premier.ui_mobile.atoms.divider

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Immutable
object DividerTokens {
    val dividerThickness: Dp = 1.dp
}
