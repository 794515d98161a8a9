/*
 * Declares the colors a legacy button reads: background, icon and text colors vary with
 * ButtonProperties.State, while pressed colors and the skeleton-effect color take no state. Each
 * member is a read-only composable, so implementations may read composition locals but not write
 * composition state.
 */
package one.premier.ui_mobile.legacy.widgets.button

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

/**
 * Implementations must keep returning the same colors for the same inputs, because Compose relies
 * on this annotation to skip recomposition.
 */
@Immutable
interface ButtonColors {
    @Composable
    @ReadOnlyComposable
    fun skeletonEffect(): Color

    @Composable
    @ReadOnlyComposable
    fun background(state: ButtonProperties.State): Color

    @Composable
    @ReadOnlyComposable
    fun pressedBackground(): Color

    @Composable
    @ReadOnlyComposable
    fun icon(state: ButtonProperties.State): Color

    @Composable
    @ReadOnlyComposable
    fun pressedIcon(): Color

    @Composable
    @ReadOnlyComposable
    fun text(state: ButtonProperties.State): Color

    @Composable
    @ReadOnlyComposable
    fun pressedText(): Color
}
