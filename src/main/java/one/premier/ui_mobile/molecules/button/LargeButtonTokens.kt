/*
 * Tokens for the large button size: Padding.x24 height, a 32 dp icon placeholder, a 176 dp
 * skeleton width and control1 typography. Horizontal padding depends on the button type.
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

internal object LargeButtonTokens : ButtonTokens {
    override val height: Dp = Padding.x24
    override val radius: Dp = Rounding.XS2
    override val iconSize: IconPlaceholderProperties.Size = IconPlaceholderProperties.Size.DP32
    override val gapSize: Dp = Padding.x4
    override val textBottomPadding: Dp = Padding.x4
    /**
     * This fixed placeholder width is wider than the medium size's 159 dp.
     */
    override val skeletonWidth: Dp = 176.dp

    /**
     * Every non-Ghost type gets Padding.x10 on each side. The vertical Padding.x4 applies to every
     * type, so ghost buttons still keep their top and bottom inset.
     */
    override fun padding(type: Type): PaddingValues = PaddingValues(
        horizontal = if (type == Type.Ghost) Padding.x0 else Padding.x10, // Ghost: убираем боковые паддинги
        vertical = Padding.x4,
    )

    /**
     * Read from PremierTheme during composition, so it follows whichever typography the active
     * theme provides.
     */
    @Composable
    @ReadOnlyComposable
    override fun typography(): TextStyle = PremierTheme.typography.control1
}
