/*
 * Renders a sport event screen as a mobile page by collecting the controller's state and choosing
 * a view from its page info: a spinner while pending, the event content on success, or an error
 * view on failure. The top bar is always drawn over that view. On success, a background image sits
 * behind a single-column lazy grid whose first item is the event card and whose further items come
 * from the view model's showcases controller. Scroll position makes a round trip: on stop the
 * grid's first visible index and offset go to the controller, and on a later composition they seed
 * the grid state. Navigation and retry clicks go out through IListener.
 */
package one.premier.handheld.presentationlayer.compose.pages.sportevents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController

import coil3.compose.AsyncImage

import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.Success
import gpm.tnt_premier.uikit.presentationlayer.widgets.IErrorHandler

import one.premier.base.compose.runtime.effect.LaunchedMainEffect
import one.premier.base.errors.models.ErrorActionTags
import one.premier.composeatomic.mobile.widgets.ProcessingViewCompose
import one.premier.composeatomic.mobile.widgets.error.Error
import one.premier.feature.sport.entity.SportEvent
import one.premier.feature.sport.impl.presentationlayer.controllers.SportEventController
import one.premier.feature.sport.impl.presentationlayer.models.SportEventViewModel
import one.premier.feature.sport.impl.presentationlayer.stores.SportEventState
import one.premier.feature.showcases.ui.mobile.showcasesOrganism
import one.premier.features.catalog.R
import one.premier.features.showcases.core.presentationlayer.ShowcasesController
import one.premier.handheld.presentationlayer.compose.organisms.showcases.ShowcasesClickListener
import one.premier.handheld.presentationlayer.compose.pages.AbstractMobilePage
import one.premier.ui.top.bar.handheld.TopBarScreenHandheldUiFeature
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration
import one.premier.ui_mobile.atoms.fader.FaderKK

import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

