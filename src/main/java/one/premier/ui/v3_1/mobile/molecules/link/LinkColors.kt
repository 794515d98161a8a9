/*
 * Contract for per-type link colors, resolved from PremierTheme during composition.
 */
package one.premier.ui.v3_1.mobile.molecules.link

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import one.premier.ui.v3_1.mobile.theme.PremierTheme

@Immutable
interface LinkColors {
    @Composable
    @ReadOnlyComposable
    fun iconColor(state: LinkProperties.State): Color

    /**
     * None of the shown implementations override this, so every state and type gets bgSecondary as
     * its skeleton color.
     */
    @Composable
    @ReadOnlyComposable
    fun skeletonEffect(): Color = PremierTheme.colorScheme.bgSecondary

    @Composable
    @ReadOnlyComposable
    fun textColor(state: LinkProperties.State): Color
}
