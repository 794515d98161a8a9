/*
 * Contract for button color schemes, where background, text and icon colors depend on the button
 * state, while pressed and skeleton colors are fixed for each scheme.
 */
package one.premier.ui.mobile.widgets.button

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

@Immutable
interface ButtonColors {

    /**
     * Because these are read-only composables, implementations may read composition locals but
     * must not emit UI.
     */
    @Composable
    @ReadOnlyComposable
    fun background(state: ButtonProperties.State): Color

    @Composable
    @ReadOnlyComposable
    fun text(state: ButtonProperties.State): Color

    @Composable
    @ReadOnlyComposable
    fun icon(state: ButtonProperties.State): Color

    @Composable
    @ReadOnlyComposable
    fun pressedBackground(): Color

    @Composable
    @ReadOnlyComposable
    fun pressedText(): Color

    @Composable
    @ReadOnlyComposable
    fun pressedIcon(): Color

    @Composable
    @ReadOnlyComposable
    fun skeletonEffect(): Color
}
