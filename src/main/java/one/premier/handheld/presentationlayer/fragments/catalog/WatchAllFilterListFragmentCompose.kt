/*
 * Shows the watch-all catalog's filter list as a Compose page, using the activity-scoped
 * WatchAllCatalogViewModel so filter state is shared with the options fragment. The page's back
 * button re-queries the catalog with the current filters and pops back. The system back action
 * instead restores the previously saved query and pops, dropping unapplied edits. Tapping a filter
 * replaces this fragment with the options list for that filter.
 */
package one.premier.handheld.presentationlayer.fragments.catalog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.runtime.Composable
import androidx.fragment.app.activityViewModels
import androidx.navigation.compose.rememberNavController
import one.premier.base.composekit.presentationlayer.AbstractComposeFragment
import one.premier.features.catalog.presentationlayer.WatchAllCatalogViewModel
import one.premier.handheld.presentationlayer.compose.pages.catalog.CatalogFilterListPage

internal class WatchAllFilterListFragmentCompose() : AbstractComposeFragment() {

    /**
     * Scoped to the activity, so the options fragment works on the same filtersController
     * instance.
     */
    private val viewModel by activityViewModels<WatchAllCatalogViewModel>()

    @Composable
    override fun Content(savedInstanceState: Bundle?) {
        val localNavHostController = rememberNavController()

        CatalogFilterListPage(
            navHostController = localNavHostController,
            filtersController = viewModel.filtersController,
            onBackClicked = {
                viewModel.catalogController.queryCatalog()
                parentFragmentManager.popBackStack()
            },
            onFilterClicked = ::onFilterClicked,
        ).Create()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Bound to viewLifecycleOwner, so the callback is removed when this view is destroyed and
        // does not pile up on each view creation.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewModel.filtersController.restorePreviouslySavedQuery()
            parentFragmentManager.popBackStack()
        }

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private fun onFilterClicked(filterName: String) {
        val fragment = WatchAllFilterOptionsListFragmentCompose.newInstance(
            filterName = filterName
        )

        // navigator is nullable here, so the tap is silently ignored when it is absent.
        navigator?.replace(fragment)
    }

}
