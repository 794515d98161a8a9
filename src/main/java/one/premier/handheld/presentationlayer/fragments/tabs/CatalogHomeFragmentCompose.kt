package one.premier.handheld.presentationlayer.fragments.tabs

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import gpm.tnt_premier.handheld.presentationlayer.models.FeedbackViewModel
import gpm.tnt_premier.objects.FilmInitData
import gpm.tnt_premier.objects.feed.ResultsItemCardgroup
import gpm.tnt_premier.objects.tab.TabData
import gpm.tnt_premier.presentationlayer.activities.DownloadsActivity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import one.premier.features.catalog.businesslayer.CatalogQuery
import one.premier.features.catalog.businesslayer.query.Filter
import one.premier.features.catalog.businesslayer.query.Option
import one.premier.features.catalog.presentationlayer.CatalogFiltersState
import one.premier.features.catalog.presentationlayer.CatalogHomeController
import one.premier.features.catalog.presentationlayer.CatalogHomeViewModel
import one.premier.features.showcases.core.presentationlayer.ShowcaseItem
import one.premier.handheld.presentationlayer.compose.molecules.catalog.IListener
import one.premier.handheld.presentationlayer.compose.organisms.showcases.ShowcasesClickListener
import one.premier.handheld.presentationlayer.compose.pages.catalog.CatalogHomePage
import one.premier.handheld.presentationlayer.fragments.catalog.CatalogResultsFragmentCompose

/**
 * The catalog tab: hosts [CatalogHomePage] in its own navigation graph.
 */
class CatalogHomeFragmentCompose : AbstractTabFragmentCompose(), CatalogHomePage.IListener, IListener {

    private val catalogHomeViewModelLazy = viewModels<CatalogHomeViewModel>()

    val feedbackViewModelLazy = viewModels<FeedbackViewModel>()

    /**
     * true while the tab is resumed, false once it is paused.
     */
    val toggleEvents = MutableStateFlow(false)

    val screenVisibilityFlow: StateFlow<Boolean> = toggleEvents.asStateFlow()

    fun catalogHomeViewModel(): CatalogHomeViewModel = catalogHomeViewModelLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A category card opens its results; the page's events wait while the tab is stopped.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                catalogHomeViewModel().catalogHomeController.event().collect { event ->
                    if (event is CatalogHomeController.OpenCategory) openCategory(event.filter, event.option)
                }
            }
        }
    }

    @Composable
    override fun Content(savedInstanceState: Bundle?) {
        val navHostController = rememberNavController()
        NavHost(navController = navHostController, startDestination = CATALOG_HOME_PAGE) {
            composable(route = CATALOG_HOME_PAGE) {
                val isScreenVisible = screenVisibilityFlow.collectAsStateWithLifecycle().value
                CatalogHomePage(
                    catalogHomeViewModel(),
                    feedbackViewModelLazy.value,
                    navHostController,
                    this@CatalogHomeFragmentCompose,
                    isScreenVisible,
                    this@CatalogHomeFragmentCompose,
                ).Create()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launch { toggleEvents.emit(true) }
    }

    override fun onPause() {
        super.onPause()
        lifecycleScope.launch { toggleEvents.emit(false) }
    }

    override fun onShowcaseItemClicked(item: ShowcaseItem<*>) {
        ShowcasesClickListener(requireContext(), appNavigator).onClick(item)
    }

    override fun onCardItemClick(item: ResultsItemCardgroup, index: Int) {
        appNavigator.openContentScreen(FilmInitData.create(item))
    }

    override fun onOpenFiltersPageClicked() = openResults(CatalogFiltersState())

    /**
     * The results of the category [option] of [filter], under the category's name.
     */
    private fun openCategory(filter: Filter, option: Option) {
        val query = CatalogQuery().apply { set(option) }
        openResults(CatalogFiltersState(title = option.displayName, category = filter.name, query = query))
    }

    private fun openResults(state: CatalogFiltersState) {
        appNavigator.navigateTo(CatalogResultsFragmentCompose.newInstance(state), CatalogResultsFragmentCompose.TAG)
    }

    override fun onDownloadsClicked() {
        startActivity(DownloadsActivity.newIntent(requireContext()))
    }

    public override fun onBackPressed() = Unit

    override fun scrollUp() {
        catalogHomeViewModel().catalogHomeController.updateListPosition(0, 0)
    }

    companion object {

        const val CATALOG_HOME_PAGE = "CatalogHomePage"

        fun newInstance(data: TabData?): Fragment {
            return CatalogHomeFragmentCompose().apply {
                arguments = data?.let { AbstractTabFragmentCompose.newExtras(it.bar) }
            }
        }
    }
}
