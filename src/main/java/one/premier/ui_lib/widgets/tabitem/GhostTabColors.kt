/*
 * Maps a tab item's state and enabled flag to theme colors for the ghost style, and gives fixed
 * colors for the pressed background and pressed text. Each value is read from PremierTheme's color
 * scheme, so these functions must be called from composable code. Callers should not ask for a
 * text color in the Skeleton state.
 */
package one.premier.ui_lib.widgets.tabitem

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

import one.premier.ui_lib.theme.PremierTheme

object GhostTabColors : TabItemColors {

    @Composable
    @ReadOnlyComposable
    override fun background(state: TabItemProperties.State, enabled: Boolean): Color {
        return when (state) {
            // An Active ghost tab has no fill, whether it is enabled or not.
            TabItemProperties.State.Active -> Color.Transparent

            TabItemProperties.State.Focus -> {
                if (enabled) {
                    PremierTheme.colorScheme.stateActive
                } else {
                    PremierTheme.colorScheme.stateDisabled
                }
            }

            // Skeleton uses the disabled state color even when enabled is true.
            TabItemProperties.State.Skeleton -> PremierTheme.colorScheme.stateDisabled
        }
    }

    @Composable
    @ReadOnlyComposable
    override fun pressedBackground(): Color {
        return PremierTheme.colorScheme.stateHover
    }

    @Composable
    @ReadOnlyComposable
    override fun pressedText(): Color {
        return PremierTheme.colorScheme.text
    }

    @Composable
    @ReadOnlyComposable
    override fun text(state: TabItemProperties.State, enabled: Boolean): Color {
        return if (enabled) {
            when (state) {
                TabItemProperties.State.Active -> PremierTheme.colorScheme.text
                TabItemProperties.State.Focus -> PremierTheme.colorScheme.text
                // Throws IllegalStateException, but only when the tab is enabled. A disabled
                // Skeleton falls through to textTertiary.
                TabItemProperties.State.Skeleton -> error("You don't need text color in skeleton state")
            }
        } else {
            // A disabled tab uses the tertiary text color in every state.
            PremierTheme.colorScheme.textTertiary
        }
    }
}
