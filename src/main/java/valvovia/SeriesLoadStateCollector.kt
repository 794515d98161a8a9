/*
 * Maps paging CombinedLoadStates onto the series controller's success, pending and error states,
 * using the refresh load state.
 */
package valvovia

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import one.premier.video.presentationlayer.getErrorOrNull
import one.premier.video.presentationlayer.series.SeriesComponent

class SeriesLoadStateCollector(private val component: SeriesComponent) {

    fun collect(loadStates: CombinedLoadStates) {
        // Load states are only reflected once a season is selected.
        if (component.controller.currentValue.seasonItem == null) return

        // refresh holds one state at a time, so at most one of the three controller calls runs per
        // collect.
        if (loadStates.refresh is LoadState.NotLoading) {
            component.controller.setSuccess()
        }

        if (loadStates.refresh is LoadState.Loading) {
            component.controller.setPending()
        }

        val loadStateError = loadStates.getErrorOrNull()
        // A non-null error from getErrorOrNull sets the error state only if refresh itself is also
        // in the Error state.
        if (loadStateError != null && loadStates.refresh is LoadState.Error) {
            component.controller.setError(loadStateError.error)
        }
    }
}
