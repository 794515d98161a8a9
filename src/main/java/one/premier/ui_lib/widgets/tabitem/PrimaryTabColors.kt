/*
 * Maps a tab item's state and enabled flag to theme colors for the primary style. Unlike the ghost
 * style's transparent Active tab, every state here has a fill. The background checks enabled first
 * and then state. The text color checks state first, so enabled only changes the Active text.
 * Pressed colors ignore both state and enabled.
 */
package one.premier.ui_lib.widgets.tabitem

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

import one.premier.ui_lib.theme.PremierTheme

object PrimaryTabColors : TabItemColors {

    @Composable
    @ReadOnlyComposable
    override fun background(state: TabItemProperties.State, enabled: Boolean): Color {
        return if (enabled) {
            when (state) {
                TabItemProperties.State.Active -> PremierTheme.colorScheme.stateActive
                TabItemProperties.State.Focus -> PremierTheme.colorScheme.controlPrimary
                // Skeleton gets stateDisabled in both the enabled and disabled branches, so its
                // background never depends on enabled.
                TabItemProperties.State.Skeleton -> PremierTheme.colorScheme.stateDisabled

            }
        } else {
            when (state) {
                TabItemProperties.State.Active -> PremierTheme.colorScheme.stateDisabled
                // A disabled Focus tab swaps controlPrimary for controlDisabled, while its text
                // stays textContrast.
                TabItemProperties.State.Focus -> PremierTheme.colorScheme.controlDisabled
                TabItemProperties.State.Skeleton -> PremierTheme.colorScheme.stateDisabled
            }
        }
    }

    @Composable
    @ReadOnlyComposable
    override fun pressedBackground(): Color {
        return PremierTheme.colorScheme.controlHover
    }

    @Composable
    @ReadOnlyComposable
    override fun pressedText(): Color {
        return PremierTheme.colorScheme.textContrast
    }

    @Composable
    @ReadOnlyComposable
    override fun text(state: TabItemProperties.State, enabled: Boolean): Color {
        return when (state) {
            TabItemProperties.State.Active -> {
                if (enabled) {
                    PremierTheme.colorScheme.text
                } else {
                    PremierTheme.colorScheme.textTertiary
                }
            }

            TabItemProperties.State.Focus -> {
                // Focus text is textContrast even when the tab is disabled.
                PremierTheme.colorScheme.textContrast
            }

            // Throws IllegalStateException whether or not the tab is enabled. In GhostTabColors,
            // by contrast, a disabled Skeleton returns textTertiary.
            TabItemProperties.State.Skeleton -> error("You don't need text color in skeleton state")
        }
    }
}
