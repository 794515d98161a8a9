package one.premier.handheld.presentationlayer.compose.pages.catalog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.Pending
import gpm.tnt_premier.handheld.presentationlayer.components.common.ProcessingViewCompose
import gpm.tnt_premier.handheld.presentationlayer.models.FeedbackViewModel
import gpm.tnt_premier.uikit.presentationlayer.widgets.ErrorHandler
import one.premier.base.injector.Injector
import one.premier.features.catalog.presentationlayer.CatalogHomeController
import one.premier.features.catalog.presentationlayer.CatalogHomeViewModel
import one.premier.features.showcases.core.presentationlayer.ShowcaseItem
import one.premier.handheld.presentationlayer.compose.molecules.catalog.IListener as ICatalogNavigator
import one.premier.handheld.presentationlayer.compose.organisms.catalog.catalogHomeCategoryOrganism
import one.premier.feature.showcases.ui.mobile.showcasesOrganism
import one.premier.handheld.presentationlayer.compose.pages.AbstractMobilePage
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration

/**
 * The catalog tab: the category cards above the catalog page's showcases. [navigator] handles the
 * catalog's navigation (downloads on a network error), [listener] the showcase clicks.
 */
class CatalogHomePage(
    val viewModel: CatalogHomeViewModel,
    val feedbackViewModel: FeedbackViewModel,
    navController: NavHostController,
    val navigator: ICatalogNavigator,
    private val isScreenVisible: Boolean,
    val listener: IListener,
) : AbstractMobilePage(navController) {

    interface IListener {
        fun onShowcaseItemClicked(item: ShowcaseItem<*>)
    }

    val controller: CatalogHomeController
        get() = viewModel.catalogHomeController

    private val errorHandler: ErrorHandler by lazy { Injector.inject(null, ErrorHandler::class.java) }

    @Composable
    override fun Content(deviceConfig: DeviceScreenConfiguration) {
        val state by controller.state().collectAsState()
        // The counts on the category cards are refreshed each time the tab becomes visible.
        LaunchedEffect(isScreenVisible) {
            if (isScreenVisible) controller.updateCatalogCounts()
        }
        LaunchedEffect(Unit) {
            if (state.pageInfo is Pending) viewModel.load()
        }
        when (val pageInfo = state.pageInfo) {
            is Fail -> ErrorContent(pageInfo.error)
            is Pending -> ProcessingViewCompose()
            else -> loadContent(deviceConfig)
        }
    }

    @Composable
    fun loadContent(configuration: DeviceScreenConfiguration) {
        val state by controller.state().collectAsState()
        val showcasesController = viewModel.showcasesController
        val showcasesState by showcasesController.state().collectAsState()
        val gridState = rememberLazyGridState(state.firstVisibleItemIndex, state.firstVisibleItemScrollOffset)
        // The list position is kept in the controller when the page leaves the composition.
        DisposableEffect(gridState) {
            onDispose {
                controller.updateListPosition(gridState.firstVisibleItemIndex, gridState.firstVisibleItemScrollOffset)
            }
        }
        val horizontalPagePadding = 16.dp
        LazyVerticalGrid(
            modifier = Modifier.fillMaxWidth(),
            state = gridState,
            columns = GridCells.Fixed(if (configuration.isTablet) 2 else 1),
            contentPadding = PaddingValues(start = horizontalPagePadding, end = horizontalPagePadding),
            horizontalArrangement = Arrangement.spacedBy(space = 12.dp),
        ) {
            val categories = state.categories
            if (!categories?.filters.isNullOrEmpty()) {
                catalogHomeCategoryOrganism(
                    categories,
                    configuration.isTablet,
                    controller.accountManager.value.getProfileId(),
                    controller::onCategoryClicked,
                )
                item { Spacer(modifier = Modifier.height(24.dp)) }
            }
            showcasesOrganism(
                showcasesController = showcasesController,
                showcasesState = showcasesState,
                horizontalPadding = horizontalPagePadding,
                onClick = listener::onShowcaseItemClicked,
            )
        }
    }

    @Composable
    fun ErrorContent(error: Throwable?) {
        ProcessingViewCompose(
            error = error ?: return,
            handler = errorHandler,
            callback = { action ->
                // A network error offers the downloads; any other action reloads the page.
                if (action.tag == "downloads") {
                    navigator.onDownloadsClicked()
                } else {
                    viewModel.load()
                }
            },
        )
    }

    companion object
}
