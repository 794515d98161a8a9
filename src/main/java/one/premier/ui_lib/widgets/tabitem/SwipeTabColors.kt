/*
 * Colors for a tab style with no background fill, where state shows only through the text and
 * indicator colors; unlike SecondaryTabColors this object is public.
 */
package one.premier.ui_lib.widgets.tabitem

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

import one.premier.ui_lib.theme.PremierTheme

object SwipeTabColors : TabItemColors {
    /**
     * Transparent for every state and enabled value, skeleton included, so this function never
     * throws.
     */
    @Composable
    @ReadOnlyComposable
    override fun background(state: TabItemProperties.State, enabled: Boolean): Color = Color.Transparent

    @Composable
    @ReadOnlyComposable
    override fun pressedBackground(): Color = Color.Transparent

    @Composable
    @ReadOnlyComposable
    override fun text(state: TabItemProperties.State, enabled: Boolean): Color =
        when (state) {
            // Active text is tertiary whether or not the tab is enabled; only Focus depends on the
            // enabled flag.
            TabItemProperties.State.Active -> PremierTheme.colorScheme.textTertiary
            TabItemProperties.State.Focus ->
                if (enabled) PremierTheme.colorScheme.text else PremierTheme.colorScheme.textTertiary
            // Throws IllegalStateException for skeleton whatever the enabled flag, unlike
            // SecondaryTabColors.
            TabItemProperties.State.Skeleton -> error("You don't need text color in skeleton state")
        }

    @Composable
    @ReadOnlyComposable
    override fun pressedText(): Color = PremierTheme.colorScheme.text

    @Composable
    @ReadOnlyComposable
    override fun indicator(state: TabItemProperties.State, enabled: Boolean): Color =
        when (state) {
            // Active has no visible indicator; an enabled Focus tab gets the primary control
            // color.
            TabItemProperties.State.Active -> Color.Transparent
            TabItemProperties.State.Focus ->
                if (enabled) PremierTheme.colorScheme.controlPrimary else PremierTheme.colorScheme.controlDisabled
            TabItemProperties.State.Skeleton -> error("You don't need indicator color in skeleton state")
        }

    @Composable
    @ReadOnlyComposable
    override fun pressedIndicator(): Color = PremierTheme.colorScheme.controlHover
}
