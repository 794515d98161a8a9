/*
 * Resolves ghost tab item colors from the theme: a fixed pressed look, a background that is
 * transparent when Active and tinted in Focus or Skeleton, and a text color driven mainly by
 * selection.
 */
package one.premier.ui.mobile.widgets.tabitem

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import one.premier.ui.mobile.theme.PremierTheme

object GhostTabColors : TabItemColors {

    @ReadOnlyComposable
    @Composable
    override fun pressedBackground(): Color =
        PremierTheme.colorScheme.stateHover

    @ReadOnlyComposable
    @Composable
    override fun pressedText(): Color =
        PremierTheme.colorScheme.text

    @ReadOnlyComposable
    @Composable
    override fun background(state: TabItemProperties.State, isSelected: Boolean): Color =
        when (state) {
            TabItemProperties.State.Active ->
                Color.Transparent

            // Focus is the only state where selection changes the background: a selected tab gets
            // stateActive and an unselected one gets stateDisabled.
            TabItemProperties.State.Focus -> if (isSelected)
                PremierTheme.colorScheme.stateActive
            else
                PremierTheme.colorScheme.stateDisabled

            TabItemProperties.State.Skeleton ->
                PremierTheme.colorScheme.stateDisabled
        }

    @ReadOnlyComposable
    @Composable
    override fun text(state: TabItemProperties.State, isSelected: Boolean): Color {
        // Unselected tabs always use textTertiary whatever the state, so a Skeleton tab only
        // throws when it is also selected.
        return if (isSelected) {
            when (state) {
                TabItemProperties.State.Active,
                TabItemProperties.State.Focus ->
                    PremierTheme.colorScheme.text

                // Callers must not ask for the text color of a selected skeleton tab.
                TabItemProperties.State.Skeleton ->
                    throw IllegalStateException("You don't need text color in skeleton state")
            }
        } else {
            PremierTheme.colorScheme.textTertiary
        }
    }
}
