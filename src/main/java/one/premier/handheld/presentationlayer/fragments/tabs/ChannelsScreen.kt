package one.premier.handheld.presentationlayer.fragments.tabs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.Success
import gpm.tnt_premier.handheld.presentationlayer.models.ChannelsViewModel
import gpm.tnt_premier.handheld.presentationlayer.models.FeedbackViewModel
import gpm.tnt_premier.uikit.R
import gpm.tnt_premier.uikit.presentationlayer.widgets.IErrorHandler
import one.premier.base.errors.models.ErrorActionTags
import one.premier.base.flux.InvalidDataException
import one.premier.composeatomic.mobile.widgets.error.Error
import one.premier.features.tvchannels.presentationlayer.stores.TvChannelsEvent
import one.premier.handheld.presentationlayer.compose.molecules.channels.list.ChannelCardShimmer
import one.premier.handheld.presentationlayer.compose.organisms.channels.list.TvChannelsOrganism
import one.premier.handheld.presentationlayer.compose.organisms.channels.list.TvChannelsTabItemsOrganism
import one.premier.ui_core.localcomposition.rememberScreenConfiguration
import org.koin.compose.koinInject
import org.koin.core.qualifier.named

/** Placeholder cards shown while the channels of a group load. */
private const val SHIMMER_CARDS_COUNT = 20

/**
 * The TV channels tab's page: the channel group tabs above the showcases and the channel cards of
 * the selected group. Clicks are handed to [eventHandler]; a channel whose slug is [initialChannelId]
 * (as the channel deep link names it) is opened once, when its group's channels have loaded.
 */
@Composable
fun ChannelsScreen(
    channelsViewModel: ChannelsViewModel,
    feedbackViewModel: FeedbackViewModel,
    navController: NavHostController,
    initialChannelId: String?,
    eventHandler: (TvChannelsFragmentCompose.ChannelsEvent) -> Unit,
) {
    val controller = channelsViewModel.controller
    val state by controller.state().collectAsStateWithLifecycle()
    val configuration = rememberScreenConfiguration()
    val errorHandler = koinInject<IErrorHandler>(named("ERROR_HANDLER_WITH_DOWNLOAD_ACTION_TAG"))
    val horizontalPadding = dimensionResource(R.dimen.tv_horizontal_padding)
    val scrollState = rememberLazyGridState()
    var isInitialChannelOpened by rememberSaveable { mutableStateOf(initialChannelId == null) }

    LaunchedEffect(controller) {
        controller.event().collect { event ->
            if (event is TvChannelsEvent.ScrollUp) scrollState.animateScrollToItem(0)
        }
    }

    val channels = state.channelsList
    LaunchedEffect(channels) {
        if (!isInitialChannelOpened && channels is Success) {
            isInitialChannelOpened = true
            channels.result.find { it.channel.slug == initialChannelId }?.let { item ->
                eventHandler(
                    TvChannelsFragmentCompose.ChannelsEvent.ChannelClick(item.channel, state.selectedGroupTabItem?.id)
                )
            }
        }
    }

    val failed = state.channelGroupsTabItems as? Fail ?: channels as? Fail
    Column {
        if (state.channelGroupsTabItems !is Fail) {
            TvChannelsTabItemsOrganism(
                modifier = Modifier.padding(vertical = 8.dp),
                height = horizontalPadding,
                tabItems = state.channelGroupsTabItems,
                selectedItem = state.selectedGroupTabItem,
                onTabClick = controller::selectTab,
            )
        }
        when {
            failed != null -> Error(
                error = failed.error ?: InvalidDataException(),
                isTablet = configuration.isTablet,
                errorHandler = errorHandler,
                onGoToMainClick = { eventHandler(TvChannelsFragmentCompose.ChannelsEvent.OnGoToMainClick) },
                onSupportClick = feedbackViewModel::send,
                onErrorActionClick = { action ->
                    if (action.tag == ErrorActionTags.DOWNLOADS) {
                        eventHandler(TvChannelsFragmentCompose.ChannelsEvent.OpenDownloads)
                    } else {
                        controller.refresh()
                    }
                },
            )

            channels is Success -> TvChannelsOrganism(
                list = channels.result,
                showcasesController = channelsViewModel.showcasesController,
                configuration = configuration,
                horizontalPadding = horizontalPadding,
                onChannelClick = { channel ->
                    eventHandler(
                        TvChannelsFragmentCompose.ChannelsEvent.ChannelClick(channel, state.selectedGroupTabItem?.id)
                    )
                },
                onShowcaseClick = { showcase ->
                    eventHandler(TvChannelsFragmentCompose.ChannelsEvent.ShowcasesClick(showcase))
                },
                scrollState = scrollState,
                item = state.selectedGroupTabItem,
            )

            channels is Pending -> LazyVerticalGrid(
                columns = GridCells.Fixed(if (configuration.isTablet) 4 else 2),
                contentPadding = PaddingValues(horizontal = horizontalPadding),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                userScrollEnabled = false,
            ) {
                items(SHIMMER_CARDS_COUNT) {
                    ChannelCardShimmer(modifier = Modifier.fillMaxWidth())
                }
            }
        }
    }
}
