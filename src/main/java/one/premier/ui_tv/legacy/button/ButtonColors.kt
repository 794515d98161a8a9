/*
 * Defines the colors a button reads during composition for each of its parts, varied by enabled,
 * selected or state flags, and picks an implementation from the enabled flag alone.
 */
package one.premier.ui_tv.legacy.button

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color

@Immutable
interface ButtonColors {

    /**
     * ReadOnlyComposable lets these getters read composition locals without creating groups, so
     * implementations must only read and never write composition state.
     */
    @Composable
    @ReadOnlyComposable
    fun skeletonEffect(): Color

    @Composable
    @ReadOnlyComposable
    fun background(
        enabled: Boolean,
        state: ButtonProperties.State,
    ): Color

    @Composable
    @ReadOnlyComposable
    fun pressedBackground(): Color

    @Composable
    @ReadOnlyComposable
    fun icon(
        enabled: Boolean,
        selected: Boolean,
    ): Color

    @Composable
    @ReadOnlyComposable
    fun text(
        enabled: Boolean,
        selected: Boolean,
    ): Color

    @Composable
    @ReadOnlyComposable
    fun selectedBorder(): Color
}

@Stable
fun getButtonColors(
    enabled: Boolean,
): ButtonColors = when {
    // True yields ActiveButtonColors and false yields DisabledButtonColors.
    enabled -> ActiveButtonColors
    else -> DisabledButtonColors
}
