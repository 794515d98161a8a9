/*
 * Tokens for the medium button size. Radius, gap, text bottom padding and padding rules match the
 * large size, but the height is Padding.x20 instead of x24 and it uses a 24 dp icon placeholder.
 */
package one.premier.ui_mobile.molecules.button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import one.premier.ui_core.atoms.Padding
import one.premier.ui_core.atoms.Rounding
import one.premier.ui_mobile.atoms.icon_placeholder.IconPlaceholderProperties
import one.premier.ui_mobile.molecules.button.ButtonProperties.Type
import one.premier.ui_mobile.theme.PremierTheme

internal object MediumButtonTokens : ButtonTokens {
    override val height: Dp = Padding.x20
    override val radius: Dp = Rounding.XS2
    override val iconSize: IconPlaceholderProperties.Size = IconPlaceholderProperties.Size.DP24
    override val gapSize: Dp = Padding.x4
    override val textBottomPadding: Dp = Padding.x4
    /**
     * This placeholder width for the skeleton state is narrower than the large size's 176 dp.
     */
    override val skeletonWidth: Dp = 159.dp

    /**
     * Same rule as the large size: non-Ghost types get Padding.x10 per side, and every type, Ghost
     * included, gets Padding.x4 vertically.
     */
    override fun padding(type: Type): PaddingValues = PaddingValues(
        horizontal = if (type == Type.Ghost) Padding.x0 else Padding.x10, // Ghost: убираем боковые паддинги
        vertical = Padding.x4,
    )

    /**
     * Uses the theme's control2 style, where the large size uses control1.
     */
    @Composable
    @ReadOnlyComposable
    override fun typography(): TextStyle = PremierTheme.typography.control2
}
