/*
 * Holds the divider's fixed 1 dp thickness, applied across the line's narrow axis.
 */
package one.premier.ui_tv.atoms.divider

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Immutable
internal object DividerTokens {

    val THICKNESS: Dp = 1.dp
}
