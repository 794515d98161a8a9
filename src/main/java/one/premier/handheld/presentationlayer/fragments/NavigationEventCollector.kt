/*
 * Routes navigation store events to a BottomNavigationComposeFragment, passing along the
 * NavigationFluxController that its tab methods take. handle drops an event once the activity's
 * fragment manager has saved its state, then dispatches by type. Loads and tab selections go to
 * fragment methods, a loading event shows the loading state, a load failure reaches the listener
 * only when the fragment wants it shown, and a More tab visibility change shows pending tooltips.
 * Other events are ignored.
 */
package one.premier.handheld.presentationlayer.fragments

import one.premier.base.common.IEvent
import one.premier.handheld.presentationlayer.models.navigation.NavigationFluxController
import one.premier.handheld.presentationlayer.models.navigation.NavigationStore

class NavigationEventCollector(
    private val fragment: BottomNavigationComposeFragment,
    private val controller: NavigationFluxController
) {

    suspend fun handle(event: IEvent) {
        // Events that arrive after state is saved are dropped, not queued. A null activity gives
        // null here, so handling still goes on.
        if (fragment.activity?.supportFragmentManager?.isStateSaved == true) return
        when (event) {
            is NavigationStore.Events.TabSuccessesLoading -> {
                fragment.tabSuccessLoading(
                    controller,
                    event.tabs,
                    event.profile,
                    event.lastSelectedTab,
                    event.screenNavArgs,
                    event.profileChanged
                )
            }
            is NavigationStore.Events.TabLoading -> {
                // Only this branch moves to the UI thread explicitly; requireActivity throws if
                // the fragment is detached.
                fragment.requireActivity().runOnUiThread {
                    fragment.showLoading()
                }
            }
            is NavigationStore.Events.TabFailedLoading -> {
                if (fragment.needToShowTabLoadingError(event.error)) {
                    fragment.listener()?.onTabLoadingFail(event.error)
                }
            }
            is NavigationStore.Events.TabSelected -> {
                // Selection and reselection differ only in needRefresh, which is false here and
                // true for TabReselected.
                fragment.selectTab(
                    controller,
                    event.tabs,
                    event.profileId,
                    event.tab,
                    event.screenNavArgs,
                    needRefresh = false,
                    reselectToRoot = event.reselectToRoot
                )
            }
            is NavigationStore.Events.TabReselected -> {
                fragment.selectTab(
                    controller,
                    event.tabs,
                    event.profileId,
                    event.tab,
                    event.screenNavArgs,
                    needRefresh = true,
                    reselectToRoot = event.reselectToRoot
                )
            }
            is NavigationStore.Events.MoreTabVisibilityChanged -> {
                fragment.onboardingDialogViewModel.showPendingTooltips()
            }
            else -> {}
        }
    }
}
