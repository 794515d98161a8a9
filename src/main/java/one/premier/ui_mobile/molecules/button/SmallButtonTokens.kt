/*
 * Sets the size, spacing and text style of the small button variant as fixed Dp values from the
 * Padding and Rounding scales. Only padding depends on the button type, and only typography needs
 * composition.
 */
package one.premier.ui_mobile.molecules.button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import one.premier.ui_core.atoms.Padding
import one.premier.ui_core.atoms.Rounding
import one.premier.ui_mobile.atoms.icon_placeholder.IconPlaceholderProperties
import one.premier.ui_mobile.theme.PremierTheme

internal object SmallButtonTokens : ButtonTokens {

    override val height: Dp = Padding.x16

    override val radius: Dp = Rounding.XS3

    override fun padding(type: ButtonProperties.Type) =
        PaddingValues(
            horizontal = if (type == ButtonProperties.Type.Ghost) Padding.x0 else Padding.x8,
            vertical = 6.dp,
        )

    override val iconSize: IconPlaceholderProperties.Size = IconPlaceholderProperties.Size.DP16

    override val gapSize: Dp = Padding.x4
    override val textBottomPadding: Dp = 6.dp

    override val skeletonWidth: Dp = 128.dp

    @Composable
    override fun typography(): TextStyle = PremierTheme.typography.control3
}
