/*
 * Applies a collections screen state to the fragment: it sets the title, rebinds the card group
 * observer on success, and then either starts loading or shows a not-found page.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments

import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.Success
import gpm.tnt_premier.features.feed.presentationlayer.models.CollectionsAllState
import gpm.tnt_premier.uikit.R

suspend fun CollectionsAllFragment.CollectionsStateCollector(state: CollectionsAllState) {
    val holder = requireHolder()
    holder.setTitle(
        state.currentData?.title ?: getString(R.string.collections)
    )
    if (state.viewState is Success) {
        // Removing first stops repeated Success states from stacking observers, since each method
        // reference is a new observer.
        state.cardGroupLiveData?.removeObservers(viewLifecycleOwner)
        state.cardGroupLiveData?.observe(viewLifecycleOwner, this::onCardGroupChanged)
    }
    // A null viewState with data present triggers loadData; a Fail shows the not-found page
    // instead.
    if (state.viewState == null && state.currentData != null) {
        viewModel.loadData()
    } else if (state.viewState is Fail) {
        requireHolder().showPageNotFound()
    }
}
