/*
 * Interface supplying a tooltip's background and text colors through read-only composable getters,
 * which may read composition state but emit no UI.
 */
package one.premier.ui_core.tooltip

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color

@Immutable
public interface TooltipColors {
    @Composable
    @ReadOnlyComposable
    @Stable
    public fun background(): Color

    @Composable
    @ReadOnlyComposable
    @Stable
    public fun text(): Color
}
