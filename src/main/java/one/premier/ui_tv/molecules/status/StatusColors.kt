/*
 * Maps each StatusProperties.State to the two colors a Status uses: a fixed indicator color and a
 * text color from the current PremierTheme color scheme. Each when expression covers Active,
 * Frozen and Cancelled without an else branch, so every state has a color in both.
 */
package one.premier.ui_tv.molecules.status

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color

import one.premier.ui_tv.molecules.indicator.IndicatorProperties
import one.premier.ui_tv.theme.PremierTheme

object StatusColors {
    @Stable
    fun indicatorColor(state: StatusProperties.State): IndicatorProperties.Color = when (state) {
        StatusProperties.State.Active -> IndicatorProperties.Color.Green
        StatusProperties.State.Frozen -> IndicatorProperties.Color.Blue
        StatusProperties.State.Cancelled -> IndicatorProperties.Color.Red
    }

    /**
     * This reads theme values during composition without emitting UI, so it can only be called
     * from composable code such as StatusImpl.
     */
    @Composable @ReadOnlyComposable
    fun statusColor(state: StatusProperties.State): Color = when (state) {
        StatusProperties.State.Active -> PremierTheme.colorScheme.success
        StatusProperties.State.Frozen -> PremierTheme.colorScheme.tooltip
        StatusProperties.State.Cancelled -> PremierTheme.colorScheme.error
    }

}
