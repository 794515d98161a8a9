/*
 * Declares the colors every tab palette supplies: background, indicator and text vary with state
 * and enablement, and the pressed colors are fixed. All are read-only composables, so they can
 * read theme values.
 */
package one.premier.ui.mobile.widgets.tabitem

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

@Immutable
interface TabItemColors {
    @Composable
    @ReadOnlyComposable
    fun background(state: TabItemProperties.State, enabled: Boolean): Color

    @Composable
    @ReadOnlyComposable
    fun indicator(state: TabItemProperties.State, enabled: Boolean): Color = Color.Transparent

    @Composable
    @ReadOnlyComposable
    fun pressedBackground(): Color

    @Composable
    @ReadOnlyComposable
    fun pressedText(): Color

    @Composable
    @ReadOnlyComposable
    fun pressedIndicator(): Color = Color.Transparent

    @Composable
    @ReadOnlyComposable
    fun text(state: TabItemProperties.State, enabled: Boolean): Color
}
