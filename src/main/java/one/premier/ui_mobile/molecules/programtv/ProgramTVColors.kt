/*
 * Maps ProgramTV states to theme colours, plus fixed badge and indicator colours. The theme-backed
 * functions only read PremierTheme.colorScheme during composition and change nothing.
 */
package one.premier.ui_mobile.molecules.programtv

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import one.premier.ui_mobile.atoms.badge.BadgeProperties
import one.premier.ui_mobile.molecules.indicator.IndicatorProperties
import one.premier.ui_mobile.theme.PremierTheme

internal object ProgramTVColors {

    /**
     * Always returns Yellow, whatever the state.
     */
    @ReadOnlyComposable
    fun badgeColor(): BadgeProperties.Color = BadgeProperties.Color.Yellow

    @Composable
    @ReadOnlyComposable
    fun liveDotColor(): IndicatorProperties.Color = IndicatorProperties.Color.Red

    /**
     * @throws IllegalStateException You don't need it in skeleton state
     */
    @Composable
    @ReadOnlyComposable
    fun textColor(state: ProgramTVProperties.State): Color = when (state) {
        ProgramTVProperties.State.Live -> PremierTheme.colorScheme.text
        ProgramTVProperties.State.Default -> PremierTheme.colorScheme.textSecondary
        // error throws IllegalStateException. ProgramTV sends Skeleton to its own branch before
        // Time is ever composed, so only other callers can reach this case.
        ProgramTVProperties.State.Skeleton -> error("You don't need text color in skeleton state")
    }

    /**
     * Serves as the base colour of the shimmer on both skeleton placeholder blocks.
     */
    @Composable
    @ReadOnlyComposable
    fun skeletonEffect(): Color = PremierTheme.colorScheme.bgSecondary
}
