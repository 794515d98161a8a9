/*
 * Maps a secondary-style tab item's state and selection to theme colors. Unlike the primary
 * colors, an unselected tab ignores its state entirely, and a selected Focus tab uses stateFocus
 * rather than a control color.
 */
package one.premier.ui.mobile.widgets.tabitem

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import one.premier.ui.mobile.theme.PremierTheme

internal object SecondaryTabColors : TabItemColors {

    @Composable
    @ReadOnlyComposable
    override fun background(state: TabItemProperties.State, selected: Boolean): Color {
        // Only selected tabs vary by state; every unselected tab gets stateDisabled, whatever its
        // state.
        return if (selected) {
            when (state) {
                TabItemProperties.State.Skeleton -> PremierTheme.colorScheme.stateDisabled
                TabItemProperties.State.Active -> PremierTheme.colorScheme.stateActive
                TabItemProperties.State.Focus -> PremierTheme.colorScheme.stateFocus
            }
        } else {
            PremierTheme.colorScheme.stateDisabled
        }
    }

    @Composable
    @ReadOnlyComposable
    override fun pressedBackground(): Color {
        // Pressed colors use stateHover and plain text, whatever the state or selection.
        return PremierTheme.colorScheme.stateHover
    }

    @Composable
    @ReadOnlyComposable
    override fun pressedText(): Color {
        return PremierTheme.colorScheme.text
    }

    @Composable
    @ReadOnlyComposable
    override fun text(state: TabItemProperties.State, selected: Boolean): Color {
        // Selection is checked before state, so an unselected Skeleton tab returns textTertiary
        // without throwing; only a selected Skeleton tab reaches error().
        return if (selected) {
            when (state) {
                TabItemProperties.State.Active,
                TabItemProperties.State.Focus -> PremierTheme.colorScheme.text
                TabItemProperties.State.Skeleton -> error("You don't need text color in skeleton state")
            }
        } else {
            PremierTheme.colorScheme.textTertiary
        }
    }
}
