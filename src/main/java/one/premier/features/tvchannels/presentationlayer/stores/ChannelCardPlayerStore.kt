/*
 * Holds the player screen state of a channel card as a flux store. Each dispatched action goes
 * through newState, which returns a new copy of the immutable State. Each action sets its own part
 * of the state: the program loading state with the current program and scroll position, the
 * channel info, the day start minutes, the three per-day program lists, the selected day, and the
 * player style. No handler reads fields set by another action, so the actions can arrive in any
 * order.
 */
package one.premier.features.tvchannels.presentationlayer.stores

import gpm.premier.component.presentationlayer.States
import gpm.tnt_premier.objects.channels.ChannelProgramV2
import gpm.tnt_premier.objects.tvlive.ItemChannelInfo
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import one.premier.base.common.IAction
import one.premier.base.common.IState
import one.premier.base.flux.AbstractStore

class ChannelCardPlayerStore : AbstractStore<ChannelCardPlayerStore.State>(ChannelCardPlayerStore.State()) {

    /**
     * Defaults until actions arrive: day index 0, null programs and channel, MINI style and empty
     * day lists.
     */
    data class State(
        val currentDayIndex: Int = 0,
        val programs: States<List<ChannelProgramV2>>? = null,
        val channel: States<ItemChannelInfo>? = null,
        val currentProgramId: String? = null,
        val dayStartMinutes: Int = 0,
        val playerStyle: PlayerStyle = PlayerStyle.MINI,
        val firstVisibleIndex: Int = 0,
        val todayPrograms: ImmutableList<ChannelProgramV2> = persistentListOf(),
        val tomorrowPrograms: ImmutableList<ChannelProgramV2> = persistentListOf(),
        val dayAfterTomorrowPrograms: ImmutableList<ChannelProgramV2> = persistentListOf(),
    ) : IState

    /**
     * All three fields are written together, so leaving out the optional ones resets
     * currentProgramId to null and firstVisibleIndex to 0 instead of keeping the previous values.
     */
    data class LoadPrograms(
        val programs: States<List<ChannelProgramV2>>,
        val currentProgramId: String? = null,
        val firstVisibleIndex: Int = 0,
    ) : IAction

    data class InitChannel(
        val channel: States<ItemChannelInfo>,
    ) : IAction

    data class InitDayStartMinutes(
        val dayStartMinutes: Int,
    ) : IAction

    /**
     * A list left out defaults to empty, so a SaveDayPrograms that carries only some days clears
     * the stored lists of the others.
     */
    data class SaveDayPrograms(
        val todayPrograms: ImmutableList<ChannelProgramV2> = persistentListOf(),
        val tomorrowPrograms: ImmutableList<ChannelProgramV2> = persistentListOf(),
        val dayAfterTomorrowPrograms: ImmutableList<ChannelProgramV2> = persistentListOf(),
    ) : IAction

    data class SelectProgramsDay(
        val selectedDayIndex: Int
    ) : IAction

    data class UpdatePlayerStyle(
        val playerStyle: PlayerStyle
    ) : IAction

    override fun newState(oldState: State, action: IAction): State {
        if (action is LoadPrograms) {
            return oldState.copy(
                programs = action.programs,
                currentProgramId = action.currentProgramId,
                firstVisibleIndex = action.firstVisibleIndex,
            )
        }

        if (action is SaveDayPrograms) {
            return oldState.copy(
                todayPrograms = action.todayPrograms,
                tomorrowPrograms = action.tomorrowPrograms,
                dayAfterTomorrowPrograms = action.dayAfterTomorrowPrograms,
            )
        }

        if (action is InitChannel) {
            return oldState.copy(
                channel = action.channel
            )
        }


        // The index is stored as given, with no check against the three day lists.
        if (action is SelectProgramsDay) {
            return oldState.copy(
                currentDayIndex = action.selectedDayIndex
            )
        }

        if (action is InitDayStartMinutes) {
            return oldState.copy(dayStartMinutes = action.dayStartMinutes)
        }

        if (action is UpdatePlayerStyle) {
            return oldState.copy(playerStyle = action.playerStyle)
        }

        // Actions not matched above fall through to AbstractStore's handling.
        return super.newState(oldState, action)
    }

}
