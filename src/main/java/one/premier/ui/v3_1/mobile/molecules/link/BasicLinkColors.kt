/*
 * Maps each link state to theme colors for the basic link type: Default uses the contrast icon and
 * the plain text color, while Disabled shares the quaternary icon and tertiary text used by the
 * add type.
 */
package one.premier.ui.v3_1.mobile.molecules.link

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import one.premier.ui.v3_1.mobile.theme.PremierTheme

internal object BasicLinkColors : LinkColors {
    @Composable
    @ReadOnlyComposable
    override fun iconColor(state: LinkProperties.State): Color = when (state) {
        LinkProperties.State.Default -> PremierTheme.colorScheme.iconContrast
        LinkProperties.State.Disabled -> PremierTheme.colorScheme.iconQuaternary
        // A Skeleton state throws IllegalStateException here and in textColor, so skeleton
        // rendering must not ask for icon or text colors.
        LinkProperties.State.Skeleton -> error("You don't need icon color in skeleton state")
    }

    @Composable
    @ReadOnlyComposable
    override fun textColor(state: LinkProperties.State): Color = when (state) {
        LinkProperties.State.Default -> PremierTheme.colorScheme.text
        LinkProperties.State.Disabled -> PremierTheme.colorScheme.textTertiary
        LinkProperties.State.Skeleton -> error("You don't need text color in skeleton state")
    }
}
