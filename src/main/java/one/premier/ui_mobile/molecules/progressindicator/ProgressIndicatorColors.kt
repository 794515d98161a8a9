/*
 * Maps each ProgressIndicatorProperties.State to the track, background and icon colours from the
 * current theme. For the Skeleton state, the three state-based functions throw an
 * IllegalStateException through error() and return no colour. Callers must therefore handle
 * Skeleton first and use skeletonEffect for it. The object holds no state.
 */
package one.premier.ui_mobile.molecules.progressindicator

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color
import one.premier.ui_mobile.theme.PremierTheme

@Immutable
object ProgressIndicatorColors {

    @Composable
    @ReadOnlyComposable
    @Stable
    fun backgroundTrackColor(
        state: ProgressIndicatorProperties.State
    ): Color = when (state) {
        ProgressIndicatorProperties.State.Default -> PremierTheme.colorScheme.stateFocus
        ProgressIndicatorProperties.State.Disabled -> PremierTheme.colorScheme.stateDisabled
        // Skeleton has no background track, so asking for one fails straight away.
        ProgressIndicatorProperties.State.Skeleton -> error(SKELETON_COLORS_WRONG_MESSAGE)
    }

    @Composable
    @ReadOnlyComposable
    @Stable
    fun trackColor(
        state: ProgressIndicatorProperties.State
    ): Color = when (state) {
        ProgressIndicatorProperties.State.Default -> PremierTheme.colorScheme.iconPrimary
        // Disabled uses stateDisabled for both the track and its background, so a disabled
        // indicator has no contrast between them.
        ProgressIndicatorProperties.State.Disabled -> PremierTheme.colorScheme.stateDisabled
        ProgressIndicatorProperties.State.Skeleton -> error(SKELETON_TRACK_COLOR_WRONG_MESSAGE)
    }

    @Composable
    @ReadOnlyComposable
    @Stable
    fun iconColor(
        state: ProgressIndicatorProperties.State
    ): Color = when (state) {
        // In Default state the icon takes the same colour as the track.
        ProgressIndicatorProperties.State.Default -> PremierTheme.colorScheme.iconPrimary
        ProgressIndicatorProperties.State.Disabled -> PremierTheme.colorScheme.stateDisabled
        ProgressIndicatorProperties.State.Skeleton -> error(SKELETON_ICON_COLOR_WRONG_MESSAGE)
    }

    /**
     * The only colour that applies to Skeleton, and it does not depend on state.
     */
    @Composable
    @ReadOnlyComposable
    fun skeletonEffect(): Color = PremierTheme.colorScheme.bgSecondary
}

/**
 * The three messages below are private to this file, and each names the colour request that is
 * invalid in skeleton state.
 */
private const val SKELETON_COLORS_WRONG_MESSAGE = "You don't need background track color in skeleton state"
private const val SKELETON_TRACK_COLOR_WRONG_MESSAGE = "You don't need track color in skeleton state"
private const val SKELETON_ICON_COLOR_WRONG_MESSAGE = "You don't need icon color in skeleton state"
