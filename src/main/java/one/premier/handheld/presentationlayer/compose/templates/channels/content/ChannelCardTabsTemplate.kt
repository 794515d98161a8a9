/*
 * Renders a channel card's tab section: a row of channel-group tabs above a horizontal row of
 * channels, both drawn from a ChannelCardTabsStore.State passed to Content. The tab row and the
 * channel row each follow their own load state, so tabs can be visible while channels still show
 * placeholders. A tab click goes to the controller's loadChannelsGroup, and a channel click goes
 * to its onChannelClick. The caller owns the LazyListState, which is shared by the placeholder row
 * and the loaded channel list.
 */
package one.premier.handheld.presentationlayer.compose.templates.channels.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.Success
import gpm.tnt_premier.uikit.R
import one.premier.base.flux.android.IComposableComponent
import one.premier.features.tvchannels.presentationlayer.controllers.ChannelCardController
import one.premier.features.tvchannels.presentationlayer.stores.ChannelCardTabsStore
import one.premier.handheld.presentationlayer.compose.molecules.channels.content.ChannelTabChannelCardShimmerMolecule
import one.premier.handheld.presentationlayer.compose.organisms.channels.content.TvChannelCardChannelsOrganism
import one.premier.handheld.presentationlayer.compose.organisms.channels.list.TvChannelsTabItemsOrganism
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration

/** Placeholder cards shown while the channels load. */
private const val SKELETON_CARDS_COUNT = 5

/**
 * The scroll state comes from the caller, so the channel row's scroll position is kept outside
 * this component and across its recompositions.
 */
internal class ChannelCardTabsTemplate(
  override val controller: ChannelCardController,
  private val channelsScrollState: LazyListState,
) : IComposableComponent<ChannelCardTabsStore.State, ChannelCardController> {

  override var currentState: ChannelCardTabsStore.State? = null

  @Composable
  override fun Content(state: ChannelCardTabsStore.State, configuration: DeviceScreenConfiguration) {
    // The same top padding is applied to the placeholder row and to the loaded list, so the
    // channels row keeps its vertical position when loading ends.
    val contentTopPadding = dimensionResource(id = R.dimen.tv_detail_top_padding_channels)
    val contentBottomPadding = dimensionResource(id = R.dimen.tv_detail_bottom_padding_channels)
    // The context is read here in composable scope because CompositionLocal values cannot be read
    // inside the plain click lambda below, which captures it instead.
    val context = LocalContext.current

    Column(
      modifier = Modifier
        .fillMaxWidth()
        .padding(bottom = contentBottomPadding),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      // Tabs are drawn for Pending as well as Success, and the organism receives the whole state
      // value, not only a result. On Fail the tab row is left out entirely, so the channels row
      // moves up under the column's top.
      when (val channelsGroupsPageState = state.channelGroupsTabItems) {
        is Pending,
        is Success,
          -> {
          TvChannelsTabItemsOrganism(
            modifier = Modifier.padding(vertical = 8.dp),
            height = dimensionResource(id = R.dimen.tv_horizontal_padding),
            tabItems = channelsGroupsPageState,
            selectedItem = state.selectedChannelGroupTabItem,
            onTabClick = controller::loadChannelsGroup
          )
        }

        is Fail -> {}
      }

      // The channels state is checked separately from the tabs state, so a failed tab load does
      // not hide loaded channels, and the reverse also holds.
      when (val event = state.channels) {
        is Pending -> {
          // The placeholder row is bound to the same scroll state as the real list, and user
          // scrolling is turned off so the placeholders cannot be dragged.
          LazyRow(
            modifier = Modifier.padding(top = contentTopPadding),
            state = channelsScrollState,
            contentPadding = PaddingValues(horizontal = dimensionResource(id = R.dimen.tv_detail_channels_horizontal_padding)),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            userScrollEnabled = false,
          ) {
            items(SKELETON_CARDS_COUNT) { ChannelTabChannelCardShimmerMolecule() }
          }
        }

        is Success -> {
          // selectedChannelId is null when no channel is selected, because the safe call yields
          // null when channelSelectedState is null.
          TvChannelCardChannelsOrganism(
            channelsScrollState = channelsScrollState,
            modifier = Modifier.padding(top = contentTopPadding),
            channels = event.result,
            selectedChannelId = state.channelSelectedState?.umaId,
            selectedTab = state.selectedChannelGroupTabItem,
            onChannelClick = { channel -> controller.onChannelClick(context, channel) }
          )
        }

        is Fail -> {}
      }
    }
  }
}
