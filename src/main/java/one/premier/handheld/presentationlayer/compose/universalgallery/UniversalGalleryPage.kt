/*
 * Shows a gallery page whose body follows the page-info state from UniversalGalleryController: a
 * spinner while pending, an error screen on failure, and a pull-to-refresh grid of showcases on
 * success. UniversalGalleryPage reads both controllers' state flows and passes clicks to
 * ShowcasesClickListener, showcasesOnDotsClick and IListener. The grid's scroll position is saved
 * to the gallery controller when the lifecycle stops and is restored from its state the next time
 * the grid is first composed. One-shot events from each controller are consumed by effects inside
 * the success branch.
 */
package one.premier.handheld.presentationlayer.compose.universalgallery

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController

import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.Success
import gpm.tnt_premier.handheld.presentationlayer.fragments.ContentTabHeader
import gpm.tnt_premier.objects.channels.Channel
import gpm.tnt_premier.objects.feed.ResultsItemCardgroup
import gpm.tnt_premier.uikit.presentationlayer.widgets.IErrorHandler

import valvovia.WatchHistoryEditSnackbarLambda

import one.premier.base.compose.runtime.effect.LaunchedMainEffect
import one.premier.base.errors.models.ErrorActionTags
import one.premier.base.composekit.presentationlayer.snackbar.ISnackbarBus
import one.premier.base.flux.android.SingleEventEffect
import one.premier.composeatomic.mobile.widgets.ProcessingViewCompose
import one.premier.composeatomic.mobile.widgets.error.Error
import one.premier.features.catalog.R
import one.premier.features.showcases.core.presentationlayer.ShowcaseItem
import one.premier.features.showcases.core.presentationlayer.ShowcasesController
import one.premier.handheld.presentationlayer.compose.organisms.showcases.ShowcasesClickListener
import one.premier.handheld.presentationlayer.compose.organisms.showcases.ShowcasesClickRender
import one.premier.handheld.presentationlayer.compose.organisms.showcases.rememberShowcasesClickRenderState
import one.premier.feature.showcases.ui.mobile.showcasesOrganism
import one.premier.handheld.presentationlayer.compose.pages.AbstractMobilePage
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration
import one.premier.ui_core.localcomposition.LocalDeviceScreenConfiguration
import one.premier.video.presentationlayer.videos.UniversalGalleryController
import one.premier.video.presentationlayer.videos.UniversalGalleryState

import org.koin.compose.koinInject
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

/**
 * pageListener receives refresh, navigation, support and error-action callbacks from the error
 * screen and from pull-to-refresh; navController is only handed to AbstractMobilePage.
 */
