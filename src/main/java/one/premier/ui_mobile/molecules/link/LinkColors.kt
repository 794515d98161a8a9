/*
 * Declares the colors a link draws. Text and icon colors vary by LinkProperties.State and must be
 * implemented, while underline and skeleton colors have defaults.
 */
package one.premier.ui_mobile.molecules.link

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

import one.premier.ui_mobile.theme.PremierTheme

@Immutable
interface LinkColors {

    @ReadOnlyComposable
    @Composable
    fun textColor(state: LinkProperties.State): Color

    @ReadOnlyComposable
    @Composable
    fun iconColor(state: LinkProperties.State): Color

    /**
     * Transparent by default, so no underline shows unless an implementation overrides this.
     */
    @ReadOnlyComposable
    @Composable
    fun underlineColor(): Color = Color.Transparent

    @ReadOnlyComposable
    @Composable
    fun skeletonEffect(): Color = PremierTheme.colorScheme.bgSecondary
}
