/*
 * Shows catalog results from the paging flow in CatalogState and, when the paging refresh fails,
 * an error view beneath them. Content collects state.content into lazy paging items and hands them
 * to CatalogResultsOrganism together with the tablet flag and the subscription flag. It then
 * checks only the refresh load state. A graceful-degradation error shows a technical-break panel
 * whose action reloads from the first page. Any other error shows ErrorMolecule, whose retry
 * repeats the failed load.
 */
package one.premier.handheld.presentationlayer.compose.templates.catalog

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import gpm.tnt_premier.feature.analytics.events.content.CardEventContext
import gpm.tnt_premier.objects.feed.ResultsItemCardgroup
import gpm.tnt_premier.server.misc.isGracefulDegradationCandidate
import gpm.tnt_premier.uikit.R
import gpm.tnt_premier.uikit.presentationlayer.widgets.ErrorHandler
import one.premier.base.flux.android.IComposableComponent
import one.premier.composeatomic.mobile.widgets.error.TechnicalBreakOrganism
import one.premier.features.catalog.presentationlayer.CatalogController
import one.premier.features.catalog.presentationlayer.CatalogState
import one.premier.features.showcases.core.presentationlayer.ShowcaseItem
import one.premier.features.showcases.core.presentationlayer.ShowcasesController
import one.premier.handheld.presentationlayer.compose.molecules.ErrorMolecule
import one.premier.handheld.presentationlayer.compose.organisms.CatalogResultsOrganism
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration

/**
 * Catalog results component
 *
 */
class CatalogResultsTemplate(
    override val controller: CatalogController,
    private val errorHandler: ErrorHandler,
    private val onDownloadsClicked: () -> Unit,
    private val onCardItemClick: (cardItem: ResultsItemCardgroup, index: Int) -> Unit,
    private val showcasesController: ShowcasesController,
    private val onShowcaseItemClick: (showcaseItem: ShowcaseItem<*>) -> Unit,
    private val canShowShowcases: State<Boolean>,
) : IComposableComponent<CatalogState, CatalogController> {


    /**
     * Nothing in this class writes this property; Content works from its state parameter instead.
     */
    override var currentState: CatalogState? = null

    @Composable
    override fun Content(state: CatalogState, configuration: DeviceScreenConfiguration) {
        // This is null when the state has no content flow. In that case the organism gets null
        // items, and the null-safe read of the refresh state skips both error branches.
        val cardPagingData = state.content?.collectAsLazyPagingItems()
        val ssigst = showcasesController.state().collectAsStateWithLifecycle()
        // The index passed on is the item's position in the current snapshot, found by equality.
        // For example, the third loaded card gives 2, and the result is -1 when there are no
        // paging items or the item is not in the snapshot.
        CatalogResultsOrganism(
            items = cardPagingData,
            isTablet = configuration.isTablet,
            hasSubscription = state.hasSubscription,
            onCardItemClick = { item -> onCardItemClick(item, cardPagingData?.itemSnapshotList?.indexOf(item) ?: -1) },
        )
        // Only refresh is inspected, so append or prepend failures while scrolling show no error
        // here, and every non-error state adds nothing. This local state shadows the state
        // parameter.
        when (val state = cardPagingData?.loadState?.refresh) {
            is LoadState.Error -> {
                // Graceful-degradation errors get a panel in a fixed 400 dp square box, and no
                // error handler is involved.
                if (state.error.isGracefulDegradationCandidate()) {
                    Box(modifier = Modifier.size(400.dp)) {
                        // The action is remembered per paging items instance, so the lambda stays
                        // the same across recompositions. It calls refresh, which reloads the data
                        // from the start rather than repeating one failed page.
                        TechnicalBreakOrganism(
                            expanded = configuration.isTablet,
                            title = stringResource(id = R.string.error_upload_data_title),
                            description = stringResource(id = R.string.error_upload_data_description),
                            onActionClick = remember(key1 = cardPagingData) {
                                { cardPagingData.refresh() }
                            }
                        )
                    }
                } else {
                    // Non-degradation errors go through the error handler, and this view also
                    // offers a route to downloads.
                    ErrorMolecule(
                        error = state.error,
                        errorHandler = errorHandler,
                        onRetryClicked = remember(cardPagingData) {
                            {
                                // retry re-attempts only the loads that failed, which differs from
                                // refresh used in the panel above.
                                cardPagingData.retry()
                            }
                        },
                        onDownloadsClicked = onDownloadsClicked,
                    )
                }
            }

            else -> {}
        }
    }
}
