/*
 * Maps a tab's selection flag, state and type to theme colors for its text, icon, underline and
 * background. Each function reads the current PremierTheme color scheme, so it can only be called
 * inside a composition. Skeleton mostly shares Default's text and underline colors, while Disabled
 * maps to fixed disabled or tertiary tones whatever the selection.
 */
package one.premier.ui_mobile.molecules.tab

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color
import one.premier.ui_mobile.theme.PremierTheme

@Immutable
internal object TabColors {

    @Stable
    @Composable
    fun textPrimaryColor(
        selected: Boolean,
        state: TabProperties.State,
    ): Color {
        return when (state) {
            // Skeleton shares Default's text colors, and Disabled ignores the selected flag.
            TabProperties.State.Default,
            TabProperties.State.Skeleton -> {
                if (selected) {
                    PremierTheme.colorScheme.textContrast
                } else {
                    PremierTheme.colorScheme.text
                }
            }
            TabProperties.State.Disabled -> PremierTheme.colorScheme.textTertiary
        }
    }

    @Stable
    @Composable
    fun textSecondaryColor(
        selected: Boolean,
        state: TabProperties.State,
    ): Color {
        return when (state) {
            TabProperties.State.Default,
            TabProperties.State.Skeleton -> {
                if (selected) {
                    PremierTheme.colorScheme.text
                } else {
                    PremierTheme.colorScheme.textSecondary
                }
            }
            TabProperties.State.Disabled -> PremierTheme.colorScheme.textTertiary
        }
    }

    @Stable
    @Composable
    fun iconPrimaryColor(
        selected: Boolean,
        state: TabProperties.State,
    ): Color {
        return when (state) {
            TabProperties.State.Default -> {
                if (selected) {
                    PremierTheme.colorScheme.iconTertiary
                } else {
                    PremierTheme.colorScheme.iconPrimary
                }
            }
            // Skeleton hides the icon by painting it transparent, whatever the selection.
            TabProperties.State.Skeleton -> Color.Transparent
            TabProperties.State.Disabled -> PremierTheme.colorScheme.iconDisabled
        }
    }

    @Stable
    @Composable
    fun underlineColor(
        state: TabProperties.State
    ): Color {
        return when (state) {
            // Underline color ignores selection; only Disabled switches to the disabled control
            // tone.
            TabProperties.State.Default,
            TabProperties.State.Skeleton -> PremierTheme.colorScheme.controlPrimary
            TabProperties.State.Disabled -> PremierTheme.colorScheme.controlDisabled
        }
    }

    /**
     * Read-only composable fits here, since the body only reads theme values.
     */
    @ReadOnlyComposable
    @Composable
    fun backgroundColor(
        type: TabProperties.Type,
        state: TabProperties.State,
        selected: Boolean,
    ): Color {
        // Branches are tried in order, so the type check beats everything: a Secondary tab is
        // transparent even when selected. An unselected Disabled Primary tab reaches stateFocus,
        // and any Skeleton tab falls through to the else and is transparent.
        return when {
            type == TabProperties.Type.Secondary -> Color.Transparent
            selected && state == TabProperties.State.Default -> PremierTheme.colorScheme.controlPrimary
            selected && state == TabProperties.State.Disabled -> PremierTheme.colorScheme.controlDisabled
            state == TabProperties.State.Default -> PremierTheme.colorScheme.stateActive
            state == TabProperties.State.Disabled -> PremierTheme.colorScheme.stateFocus
            else -> Color.Transparent
        }
    }
}
