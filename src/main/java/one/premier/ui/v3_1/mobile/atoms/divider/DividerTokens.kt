package one.premier.ui.v3_1.mobile.atoms.divider

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Default tokens for the divider.
 */
@Immutable
internal object DividerTokens {
    /** Default divider thickness. */
    val dividerThickness: Dp = 1.dp
}
