/*
 * Defines the color contract a button queries for its background, icon and text in each state,
 * plus fixed pressed colors. Icon and text have shared theme-based defaults, while background and
 * the pressed colors must come from each implementation.
 */
package one.premier.ui_mobile.molecules.button

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import one.premier.ui_mobile.theme.PremierTheme

@Immutable
sealed interface ButtonColors {

    @ReadOnlyComposable
    @Composable
    fun background(state: ButtonProperties.State): Color

    @ReadOnlyComposable
    @Composable
    fun pressedBackground(): Color

    @ReadOnlyComposable
    @Composable
    fun pressedIcon(): Color

    @ReadOnlyComposable
    @Composable
    fun pressedText(): Color

    @ReadOnlyComposable
    @Composable
    fun icon(state: ButtonProperties.State): Color = when (state) {
        ButtonProperties.State.Default -> PremierTheme.colorScheme.defaultIconColor
        ButtonProperties.State.Disabled -> PremierTheme.colorScheme.disabledIconColor
        // Skeleton returns a fully transparent icon, and the text branch below does the same, so
        // neither shows in that state.
        ButtonProperties.State.Skeleton -> Color.Transparent
    }

    @ReadOnlyComposable
    @Composable
    fun text(state: ButtonProperties.State): Color = when (state) {
        ButtonProperties.State.Default -> PremierTheme.colorScheme.text
        ButtonProperties.State.Disabled -> PremierTheme.colorScheme.textTertiary
        ButtonProperties.State.Skeleton -> Color.Transparent
    }
}
