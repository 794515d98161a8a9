/*
 * Declares the size and text-style tokens each tab type supplies.
 */
package one.premier.ui_lib.widgets.tabitem

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Immutable
internal sealed interface TabItemTokens {
    /**
     * Height, skeleton width and typography have no default, so every implementation must provide
     * them.
     */
    val height: Dp
    val skeletonWidth: Dp
    /**
     * Corner radius, the indicator values and both paddings fall back to these getters unless
     * overridden.
     */
    val cornerRadius: Dp
        get() = 12.dp
    val indicatorHeight: Dp
        get() = 2.dp
    /**
     * A plain Float, unlike the other sizes, which are Dp.
     */
    val indicatorRadius: Float
        get() = 100F
    val indicatorPadding: Dp
        get() = 4.dp
    val paddingHorizontal: Dp
        get() = 24.dp
    val paddingVertical: Dp
        get() = 12.dp
    @Composable
    @ReadOnlyComposable
    fun typography(): TextStyle
}
