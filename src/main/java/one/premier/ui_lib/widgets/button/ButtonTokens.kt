/*
 * Describes a button's size metrics as Dp values (gap, height, paddings, icon size and corner
 * radius), plus its text style read through a read-only composable.
 */
package one.premier.ui_lib.widgets.button

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

@Immutable
interface ButtonTokens {
    val gapSize: Dp
    val height: Dp
    val horizontalIconPadding: Dp
    val horizontalPadding: Dp
    val iconSize : Dp
    val radius: Dp

    @Composable
    @ReadOnlyComposable
    fun typography(): TextStyle
}
