/*
 * Defines the sizes and text style a tab variant supplies. Padding, corner radius and indicator
 * values have defaults, while height, typography and skeleton width must be given. Because the
 * interface is sealed, it can be implemented only in this package and module.
 */
package one.premier.ui.mobile.widgets.tabitem

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Immutable
public sealed interface TabItemTokens {

    public val paddingVertical: Dp
        get() = 12.dp

    public val paddingHorizontal: Dp
        get() = 24.dp

    public val height: Dp

    @Composable
    @ReadOnlyComposable
    public fun typography(): TextStyle

    public val cornerRadius: Dp
        get() = 12.dp

    public val indicatorRadius: Float
        get() = 100f

    public val indicatorHeight: Dp
        get() = 2.dp

    public val indicatorPadding: Dp
        get() = 4.dp

    public val skeletonWidth: Dp
}
