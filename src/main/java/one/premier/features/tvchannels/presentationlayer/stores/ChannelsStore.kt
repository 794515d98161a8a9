/*
 * Reducer-style store for the TV channels screen: each dispatched action is turned into a new
 * immutable State copy by newState, and any action it does not handle goes to the superclass.
 * Choosing a group tab sets the channel list back to Pending until a LoadChannels action supplies
 * the new list. At that point a channel slug requested earlier is turned into the selected channel
 * id. The state also carries focus flags, navigation arguments and the list scroll position so the
 * screen can restore them.
 */
package one.premier.features.tvchannels.presentationlayer.stores

import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.States
import gpm.premier.component.presentationlayer.getOrNull
import gpm.tnt_premier.objects.tab.ScreenNavArgs
import one.premier.base.common.IAction
import one.premier.base.common.IState
import one.premier.base.flux.AbstractStore
import one.premier.features.tvchannels.presentationlayer.objects.ChannelGroupTabItem
import one.premier.features.tvchannels.presentationlayer.objects.ChannelItem
import kotlinx.collections.immutable.ImmutableList

internal class ChannelsStore(

) : AbstractStore<ChannelsStore.State>(initialState = State()) {

    /**
     * SelectTab drops the previous group's channels by setting Pending. LoadChannels looks for a
     * loaded channel whose slug equals selectChannelFromSlug; for example, slug "a" with a loaded
     * channel of slug "a" and id "7" selects "7". If nothing matches, or the list is not loaded,
     * the previous selectedChannelId is kept. OnSelectChannel with a null channel clears the
     * selection.
     */
    override fun newState(oldState: State, action: IAction): State = when (action) {
        is TvChannelsActions.SelectTab ->
            oldState.copy(
                forceGroupsFocus = action.forceGroupsFocus,
                selectedGroupTabItem = action.selectedChannelGroupTab,
                channelsList = Pending()
            )

        is TvChannelsActions.LoadChannels -> oldState.copy(
            selectedChannelId = action.channelsList.getOrNull()?.find { it.channel.slug == oldState.selectChannelFromSlug }?.channel?.id
                ?: oldState.selectedChannelId,
            channelsList = action.channelsList
        )

        is TvChannelsActions.UpdateGroups ->
            oldState.copy(
                channelGroupsTabItems = action.groups,
                areChannelGroupsMocked = action.areMocked
            )

        is TvChannelsActions.OnFocusGroups -> oldState.copy(
            needToFocusGroupsOnEnter = action.isFocused,
            forceGroupsFocus = action.force,
        )

        is TvChannelsActions.OnSelectChannel -> oldState.copy(selectedChannelId = action.channel?.id)

        is TvChannelsActions.OnSelectChannelSlug -> oldState.copy(selectChannelFromSlug = action.channelSlug)

        is TvChannelsActions.UpdateErrorFocusState -> oldState.copy(isErrorFocused = action.isFocused)

        is TvChannelsActions.UpdateChannelArgs -> oldState.copy(channelArgs = action.channelArgs)

        is TvChannelsActions.UpdateListPosition -> oldState.copy(
            firstVisibleItemIndex = action.firstVisibleItemIndex,
            firstVisibleItemScrollOffset = action.firstVisibleItemScrollOffset
        )
        else -> super.newState(oldState, action)
    }

    /**
     * The defaults mean both lists start Pending, groups take focus on enter, and nothing is
     * selected.
     */
    data class State(
        val needToFocusGroupsOnEnter: Boolean = true,
        val forceGroupsFocus: Boolean = false,
        val selectedGroupTabItem: ChannelGroupTabItem? = null,
        val selectedChannelId: String? = null,
        val selectChannelFromSlug: String? = null,
        val channelsList: States<ImmutableList<ChannelItem>> = Pending(),
        val channelGroupsTabItems: States<ImmutableList<ChannelGroupTabItem>> = Pending(),
        val areChannelGroupsMocked: Boolean = false,
        val isErrorFocused: Boolean = false,
        val channelArgs: ScreenNavArgs.ChannelNavArgs? = null,
        val firstVisibleItemIndex: Int? = null,
        val firstVisibleItemScrollOffset: Int? = null,
    ) : IState {
        // True when no group or the first group is selected and the requested slug matches none of the loaded channels
        fun isChannelNotExist(): Boolean {
            // The group check passes when no group is selected. If the group list is unloaded or
            // empty, the selected group's id is compared with null instead of with a first group's
            // id.
            return selectedGroupTabItem?.let { group -> channelGroupsTabItems.getOrNull()?.takeIf { it.isNotEmpty() }?.first()?.id == group.id } != false &&
                    selectChannelFromSlug?.let {
                        // An unloaded or empty channel list yields false, so loading never counts
                        // as a missing channel. For example, slug "x" against loaded slugs "a" and
                        // "b" yields true.
                        channelsList.getOrNull().orEmpty().isNotEmpty() && channelsList.getOrNull().orEmpty().all { item ->
                            it != item.channel.slug
                        }
                    } == true
        }
    }
}
