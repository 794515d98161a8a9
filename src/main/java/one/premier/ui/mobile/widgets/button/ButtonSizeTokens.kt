package one.premier.ui.mobile.widgets.button

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import one.premier.ui.mobile.theme.PremierTheme
import one.premier.ui_core.atoms.Padding
import one.premier.ui_core.atoms.Rounding

/*
 * The sizes that getButtonTokens names (written by the team: the tree has none of them). Heights,
 * radii, gaps and icon sizes follow the design system's own button sizes
 * (ui_mobile/molecules/button: L 48dp, M 40dp, S 32dp); the texts take the typography's button
 * styles; the reaction size is the round icon button (its circle is 1.5 times the icon).
 */

object LargeButtonTokens : ButtonTokens {
    override val iconSize: Dp = Padding.x16
    override val horizontalPadding: Dp = Padding.x10
    override val horizontalIconPadding: Dp = Padding.x6
    override val height: Dp = Padding.x24
    override val radius: Dp = Rounding.XS2
    override val gapSize: Dp = Padding.x4

    @Composable
    @ReadOnlyComposable
    override fun typography(): TextStyle = PremierTheme.typography.buttonLarge
}

object MediumButtonTokens : ButtonTokens {
    override val iconSize: Dp = Padding.x12
    override val horizontalPadding: Dp = Padding.x10
    override val horizontalIconPadding: Dp = Padding.x4
    override val height: Dp = Padding.x20
    override val radius: Dp = Rounding.XS2
    override val gapSize: Dp = Padding.x4

    @Composable
    @ReadOnlyComposable
    override fun typography(): TextStyle = PremierTheme.typography.buttonMedium
}

object SmallButtonTokens : ButtonTokens {
    override val iconSize: Dp = Padding.x8
    override val horizontalPadding: Dp = Padding.x8
    override val horizontalIconPadding: Dp = Padding.x4
    override val height: Dp = Padding.x16
    override val radius: Dp = Rounding.XS3
    override val gapSize: Dp = Padding.x4

    @Composable
    @ReadOnlyComposable
    override fun typography(): TextStyle = PremierTheme.typography.buttonSmall
}

object ReactionButtonTokens : ButtonTokens {
    override val iconSize: Dp = Padding.x12
    override val horizontalPadding: Dp = Padding.x4
    override val horizontalIconPadding: Dp = Padding.x4
    override val height: Dp = Padding.x20
    override val radius: Dp = Padding.x10
    override val gapSize: Dp = Padding.x4

    @Composable
    @ReadOnlyComposable
    override fun typography(): TextStyle = PremierTheme.typography.buttonSmall
}
