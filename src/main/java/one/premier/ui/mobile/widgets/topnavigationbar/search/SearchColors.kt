/*
 * Resolves the search field's colors from the current PremierTheme color scheme. Background and
 * text colors are chosen from lambdas for focus and emptiness, and the rest are fixed theme
 * colors.
 */
package one.premier.ui.mobile.widgets.topnavigationbar.search

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

import one.premier.ui.mobile.theme.PremierTheme

@Immutable
object SearchColors {
    @Composable
    @ReadOnlyComposable
    fun background(isFocused: () -> Boolean, isSearchEmpty: () -> Boolean): Color {
        // Focus is checked first, so a focused field uses stateFocus even when empty; unfocused
        // and empty gives stateActive, and unfocused with text gives bgSecondary.
        return when {
            isFocused() -> PremierTheme.colorScheme.stateFocus
            isSearchEmpty() -> PremierTheme.colorScheme.stateActive
            else -> PremierTheme.colorScheme.bgSecondary
        }
    }

    @Composable
    @ReadOnlyComposable
    fun text(isFocused: () -> Boolean): Color {
        // Text uses the primary text color only while focused and falls back to textSecondary
        // otherwise.
        return when {
            isFocused() -> PremierTheme.colorScheme.text
            else -> PremierTheme.colorScheme.textSecondary
        }
    }

    @Composable
    @ReadOnlyComposable
    fun placeholder(): Color = PremierTheme.colorScheme.textSecondary

    @Composable
    @ReadOnlyComposable
    fun icon(): Color = PremierTheme.colorScheme.iconPrimary

    @Composable
    @ReadOnlyComposable
    fun actionIcon(): Color = PremierTheme.colorScheme.iconContrast

    @Composable
    @ReadOnlyComposable
    fun cursor(): Color = PremierTheme.colorScheme.controlPrimary

    /**
     * Same control color as the cursor, drawn at 30 percent alpha.
     */
    @Composable
    @ReadOnlyComposable
    fun cursorBackground(): Color = PremierTheme.colorScheme.controlPrimary.copy(alpha = 0.3f)
}
