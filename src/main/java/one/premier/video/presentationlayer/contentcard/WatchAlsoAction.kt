/*
 * Actions for the watch-also store: paged card-group data with subscription state, the selected
 * and focused card groups, and whether the section has focus.
 */
package one.premier.video.presentationlayer.contentcard

import androidx.paging.PagingData

import gpm.tnt_premier.objects.feed.ResultsItemCardgroup

import kotlinx.coroutines.flow.Flow

import one.premier.base.flux.IAction

sealed class WatchAlsoAction : IAction {
    class Data(
        val hasSubscription: Boolean,
        val data: Flow<PagingData<ResultsItemCardgroup>>,
    ) : WatchAlsoAction()

    /**
     * A null card group sets the store's selection to null.
     */
    class Selected(val selectedItemCardgroup: ResultsItemCardgroup?) : WatchAlsoAction()
    class FocusItem(val focusedItemCardgroup: ResultsItemCardgroup?) : WatchAlsoAction()
    class Focused(val isFocused: Boolean) : WatchAlsoAction()
}
