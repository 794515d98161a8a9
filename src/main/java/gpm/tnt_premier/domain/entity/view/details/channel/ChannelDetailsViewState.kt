/*
 * Sealed set of outcomes a channel details view handles: fetched current programme data for a
 * channel, a media to play, or the user's authorization flag.
 */
package gpm.tnt_premier.domain.entity.view.details.channel

import gpm.tnt_premier.domain.entity.details.channel.CurrentProgrammData

sealed class ChannelDetailsViewState {

    data class CurrentProgrammDetailsFetchSuccess(
        val channelId: String,
        val data: CurrentProgrammData
    ) : ChannelDetailsViewState()

    /**
     * A plain class, not a data class, so two instances with the same mediaId are still unequal.
     */
    class PlayVideo(val mediaId: String) : ChannelDetailsViewState()

    class UserAuthState(val isAuthorized: Boolean) : ChannelDetailsViewState()
}
