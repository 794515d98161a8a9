/*
 * Lists the VOD states as a closed set, so a when over VodState needs no else branch.
 */
package ru.welsavia.channelone.tv1player.player

import ru.welsavia.channelone.tv1player.epg.model.Program

sealed interface VodState {
    data class SelectedProgramChanged(val program: Program) : VodState
    object VodListClosed : VodState
    object ReturnToLive : VodState
    object Empty : VodState
}
