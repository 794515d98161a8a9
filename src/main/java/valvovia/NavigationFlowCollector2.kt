/*
 * Collects one view-model flow of the fragment into collectors that forward to the navigation
 * controller. It suspends for as long as that flow runs, and variant selects which flow.
 */
package valvovia

import kotlinx.coroutines.CoroutineScope
import one.premier.handheld.presentationlayer.fragments.BottomNavigationComposeFragment
import one.premier.handheld.presentationlayer.models.navigation.NavigationFluxController

/** Collects one of the fragment's model flows into the navigation controller, chosen by [variant]. */
internal class NavigationFlowCollector2(
    private val fragment: BottomNavigationComposeFragment,
    private val controller: NavigationFluxController,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Variant 0 picks profileChangeFlow and 1 picks profileConfig; any other value, such as 2
        // or -1, falls through to catalogCounts.
        if (variant == 0) {
            fragment.viewModel().profileChangeFlow().collect(NavigationFlowCollector(controller, 0))
        } else if (variant != 1) {
            fragment.viewModel().catalogCounts().collect(CatalogCountsCollector(controller))
        } else {
            fragment.viewModel().profileConfig().collect(NavigationFlowCollector(controller, 1))
        }
    }
}
