/*
 * Size-specific dimensions and text style that a button reads together when it lays itself out.
 */
package one.premier.ui_mobile.legacy.widgets.button

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

@Immutable
interface ButtonTokens {
    val height: Dp
    val horizontalPadding: Dp
    val horizontalIconPadding: Dp
    val iconSize: Dp
    val gapSize: Dp
    val radius: Dp

    /**
     * Read-only composable, so it can read theme composition locals but emits no UI.
     */
    @Composable
    @ReadOnlyComposable
    fun typography(): TextStyle
}
