/*
 * Keeps the tab state of a channel card as an immutable snapshot that changes only through actions
 * dispatched to the store. newState maps each action to a copy of the previous State that replaces
 * one or two fields, so every other field carries over between actions. Any action not matched
 * here goes to the base store's newState. The three event types are declared alongside the actions
 * for the store's consumers.
 */
package one.premier.features.tvchannels.presentationlayer.stores

import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.States
import gpm.tnt_premier.objects.channels.ChannelV2
import gpm.tnt_premier.objects.tvlive.ItemChannelInfo
import kotlinx.collections.immutable.ImmutableList
import one.premier.base.common.IAction
import one.premier.base.common.IEvent
import one.premier.base.common.IState
import one.premier.base.flux.AbstractStore
import one.premier.features.tvchannels.presentationlayer.objects.ChannelGroupTabItem

class ChannelCardTabsStore : AbstractStore<ChannelCardTabsStore.State>(State()) {

    /**
     * Channel lists and group tabs start as Pending, while the selections and subscription ids
     * start as null until an action fills them.
     */
    data class State(
        val selectedChannelGroupTabItem: ChannelGroupTabItem? = null,
        val channelSelectedState: ItemChannelInfo? = null,
        val channels: States<ImmutableList<ChannelV2>> = Pending(),
        val subscriptionsIds: ImmutableList<String>? = null,
        val channelGroupsTabItems: States<ImmutableList<ChannelGroupTabItem>> = Pending(),
        val currentSelectedChannel: ItemChannelInfo? = null,
    ) : IState

    data class InitTabs(val selectedTabItem: ChannelGroupTabItem) : IAction
    /**
     * Sending this with the default null clears channelSelectedState.
     */
    data class SelectChannelTab(val itemChannelInfo: ItemChannelInfo? = null) : IAction
    data class SelectGroupTab(val selectedTabItem: ChannelGroupTabItem) : IAction
    data class UpdateChannelGroupsTabItems(val channelGroupTabItems: States<ImmutableList<ChannelGroupTabItem>>) : IAction
    data class LoadChannels(val channels: States<ImmutableList<ChannelV2>>, val selectedChannel: ItemChannelInfo? = null) : IAction
    data class UpdateSelectedChannel(val itemChannelInfo: ItemChannelInfo) : IAction
    data class LoadSubscriptions(val channels: States<ImmutableList<ChannelV2>>, val subscription: ImmutableList<String>) : IAction

    data object OnSelectedChannelChanged : IEvent
    data class PageNotFoundError(val throwable: Throwable) : IEvent
    data class PagesAvailable(val itemChannelInfo: ItemChannelInfo) : IEvent

    /**
     * LoadChannels always overwrites channelSelectedState, so sending it without selectedChannel
     * clears the selection. LoadSubscriptions replaces channels but leaves the selection
     * untouched. InitTabs and SelectGroupTab write the same field.
     */
    override fun newState(oldState: State, action: IAction) = when (action) {
        is InitTabs -> oldState.copy(selectedChannelGroupTabItem = action.selectedTabItem)
        is LoadChannels -> oldState.copy(channels = action.channels, channelSelectedState = action.selectedChannel)
        is SelectGroupTab -> oldState.copy(selectedChannelGroupTabItem = action.selectedTabItem)
        is SelectChannelTab -> oldState.copy(channelSelectedState = action.itemChannelInfo)
        is UpdateChannelGroupsTabItems -> oldState.copy(channelGroupsTabItems = action.channelGroupTabItems)
        is UpdateSelectedChannel -> oldState.copy(currentSelectedChannel = action.itemChannelInfo)
        is LoadSubscriptions -> oldState.copy(subscriptionsIds = action.subscription, channels = action.channels)
        else -> super.newState(oldState, action)
    }
}
