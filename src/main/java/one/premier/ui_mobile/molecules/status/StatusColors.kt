package one.premier.ui_mobile.molecules.status

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color
import one.premier.ui_mobile.molecules.indicator.IndicatorProperties
import one.premier.ui_mobile.theme.PremierTheme

/**
 * Colors for the "Status" component.
 *
 * Provides the indicator color and the status text color for each status state.
 *
 * @see Status
 */
internal object StatusColors {

    /**
     * Retrieves the indicator color based on the given status state.
     *
     * This function maps each status state to a corresponding color for the indicator.
     *
     * @param state The current state of the status.
     * @return The corresponding indicator color based on the status state.
     *
     * @see StatusProperties.State
     */
    @Stable
    fun indicatorColor(state: StatusProperties.State): IndicatorProperties.Color =
        when (state) {
            // The when has no else branch, so adding a State fails to compile until it is mapped
            // here and in statusColor.
            StatusProperties.State.Active -> IndicatorProperties.Color.Green
            StatusProperties.State.Frozen -> IndicatorProperties.Color.Blue
            // The mapping matches statusColor state for state: Active is green and success, Frozen
            // is blue and tooltip, Cancelled is red and error.
            StatusProperties.State.Cancelled -> IndicatorProperties.Color.Red
        }

    /**
     * Retrieves the status color based on the given status state.
     *
     * This function maps each status state to a corresponding color.
     *
     * @param state The current state of the status.
     * @return The corresponding color based on the status state.
     *
     * @see StatusProperties.State
     */
    @Composable
    @ReadOnlyComposable
    fun statusColor(state: StatusProperties.State): Color =
        when (state) {
            StatusProperties.State.Active -> PremierTheme.colorScheme.success
            StatusProperties.State.Frozen -> PremierTheme.colorScheme.tooltip
            StatusProperties.State.Cancelled -> PremierTheme.colorScheme.error
        }
}
