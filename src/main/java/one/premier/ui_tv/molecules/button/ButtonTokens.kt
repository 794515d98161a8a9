/*
 * Holds the button's fixed values: a 40 dp height shared by the row and the skeleton, the skeleton
 * width, a one-line text limit and the focus scale factor.
 */
package one.premier.ui_tv.molecules.button

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

import one.premier.ui_tv.theme.PremierTheme

@Immutable
internal object ButtonTokens {
    val HEIGHT = 40.dp
    val SKELETON_WIDTH = 151.dp

    const val MAX_LINES = 1

    /**
     * Reads the text style from the current theme without writing to the composition.
     */
    @ReadOnlyComposable
    @Composable
    fun typography(): TextStyle = PremierTheme.typography.control1

    const val FOCUS_SCALE = 1.1f
}
