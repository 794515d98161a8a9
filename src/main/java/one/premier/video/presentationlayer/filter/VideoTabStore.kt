/*
 * Turns tab-screen actions into a new immutable VideoTabState. A load request marks the state
 * pending, a successful result stores the tab list and picks a tab and subtab, and a failure
 * records the error. PRESELECT stores tab and subtab names that the next successful load uses once
 * and then clears. Selecting a subtab remembers the previous one so ROLLBACK_SUBTAB can restore it
 * a single time, while selecting a tab or loading clears that memory. Any other action goes to the
 * base store.
 */
package one.premier.video.presentationlayer.filter

import one.premier.base.flux.AbstractStore
import one.premier.base.flux.IAction

class VideoTabStore : AbstractStore<VideoTabState>(VideoTabState()) {
    override fun newState(oldState: VideoTabState, action: IAction): VideoTabState {
        return when (action) {
            is LOADING -> oldState.copy(
                feedId = action.feedId,
                feedUrl = action.feedUrl,
                isPending = true,
                error = null
            )
            is LOADING_SUCCESS -> {
                // Null tab entries are dropped, and a missing result gives an empty list, so
                // selectedTab and selectedSubtab both become null.
                val data = action.result?.tabs.orEmpty().filterNotNull()
                // Example: if the preselected name "news" matches no slug, the first tab is chosen
                // instead.
                val selectTab =
                    data.find { it.slug == oldState.preselectedTabName } ?: data.firstOrNull()
                val subtabs = selectTab?.resources.orEmpty().filterNotNull()
                val selectSubtab =
                    subtabs.find { it.extraParams?.alias == oldState.preselectedSubtabName }
                        ?: subtabs.firstOrNull()
                oldState.copy(
                    isPending = false,
                    data = data,
                    preselectedTabName = null,
                    preselectedSubtabName = null,
                    selectedTab = selectTab,
                    selectedSubtab = selectSubtab,
                    previousSubtab = null
                )
            }
            is LOADING_FAIL -> oldState.copy(isPending = false, error = action.error)
            is INVALID -> oldState.copy(isPending = false, error = action.error)
            is SELECT_TAB -> oldState.data.getOrNull(action.tabIndex)
                ?.let { selected -> selected to selected.resources?.firstOrNull() }
                ?.let { (tab, subtab) ->
                    oldState.copy(
                        selectedTab = tab,
                        selectedSubtab = subtab,
                        previousSubtab = null
                    )
                } ?: oldState
            is SELECT_SUBTAB -> oldState.selectedTab
                ?.resources?.getOrNull(action.subtabIndex)
                ?.let { subtab ->
                    oldState.copy(
                        selectedSubtab = subtab,
                        previousSubtab = oldState.selectedSubtab,
                    )
                } ?: oldState
            // Matched by equality rather than by type.
            ROLLBACK_SUBTAB -> {
                // With no remembered subtab the state is returned unchanged, so a second rollback
                // in a row does nothing.
                if (oldState.previousSubtab != null) {
                    oldState.copy(
                        selectedSubtab = oldState.previousSubtab,
                        previousSubtab = null,
                    )
                } else {
                    oldState
                }
            }
            is PRESELECT -> {
                oldState.copy(
                    preselectedTabName = action.tabName,
                    preselectedSubtabName = action.subtabName,
                )
            }
            else -> super.newState(oldState, action)
        }
    }
}
