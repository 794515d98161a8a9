/*
 * Declares the colors a button is drawn with. Background, text and icon colors depend on the
 * ButtonProperties.State, while the pressed and skeleton colors take no state. Every accessor is a
 * read-only composable, so implementations may read composition locals.
 */
package one.premier.ui_lib.widgets.button

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

@Immutable
interface ButtonColors {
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
