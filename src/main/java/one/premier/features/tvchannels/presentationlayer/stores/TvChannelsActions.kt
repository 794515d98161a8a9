/*
 * Defines the closed set of actions a TV-channels store accepts, each carrying the data for one
 * state change: channel groups and channel lists wrapped in States, tab selection, focus flags,
 * list scroll position, and the chosen channel by object, slug or navigation arguments. Because
 * the class is sealed, a `when` over these actions can be checked as exhaustive.
 */
package one.premier.features.tvchannels.presentationlayer.stores

import gpm.premier.component.presentationlayer.States
import gpm.tnt_premier.objects.channels.Channel
import gpm.tnt_premier.objects.tab.ScreenNavArgs
import kotlinx.collections.immutable.ImmutableList
import one.premier.base.common.IAction
import one.premier.features.tvchannels.presentationlayer.objects.ChannelGroupTabItem
import one.premier.features.tvchannels.presentationlayer.objects.ChannelItem

sealed class TvChannelsActions : IAction {
    /**
     * The areMocked flag defaults to false, so callers passing real groups can leave it out.
     */
    data class UpdateGroups(
        val groups: States<ImmutableList<ChannelGroupTabItem>>,
        val areMocked: Boolean = false
    ) : TvChannelsActions()

    data class SelectTab(
        val selectedChannelGroupTab: ChannelGroupTabItem?,
        val forceGroupsFocus: Boolean = false,
    ) : TvChannelsActions()

    data class LoadChannels(val channelsList: States<ImmutableList<ChannelItem>>) : TvChannelsActions()
    data class UpdateErrorFocusState(val isFocused: Boolean) : TvChannelsActions()
    /**
     * Carries the first visible index and its scroll offset together, so both parts of a position
     * arrive in one action.
     */
    data class UpdateListPosition(val firstVisibleItemIndex: Int, val firstVisibleItemScrollOffset: Int) : TvChannelsActions()
    data class OnFocusGroups(val isFocused: Boolean, val force: Boolean = false) : TvChannelsActions()
    data class OnSelectChannel(val channel: Channel?) : TvChannelsActions()
    data class OnSelectChannelSlug(val channelSlug: String?) : TvChannelsActions()
    data class UpdateChannelArgs(val channelArgs: ScreenNavArgs.ChannelNavArgs?) : TvChannelsActions()
}
