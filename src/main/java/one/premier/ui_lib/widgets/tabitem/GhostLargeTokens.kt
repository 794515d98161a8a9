/*
 * Fixes the large ghost tab item's measurements and text style: a 48 dp height, a 115 dp skeleton
 * width, and the theme's medium button typography.
 */
package one.premier.ui_lib.widgets.tabitem

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import one.premier.ui_lib.theme.PremierTheme

object GhostLargeTokens : TabItemTokens {

    override val height: Dp
        get() = 48.dp

    override val skeletonWidth: Dp
        get() = 115.dp

    @Composable
    @ReadOnlyComposable
    override fun typography(): TextStyle {
        // Reading the theme needs a composition, so this can only be called from composable code.
        return PremierTheme.typography.buttonMedium
    }
}
