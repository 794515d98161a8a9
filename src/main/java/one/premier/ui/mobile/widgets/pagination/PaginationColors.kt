/*
 * Maps each pagination item state to theme colors, with separate pressed and skeleton-effect
 * colors. Every function reads the current theme, so each must be called during composition.
 */
package one.premier.ui.mobile.widgets.pagination

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

import one.premier.ui.mobile.theme.PremierTheme
import one.premier.ui.mobile.widgets.pagination.PaginationProperties.State.Default
import one.premier.ui.mobile.widgets.pagination.PaginationProperties.State.Focused
import one.premier.ui.mobile.widgets.pagination.PaginationProperties.State.Skeleton

internal object PaginationColors {

    @Composable
    @ReadOnlyComposable
    fun background(state: PaginationProperties.State) = when (state) {
        Default -> Color.Transparent
        Focused -> PremierTheme.colorScheme.stateActive
        Skeleton -> PremierTheme.colorScheme.stateDisabled
    }

    @Composable
    @ReadOnlyComposable
    fun text(state: PaginationProperties.State) = when (state) {
        Default -> PremierTheme.colorScheme.text
        Focused -> PremierTheme.colorScheme.text
        Skeleton -> error("You don't need text color in skeleton state")
    }

    @Composable
    @ReadOnlyComposable
    fun pressedBackground() = PremierTheme.colorScheme.stateHover

    @Composable
    @ReadOnlyComposable
    fun pressedText() = PremierTheme.colorScheme.textSecondary

    @Composable
    @ReadOnlyComposable
    fun skeletonEffect() = PremierTheme.colorScheme.stateActive
}
