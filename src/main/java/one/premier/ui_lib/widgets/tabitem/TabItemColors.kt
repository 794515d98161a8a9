/*
 * Declares the color lookup each tab type implements: background, text and indicator colors depend
 * on the tab state and selection, while pressed colors take no arguments.
 */
package one.premier.ui_lib.widgets.tabitem

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

/**
 * Sealed, so every implementation must sit in this package and module.
 */
@Immutable
internal sealed interface TabItemColors {
    @Composable
    @ReadOnlyComposable
    fun background(state: TabItemProperties.State, isSelected: Boolean): Color

    @Composable
    @ReadOnlyComposable
    fun text(state: TabItemProperties.State, isSelected: Boolean): Color

    /**
     * Transparent by default, so palettes that show no indicator need not override it.
     */
    @Composable
    @ReadOnlyComposable
    fun indicator(
        state: TabItemProperties.State,
        isSelected: Boolean,
    ): Color = Color.Transparent

    @Composable
    @ReadOnlyComposable
    fun pressedText(): Color

    @Composable
    @ReadOnlyComposable
    fun pressedIndicator(): Color = Color.Transparent

    @Composable
    @ReadOnlyComposable
    fun pressedBackground(): Color
}
