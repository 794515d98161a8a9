/*
 * Maps a tab item's state and enabled flag to theme colors for background and text, and gives
 * fixed colors while pressed; a disabled item ignores its state and takes the disabled or tertiary
 * colors.
 */
package one.premier.ui_lib.widgets.tabitem

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

import one.premier.ui_lib.theme.PremierTheme

internal object SecondaryTabColors : TabItemColors {
    @Composable
    @ReadOnlyComposable
    override fun background(state: TabItemProperties.State, enabled: Boolean): Color =
        if (enabled) {
            // An enabled item picks its background by state, and a skeleton shares the disabled
            // background color.
            when (state) {
                TabItemProperties.State.Active -> PremierTheme.colorScheme.stateActive
                TabItemProperties.State.Focus -> PremierTheme.colorScheme.stateFocus
                TabItemProperties.State.Skeleton -> PremierTheme.colorScheme.stateDisabled
            }
        } else {
            PremierTheme.colorScheme.stateDisabled
        }

    @Composable
    @ReadOnlyComposable
    override fun pressedBackground(): Color = PremierTheme.colorScheme.stateHover

    @Composable
    @ReadOnlyComposable
    override fun text(state: TabItemProperties.State, enabled: Boolean): Color =
        if (enabled) {
            when (state) {
                TabItemProperties.State.Active,
                TabItemProperties.State.Focus -> PremierTheme.colorScheme.text
                // Throws IllegalStateException only when enabled; a disabled skeleton goes to the
                // else branch and gets textTertiary.
                TabItemProperties.State.Skeleton -> error("You don't need text color in skeleton state")
            }
        } else {
            PremierTheme.colorScheme.textTertiary
        }

    /**
     * Pressed text uses the same color as enabled Active and Focus text.
     */
    @Composable
    @ReadOnlyComposable
    override fun pressedText(): Color = PremierTheme.colorScheme.text
}
