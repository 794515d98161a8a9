package one.premier.handheld.presentationlayer.fragments.catalog

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.core.os.BundleCompat
import androidx.fragment.app.viewModels
import gpm.tnt_premier.handheld.presentationlayer.models.FeedbackViewModel
import gpm.tnt_premier.objects.FilmInitData
import gpm.tnt_premier.presentationlayer.activities.DownloadsActivity
import gpm.tnt_premier.uikit.presentationlayer.widgets.ErrorHandler
import kotlinx.parcelize.Parcelize
import one.premier.base.injector.Injector
import one.premier.composeatomic.mobile.texts.AtomTextBodyL
import one.premier.composeatomic.mobile.texts.AtomTextH2
import one.premier.features.catalog.businesslayer.query.Filter
import one.premier.features.catalog.businesslayer.query.Option
import one.premier.features.catalog.presentationlayer.CatalogFiltersState
import one.premier.features.catalog.presentationlayer.CatalogResultsViewModel
import one.premier.handheld.presentationlayer.compose.organisms.catalog.CatalogFilterTabsOrganism
import one.premier.handheld.presentationlayer.compose.organisms.CatalogSortingOrganism
import one.premier.handheld.presentationlayer.compose.organisms.showcases.ShowcasesClickListener
import one.premier.handheld.presentationlayer.compose.templates.catalog.CatalogResultsTemplate
import one.premier.handheld.presentationlayer.fragments.AbstractComposeFragmentMobile
import one.premier.ui.core.localcomposition.rememberScreenConfiguration
import one.premier.ui_mobile.theme.PremierTheme

/**
 * The catalog results: the films of the filters' query, with the filters and the sorting above
 * them. It opens with a filters state (a catalog category) or with [Arguments] (a content card's
 * type, years, genres or countries).
 */
class CatalogResultsFragmentCompose : AbstractComposeFragmentMobile() {

    /**
     * The query that a content card opens the results with.
     */
    @Parcelize
    data class Arguments(
        val type: String,
        val genres: Set<String> = emptySet(),
        val year: Set<String> = emptySet(),
        val countries: Set<String> = emptySet(),
    ) : Parcelable

    private val viewModelLazy = viewModels<CatalogResultsViewModel>()

    val feedbackViewModelLazy = viewModels<FeedbackViewModel>()

    private val errorHandler: ErrorHandler by lazy { Injector.inject(null, ErrorHandler::class.java) }

    fun viewModel(): CatalogResultsViewModel = viewModelLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val filtersController = viewModel().filtersController
            arguments?.let { BundleCompat.getParcelable(it, FILTERS_INIT_STATE, CatalogFiltersState::class.java) }?.let { state ->
                filtersController.setInitialQuery(state.query.copy())
                filtersController.updateState(state)
            }
            CatalogArgsApplier(this).applyArguments()
            filtersController.updateFilters()
        }
    }

    @Composable
    override fun Content(savedInstanceState: Bundle?) {
        val filtersController = viewModel().filtersController
        val filtersState by filtersController.state().collectAsState()
        val isTablet = rememberScreenConfiguration().isTablet
        val canShowShowcases = remember { derivedStateOf { filtersController.currentValue.canShowShowcases } }
        val template = remember {
            CatalogResultsTemplate(
                controller = viewModel().catalogController,
                errorHandler = errorHandler,
                onDownloadsClicked = { startActivity(DownloadsActivity.newIntent(requireContext())) },
                onCardItemClick = { item, _ -> appNavigator.openContentScreen(FilmInitData.create(item)) },
                showcasesController = viewModel().showcasesController,
                onShowcaseItemClick = { ShowcasesClickListener(requireContext(), appNavigator).onClick(it) },
                canShowShowcases = canShowShowcases,
            )
        }
        PremierTheme {
            Column(modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
                filtersState.title?.let { AtomTextH2(text = it, modifier = Modifier.padding(vertical = 16.dp)) }
                CatalogFilterTabsOrganism(
                    wideLayout = isTablet,
                    filtersWithOptionsList = filtersState.filtersData.filters,
                    selectedFilter = filtersState.expandedFilter,
                    onOptionClicked = filtersController::toggleFilterOption,
                    onFilterExpanded = filtersController::onExpandFilter,
                    dropDownMenuContent = { filter, onOptionClicked, onDismiss -> FilterOptionsMenu(filter, onOptionClicked, onDismiss) },
                )
                filtersState.filtersData.sorting?.let { sorting ->
                    CatalogSortingOrganism(
                        modifier = Modifier.padding(vertical = 16.dp),
                        sortingFilter = sorting,
                        onClick = filtersController::toggleSorting,
                    )
                }
                template()
            }
        }
    }

    companion object {

        const val TAG = "CatalogResultsFragmentCompose"

        private const val ARGS = "ARGS"

        private const val FILTERS_INIT_STATE = "filters_init_state"

        /**
         * The results of a content card's [arguments].
         */
        fun newInstance(arguments: Arguments) = CatalogResultsFragmentCompose().apply {
            this.arguments = bundleOf(ARGS to arguments)
        }

        /**
         * The results of the filters [state] (a catalog category's query and title).
         */
        fun newInstance(state: CatalogFiltersState) = CatalogResultsFragmentCompose().apply {
            arguments = bundleOf(FILTERS_INIT_STATE to state)
        }
    }
}

/**
 * The options of the open [filter], each chosen by a tap.
 */
@Composable
private fun FilterOptionsMenu(filter: Filter?, onOptionClicked: (Option) -> Unit, onDismiss: () -> Unit) {
    DropdownMenu(expanded = filter != null, onDismissRequest = onDismiss) {
        filter?.options?.forEach { option ->
            DropdownMenuItem(onClick = { onOptionClicked(option) }) {
                AtomTextBodyL(text = option.displayName)
            }
        }
    }
}
