/*
 * Holds the radio list's shared size constant, a 12 dp default padding.
 */
package one.premier.ui_lib.widgets.radiobuttonlist

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Immutable
internal object RadioButtonListTokens {
    val defaultPadding: Dp = 12.dp
}
