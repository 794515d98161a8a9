/*
 * Maps a primary-style tab item's state and selection to colors from PremierTheme.colorScheme, so
 * every color follows the active theme. Background and text pick a color by state and selection,
 * while the pressed colors stay fixed.
 */
package one.premier.ui.mobile.widgets.tabitem

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import one.premier.ui.mobile.theme.PremierTheme

internal object PrimaryTabColors : TabItemColors {

    @Composable
    @ReadOnlyComposable
    override fun background(state: TabItemProperties.State, selected: Boolean): Color {
        // Selected tabs get a different color for each state; unselected Skeleton and Active tabs
        // share stateDisabled, and only an unselected Focus tab differs.
        return if (selected) {
            when (state) {
                TabItemProperties.State.Skeleton -> PremierTheme.colorScheme.stateDisabled
                TabItemProperties.State.Active -> PremierTheme.colorScheme.stateActive
                // A selected focused tab takes controlPrimary, the only selected state filled from
                // the control colors.
                TabItemProperties.State.Focus -> PremierTheme.colorScheme.controlPrimary
            }
        } else {
            when (state) {
                TabItemProperties.State.Skeleton,
                TabItemProperties.State.Active -> PremierTheme.colorScheme.stateDisabled

                TabItemProperties.State.Focus -> PremierTheme.colorScheme.controlDisabled
            }
        }
    }

    @Composable
    @ReadOnlyComposable
    override fun pressedBackground(): Color {
        // Pressed colors ignore state and selection.
        return PremierTheme.colorScheme.controlHover
    }

    @Composable
    @ReadOnlyComposable
    override fun pressedText(): Color {
        return PremierTheme.colorScheme.textContrast
    }

    @Composable
    @ReadOnlyComposable
    override fun text(state: TabItemProperties.State, selected: Boolean): Color {
        // State is checked before selection, so Focus always uses textContrast and only Active
        // depends on selection.
        return when (state) {
            TabItemProperties.State.Active -> {
                if (selected) {
                    PremierTheme.colorScheme.text
                } else {
                    PremierTheme.colorScheme.textTertiary
                }
            }

            TabItemProperties.State.Focus -> PremierTheme.colorScheme.textContrast
            // Skeleton tabs have no text, so error() throws IllegalStateException; callers must
            // check for Skeleton before asking.
            TabItemProperties.State.Skeleton -> error("You don't need text color in skeleton state")
        }
    }
}
