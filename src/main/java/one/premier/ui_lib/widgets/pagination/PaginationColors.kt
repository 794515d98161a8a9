/*
 * Maps pagination item states to colors from PremierTheme.colorScheme, reading the current theme
 * during composition so results follow theme changes. Background and text colors depend on State,
 * while pressed and skeleton-shimmer colors are fixed per theme.
 */
package one.premier.ui_lib.widgets.pagination

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import one.premier.ui_lib.theme.PremierTheme

@Immutable
internal object PaginationColors {

    @Composable
    @ReadOnlyComposable
    fun background(state: PaginationProperties.State): Color = when (state) {
        PaginationProperties.State.Default -> {
            // Default state paints no fill behind the item.
            Color.Transparent
        }
        PaginationProperties.State.Focused -> {
            PremierTheme.colorScheme.stateActive
        }
        PaginationProperties.State.Skeleton -> {
            PremierTheme.colorScheme.stateDisabled
        }
    }

    @Composable
    @ReadOnlyComposable
    fun pressedBackground(): Color = PremierTheme.colorScheme.stateHover

    @Composable
    @ReadOnlyComposable
    fun pressedText(): Color = PremierTheme.colorScheme.textSecondary

    /**
     * Uses the same theme color as the Focused background.
     */
    @Composable
    @ReadOnlyComposable
    fun skeletonEffect(): Color = PremierTheme.colorScheme.stateActive

    @Composable
    @ReadOnlyComposable
    fun text(state: PaginationProperties.State): Color = when (state) {
        PaginationProperties.State.Default -> {
            PremierTheme.colorScheme.text
        }
        PaginationProperties.State.Focused -> {
            PremierTheme.colorScheme.text
        }
        PaginationProperties.State.Skeleton -> {
            // Skeleton items have no text color, so a call here throws IllegalStateException;
            // callers must check for Skeleton before asking.
            error("You don't need text color in skeleton state")
        }
    }
}