class SportEventsPage internal constructor(
    navController: NavController,
    private val sportEventViewModel: SportEventViewModel,
    private val sportEventController: SportEventController,
    private val pageListener: IListener,
    private val showcasesClickListener: ShowcasesClickListener,
): AbstractMobilePage(navController) {

    /**
     * Resolved lazily from Koin under a named qualifier, so the lookup happens on the first read
     * of processingViewErrorHandler, which only the Fail branch does.
     */
    private val processingViewErrorHandlerLazy = KoinJavaComponent.getKoin().inject<IErrorHandler>(named("ERROR_HANDLER_WITH_DOWNLOAD_ACTION_TAG"))
    val processingViewErrorHandler: IErrorHandler get() = processingViewErrorHandlerLazy.value
    /**
     * Also resolved on first use, but Content reads it on every composition, whatever the page
     * state.
     */
    private val topBarFeatureLazy = KoinJavaComponent.getKoin().inject<TopBarScreenHandheldUiFeature>()
    val topBarScreenHandheldUiFeature: TopBarScreenHandheldUiFeature get() = topBarFeatureLazy.value

    @Composable
    override fun Content(configuration: DeviceScreenConfiguration) {
        // Reading value here makes Content recompose each time the controller emits a new state.
        val state = sportEventController.state().collectAsStateWithLifecycle().value
        val pageInfoState = state.pageInfoState

        Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
            // pageInfoState is held in a local so the branches can smart-cast it to Success or
            // Fail.
            when (pageInfoState) {
                is Pending -> ProcessingViewCompose()
                is Success -> renderSuccess(configuration, state, pageInfoState.result)
                is Fail -> pageInfoState.error?.let {
                    // A Fail whose error is null renders nothing under the top bar. In the action
                    // lambda, it is the clicked action rather than the error: the DOWNLOADS tag
                    // calls onErrorClick, and every other tag retries through onRefreshClick.
                    Error(
                        error = it,
                        isTablet = configuration.isTablet,
                        errorHandler = processingViewErrorHandler,
                        onGoToMainClick = pageListener::onGoToMainClick,
                        onSupportClick = pageListener::onSupportClick,
                        onErrorActionClick = { if (it.tag == ErrorActionTags.DOWNLOADS) pageListener.onErrorClick() else pageListener.onRefreshClick() }
                    )
                }
            }
            // This is drawn last in the Box, so it stacks above whichever state view was rendered.
            topBarScreenHandheldUiFeature.Content(configuration.isTablet, onBackClick = pageListener::onBackClick)
        }
    }

    @Composable
    private fun renderBackground(deviceScreenConfiguration: DeviceScreenConfiguration, backgroundImageUrl: String?) {
        // Tablet landscape gives 548dp and tablet portrait gives 460dp. A phone gets 520dp in
        // either orientation.
        val backgroundImageHeight = when {
            deviceScreenConfiguration.isTablet && deviceScreenConfiguration.isLandscape -> 548.dp
            deviceScreenConfiguration.isTablet -> 460.dp
            else -> 520.dp
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(backgroundImageHeight),
            contentAlignment = Alignment.BottomStart
        ) {
            // With a null URL no image is shown, but the box keeps its height and the fader is
            // still drawn. Crop fills the full width at the chosen height.
            AsyncImage(
                model = backgroundImageUrl,
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(backgroundImageHeight)
            )

            // It comes after the image, so it lies on top of it, aligned bottom-start.
            FaderKK()
        }
    }

    @Composable
    private fun renderSuccess(deviceScreenConfiguration: DeviceScreenConfiguration, state: SportEventState, event: SportEvent) {
        val horizontalPadding = dimensionResource(R.dimen.catalog_main_horizontal_padding)
        val bottomBarPadding = dimensionResource(gpm.tnt_premier.R.dimen.prems_icon_offset)
        // This padding keeps the first grid item clear of the top bar that Content draws over the
        // page.
        val topPadding = if (deviceScreenConfiguration.isTablet) {
            80.dp
        } else {
            64.dp
        }

        val showcasesController = sportEventViewModel.showcasesController
        val showcasesControllerState = showcasesController.state().collectAsStateWithLifecycle().value

        // These are the first visible index and offset saved on ON_STOP, and null means nothing
        // was saved yet, giving index 0 and offset 0. rememberLazyGridState only uses them on
        // first composition, so later state changes do not move the grid.
        val lastItemIndex = state.firstVisibleItemIndex ?: 0
        val lastItemOffset = state.firstVisibleItemScrollOffset ?: 0
        val contentState = rememberLazyGridState(lastItemIndex, lastItemOffset)

        // The effect is keyed on needScrollUp, so it reruns only when the flag changes, and only
        // true scrolls back to the event card. A flag that stays true does not scroll again.
        LaunchedMainEffect(state.needScrollUp) {
            if(state.needScrollUp == true) contentState.scrollToItem(0)
        }

        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // Drawn before the grid, so the grid content scrolls over the image.
            renderBackground(deviceScreenConfiguration, event.backgroundImage?.mobile)
            LazyVerticalGrid(
                columns = GridCells.Fixed(SINGLE_COLUMN),
                modifier = Modifier.fillMaxWidth(),
                state = contentState,
                contentPadding = PaddingValues(
                    start = horizontalPadding,
                    top = topPadding,
                    end = horizontalPadding,
                    bottom = bottomBarPadding
                ),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // The event card comes first; its watch button goes to the controller.
                item {
                    SportEventTemplate(deviceScreenConfiguration.isTablet, event, sportEventController::onWatchNowClick)
                }
                // Showcase sections are appended as grid items after the event card, and each
                // click is forwarded to the showcases listener.
                showcasesOrganism(showcasesController, showcasesControllerState, horizontalPadding, onClick = showcasesClickListener::onClick)
            }
        }

        // Every resume asks the showcases controller to refresh its section data.
        LifecycleEventEffect(Lifecycle.Event.ON_RESUME, onEvent = { showcasesController.refreshSectionsDataOnResume() })
        // The saved index and offset come back through state as firstVisibleItemIndex and
        // firstVisibleItemScrollOffset when the page is recomposed.
        LifecycleEventEffect(
            event = Lifecycle.Event.ON_STOP,
            onEvent = {
                // Remember the scroll position so the list can be restored later
                sportEventController.updateListPosition(
                    firstVisibleItemIndex = contentState.firstVisibleItemIndex,
                    firstVisibleItemScrollOffset = contentState.firstVisibleItemScrollOffset
                )
            }
        )
    }

    /**
     * The host implements these callbacks. The page only forwards clicks from the top bar and the
     * error view, and Content chooses between onErrorClick and onRefreshClick by the action tag.
     */
    interface IListener {
        fun onBackClick()
        fun onErrorClick()
        fun onGoToMainClick()
        fun onSupportClick()
        fun onRefreshClick()
    }

    private companion object  {
        const val SINGLE_COLUMN = 1
    }
}
