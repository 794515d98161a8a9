/*
 * Holds a channel's id, optional name and image URL as a PostModel.
 */
package gpm.tnt_premier.featurePlayback.models.uiModel

import gpm.tnt_premier.objects.PostModel

data class ChannelViewData(
    val id: String,
    val name: String?,
    val imageUrl: String,
) : PostModel