class UniversalGalleryPage(
    private val showcasesController: ShowcasesController,
    private val universalGalleryController: UniversalGalleryController,
    private val showcasesClickListener: ShowcasesClickListener,
    private val showcasesOnDotsClick: (ResultsItemCardgroup) -> Unit,
    internal val pageListener: IListener,
    navController: NavController
) : AbstractMobilePage(navController) {

    @Composable
    override fun Content(configuration: DeviceScreenConfiguration) {
        // Collected with lifecycle awareness, so a new state from the controller recomposes this
        // content only while the lifecycle is active.
        val state = universalGalleryController.state().collectAsStateWithLifecycle()
        // Read into a local so that the when branches below can smart-cast it to Pending, Success
        // or Fail.
        val pageInfoState = state.value.pageInfoState
        Column(
            modifier = Modifier.testTag(UNIVERSAL_GALLERY_PAGE_TAG),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The header sits above every branch, so it stays visible while loading and on
            // failure.
            ContentTabHeader()
            when (pageInfoState) {
                is Pending -> ProcessingViewCompose()
                is Success -> {
                    // Pull-to-refresh on the success grid goes through the same
                    // pageListener.onRefreshClick as the error screen's retry.
                    UniversalGallerySuccess(
                        showcasesController,
                        universalGalleryController,
                        state.value,
                        showcasesClickListener,
                        { pageListener.onRefreshClick() }
                    )
                }

                is Fail -> {
                    // A Fail that carries a null error renders nothing under the header.
                    pageInfoState.error?.let {
                        // The last action picks the callback by the error's tag:
                        // ErrorActionTags.DOWNLOADS calls onErrorClick, and any other tag calls
                        // onRefreshClick.
                        Error(
                            it,
                            configuration.isTablet,
                            processingViewErrorHandler,
                            { pageListener.onGoToMainClick() },
                            { pageListener.onSupportClick() },
                            { if (it.tag == ErrorActionTags.DOWNLOADS) pageListener.onErrorClick() else pageListener.onRefreshClick() }
                        )
                    }
                }
            }
        }
    }

    /**
     * The snackbarBus default is resolved from Koin at the call site, so callers that pass nothing
     * get the injected bus.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun UniversalGallerySuccess(
        showcasesController: ShowcasesController,
        universalGalleryController: UniversalGalleryController,
        universalGalleryState: UniversalGalleryState,
        showcasesClickListener: ShowcasesClickListener,
        onRefresh: () -> Unit,
        snackbarBus: ISnackbarBus = koinInject()
    ) {
        // The horizontal padding is used twice: as grid content padding and as the value handed to
        // showcasesOrganism.
        val boxPaddingHorizontal = dimensionResource(id = R.dimen.catalog_main_horizontal_padding)
        val boxPaddingBottom = dimensionResource(id = gpm.tnt_premier.R.dimen.prems_icon_offset)
        val pullRefreshState = rememberPullToRefreshState()
        val configuration = LocalDeviceScreenConfiguration.current
        // Showcase rows come from the showcases controller's own state, not from
        // universalGalleryState.
        val state = showcasesController.state().collectAsStateWithLifecycle().value
        // The initial index and offset are read only when the grid state is first remembered; a
        // null saved value starts at the top.
        val gridState = rememberLazyGridState(
            initialFirstVisibleItemIndex = universalGalleryState.firstVisibleItemIndex ?: 0,
            initialFirstVisibleItemScrollOffset = universalGalleryState.firstVisibleItemScrollOffset ?: 0
        )

        // Holds the click and dots handlers in one state object, which ShowcasesClickRender below
        // uses to act on those clicks.
        val clickRenderState = rememberShowcasesClickRenderState(
            showcasesClickListener,
            showcasesOnDotsClick,
        )

        val context = LocalContext.current

        // The watch-history snackbar effect and the gallery event collector each handle their
        // controller's one-shot events, so an event is not replayed on recomposition.
        showcasesController.event().SingleEventEffect(WatchHistoryEditSnackbarLambda(context, snackbarBus))
        universalGalleryController.event().SingleEventEffect(UniversalGalleryEventCollector(this))

        // Keyed on needScrollUp, so the effect runs again each time the flag changes; it scrolls
        // only when the flag is true and then tells the controller via scrolledUp.
        LaunchedMainEffect(universalGalleryState.needScrollUp) {
            if (universalGalleryState.needScrollUp) {
                gridState.scrollToItem(0)
                universalGalleryController.scrolledUp()
            }
        }

        // The spinner is driven by universalGalleryState.isSwipeRefresh and not by the pull
        // gesture itself, so it keeps showing until the controller clears that flag.
        PullToRefreshBox(
            isRefreshing = universalGalleryState.isSwipeRefresh,
            onRefresh = onRefresh,
            state = pullRefreshState,
            contentAlignment = Alignment.TopCenter,
            indicator = {
                PullToRefreshDefaults.Indicator(
                    modifier = Modifier.align(Alignment.TopCenter),
                    isRefreshing = universalGalleryState.isSwipeRefresh,
                    state = pullRefreshState
                )
            },
            content = {
                // Two columns on tablets, one otherwise; the horizontal padding goes on both sides
                // with no top inset.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(if (configuration.isTablet) 2 else 1),
                    modifier = Modifier.fillMaxWidth().testTag(UNIVERSAL_GALLERY_VERTICAL_GRID_TAG),
                    state = gridState,
                    contentPadding = PaddingValues(start = boxPaddingHorizontal, end = boxPaddingHorizontal, bottom = boxPaddingBottom),
                    horizontalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    // A sport banner whose button was clicked goes to tryWatchNow with its wrapped
                    // item; every other click, including a tap on the rest of that banner, goes to
                    // the click render state.
                    showcasesOrganism(showcasesController, state, boxPaddingHorizontal, onClick = { item ->
                        if (item is ShowcaseItem.ShowcaseSportBannerItem && item.isButtonBannerClicked) {
                            universalGalleryController.tryWatchNow(item.item)
                        } else {
                            clickRenderState.onClick(item)
                        }
                    }, onClickDots = clickRenderState::onClickDots)
                }
                ShowcasesClickRender(clickRenderState, showcasesController.viewProgressCardsController::hideContinueWatchingItem)
            }
        )

        // Saves the index and offset when the page stops, which is what the grid state above
        // restores from on its next first composition.
        LifecycleEventEffect(Lifecycle.Event.ON_STOP) {
            universalGalleryController.updateListPosition(gridState.firstVisibleItemIndex, gridState.firstVisibleItemScrollOffset)
        }
    }

    /**
     * In this page, only onRefreshClick, onGoToMainClick, onSupportClick and onErrorClick are
     * invoked, from the error screen and from pull-to-refresh.
     */
    interface IListener {
        fun onRefreshClick()
        fun onWatchSportTranslationClick(channel: Channel)
        fun onGoToMainClick()
        fun onSupportClick()
        fun onShowDialogSubscription(productId: String?, productCodes: List<Int>?)
        fun onErrorClick()
    }

    /**
     * Resolved lazily from the global Koin container under the named qualifier and passed to the
     * error screen in the Fail branch.
     */
    val processingViewErrorHandler: IErrorHandler by KoinJavaComponent.getKoin().inject(named("ERROR_HANDLER_WITH_DOWNLOAD_ACTION_TAG"))

    /**
     * Test tags for the page column and for its grid, so UI tests can find both nodes.
     */
    companion object {
        const val UNIVERSAL_GALLERY_PAGE_TAG = "universal_gallery_page_tag"
        const val UNIVERSAL_GALLERY_VERTICAL_GRID_TAG = "universal_gallery_vertical_grid_tag"
    }

}
