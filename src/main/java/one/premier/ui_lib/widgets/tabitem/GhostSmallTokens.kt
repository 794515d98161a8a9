/*
 * Fixes the small ghost tab item's measurements and text style. It matches the large ghost tokens
 * except that its height is 4 dp shorter.
 */
package one.premier.ui_lib.widgets.tabitem

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import one.premier.ui_lib.theme.PremierTheme

object GhostSmallTokens : TabItemTokens {

    override val height: Dp
        get() = 44.dp

    override val skeletonWidth: Dp
        get() = 115.dp

    @Composable
    @ReadOnlyComposable
    override fun typography(): TextStyle {
        // This is the same typography the large ghost variant uses.
        return PremierTheme.typography.buttonMedium
    }
}
