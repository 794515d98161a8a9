/*
 * Picks cell colors from the current PremierTheme color scheme, based on the cell's state or, for
 * the pressed indication, its type. Each function checks only for the Disabled state. A disabled
 * cell gets the tertiary background, text and icon tokens, and every other state gets the normal
 * enabled token. All functions are read-only composables because they read the theme's color
 * scheme, so they can only be called during composition and add no state of their own.
 */
package one.premier.ui_mobile.molecules.cell

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import one.premier.ui_mobile.theme.PremierTheme

@Immutable
object CellColors {

    @Composable
    @ReadOnlyComposable
    fun backgroundColor(state: CellProperties.State): Color = with(PremierTheme.colorScheme) {
        // Only Disabled is tested, so every other state value shares the stateActive background.
        if (state == CellProperties.State.Disabled) {
            bgTertiary
        } else {
            stateActive
        }
    }

    @Composable
    @ReadOnlyComposable
    fun bodyTextColor(state: CellProperties.State): Color = with(PremierTheme.colorScheme) {
        // Body and caption text both turn textTertiary when disabled, so a disabled cell's two
        // text lines use the same color.
        if (state == CellProperties.State.Disabled) {
            textTertiary
        } else {
            text
        }
    }

    @Composable
    @ReadOnlyComposable
    fun captionTextColor(state: CellProperties.State): Color = with(PremierTheme.colorScheme) {
        if (state == CellProperties.State.Disabled) {
            textTertiary
        } else {
            textSecondary
        }
    }

    @Composable
    @ReadOnlyComposable
    fun iconArrowColor(state: CellProperties.State): Color =
        with(PremierTheme.colorScheme) {
            if (state == CellProperties.State.Disabled) {
                iconTertiary
            } else {
                iconSecondary
            }
        }

    @Composable
    @ReadOnlyComposable
    fun iconCheckColor(state: CellProperties.State): Color =
        with(PremierTheme.colorScheme) {
            // The check mark stands out more than the arrow when enabled, using iconPrimary
            // against the arrow's iconSecondary.
            if (state == CellProperties.State.Disabled) {
                iconTertiary
            } else {
                iconPrimary
            }
        }

    @Composable
    @ReadOnlyComposable
    fun iconColor(state: CellProperties.State): Color {
        return with(PremierTheme.colorScheme) {
            return if (state == CellProperties.State.Disabled) {
                iconTertiary
            } else {
                iconDefault
            }
        }
    }

    @Composable
    @ReadOnlyComposable
    fun iconPlusColor(state: CellProperties.State): Color {
        // This gives exactly the same result as iconColor for every state.
        return with(PremierTheme.colorScheme) {
            return if (state == CellProperties.State.Disabled) {
                iconTertiary
            } else {
                iconDefault
            }
        }
    }

    @Composable
    @ReadOnlyComposable
    fun indicationColor(type: CellProperties.Type?): Color = with(PremierTheme.colorScheme) {
        // A null type, or any type other than Background, takes the bgModalTransparent branch.
        if (type is CellProperties.Type.Background) {
            stateFocus
        } else {
            bgModalTransparent
        }
    }

    @Composable
    @ReadOnlyComposable
    fun skeletonColor(): Color = PremierTheme.colorScheme.bgSecondary
}
