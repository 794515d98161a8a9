/*
 * Sealed set of outcomes for a channel's upcoming items: a fetched list of next items, or a media
 * id to play.
 */
package gpm.tnt_premier.domain.entity.view.details.channel

import gpm.tnt_premier.domain.entity.details.channel.NextItemData

sealed class ChannelNextItemsViewState {

    data class NextItemsFetchSuccess(
        val nextItems: List<NextItemData>
    ) : ChannelNextItemsViewState()

    /**
     * Equality here is by reference, since this is not a data class.
     */
    class PlayVideo(
        val mediaId: String
    ) : ChannelNextItemsViewState()
}
