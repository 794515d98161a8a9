/*
 * Sets the sizes and text style of primary tab items: 40 dp tall, 106 dp wide as a skeleton, with
 * buttonSmall text.
 */
package one.premier.ui.mobile.widgets.tabitem

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import one.premier.ui.mobile.theme.PremierTheme

internal object PrimaryTokens : TabItemTokens {
    override val height = 40.dp
    private val verticalPadding = 10.dp
    override val skeletonWidth = 106.dp

    /**
     * With 10 dp above and below, padding takes 20 dp of the 40 dp height and leaves 20 dp for
     * content.
     */
    override val paddingVertical: Dp
        get() = verticalPadding

    @Composable
    @ReadOnlyComposable
    override fun typography(): TextStyle {
        return PremierTheme.typography.buttonSmall
    }
}
