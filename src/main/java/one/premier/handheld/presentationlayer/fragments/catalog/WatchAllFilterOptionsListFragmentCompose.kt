/*
 * Shows the options of a single filter, identified by the name the factory stores in the fragment
 * arguments, using the same activity-scoped filtersController as the filter list. The page's back
 * button only pops back and keeps the chosen options. The system back action first removes the
 * previously saved query and then pops.
 */
package one.premier.handheld.presentationlayer.fragments.catalog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.compose.rememberNavController
import one.premier.base.composekit.presentationlayer.AbstractComposeFragment
import one.premier.features.catalog.presentationlayer.WatchAllCatalogViewModel
import one.premier.handheld.presentationlayer.compose.pages.catalog.CatalogFilterOptionsListPage

internal class WatchAllFilterOptionsListFragmentCompose() : AbstractComposeFragment() {

    companion object {

        private const val ARG_FILTER_NAME = "filterName"

        /**
         * Putting the name in arguments rather than a field keeps it when the system recreates the
         * fragment.
         */
        fun newInstance(filterName: String) = WatchAllFilterOptionsListFragmentCompose().apply {
            arguments = bundleOf(ARG_FILTER_NAME to filterName)
        }

    }

    private val viewModel by activityViewModels<WatchAllCatalogViewModel>()
    /**
     * Null when the arguments or the key are missing; the page then gets an empty filter id
     * through orEmpty.
     */
    private val filterName: String? by lazy { arguments?.getString(ARG_FILTER_NAME) }

    @Composable
    override fun Content(savedInstanceState: Bundle?) {
        val localNavHostController = rememberNavController()

        CatalogFilterOptionsListPage(
            filterId = filterName.orEmpty(),
            navHostController = localNavHostController,
            filtersController = viewModel.filtersController,
            onBackClicked = {
                parentFragmentManager.popBackStack()
            },
        ).Create()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Lifecycle-bound system back handling, which differs from onBackClicked by clearing the
        // saved query before leaving.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewModel.filtersController.removePreviouslySavedQuery()
            parentFragmentManager.popBackStack()
        }

        return super.onCreateView(inflater, container, savedInstanceState)
    }

}
