/*
 * Contract for per-size button measurements in Dp plus a text style, which is read-only composable
 * so implementations can read composition locals.
 */
package one.premier.ui.mobile.widgets.button

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

@Immutable
interface ButtonTokens {

    val iconSize: Dp

    val horizontalPadding: Dp

    val horizontalIconPadding: Dp

    val height: Dp

    val radius: Dp

    val gapSize: Dp

    @Composable
    @ReadOnlyComposable
    fun typography(): TextStyle
}
