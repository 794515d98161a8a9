/*
 * Defines the tooltip color contract: implementations return background and text colors and only
 * read composition state, as ReadOnlyComposable requires.
 */
package one.premier.ui.mobile.widgets.tooltip

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

@Immutable
interface TooltipColors {

    @Composable
    @ReadOnlyComposable
    fun background(): Color

    @Composable
    @ReadOnlyComposable
    fun text(): Color
}
