package tech.galvatix.player.internal.core.api.tv.video.data.model

import com.google.gson.annotations.SerializedName as b

/**
 * Video model
 *
 * @param id video id
 * @param title video title
 * @param description short video description
 * @param thumbnail URL of preview image
 */
internal data class TvEpisodeApiModel(
    @b("id") val id: String? = null,
    @b("title") val title: String? = null,
    @b("description") val description: String? = null,
    @b("thumbnail_url") val thumbnail: String? = null,
    @b("season") val season: Int? = null,
    @b("episode") val episode: Int? = null,
    @b("title_for_card") val titleForCard: String? = null,
    @b("title_for_player") val titleForPlayer: String? = null,
    @b("type") val type: UmaSeriesType? = null,
)
