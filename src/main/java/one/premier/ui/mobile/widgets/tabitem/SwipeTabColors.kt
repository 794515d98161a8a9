/*
 * Supplies the swipe-tab palette: backgrounds are always transparent, while indicator, text and
 * pressed colors come from PremierTheme.colorScheme, so every call needs a composition that
 * provides the theme. Only the Active and Focus states are handled.
 */
package one.premier.ui.mobile.widgets.tabitem

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import one.premier.ui.mobile.theme.PremierTheme

object SwipeTabColors : TabItemColors {
    @Composable
    @ReadOnlyComposable
    override fun background(state: TabItemProperties.State, enabled: Boolean): Color = Color.Transparent

    @Composable
    @ReadOnlyComposable
    override fun indicator(state: TabItemProperties.State, enabled: Boolean): Color = when (state) {
        TabItemProperties.State.Active -> Color.Transparent
        TabItemProperties.State.Focus ->
            if (enabled) {
                PremierTheme.colorScheme.controlPrimary
            } else {
                PremierTheme.colorScheme.controlDisabled
            }
        else -> error("You don't need indicator color in skeleton state")
    }


    @Composable
    @ReadOnlyComposable
    override fun pressedBackground(): Color = Color.Transparent

    @Composable
    @ReadOnlyComposable
    override fun pressedText(): Color = PremierTheme.colorScheme.text

    @Composable
    @ReadOnlyComposable
    override fun pressedIndicator(): Color = PremierTheme.colorScheme.controlHover

    @Composable
    @ReadOnlyComposable
    override fun text(state: TabItemProperties.State, enabled: Boolean): Color = when (state) {
        TabItemProperties.State.Active -> PremierTheme.colorScheme.textTertiary
        TabItemProperties.State.Focus ->
            if (enabled) {
                PremierTheme.colorScheme.text
            } else {
                PremierTheme.colorScheme.textTertiary
            }
        else -> error("You don't need text color in skeleton state")
    }
}
