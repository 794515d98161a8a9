package tech.galvatix.player.internal.core.api.tv.video.data.model

import com.google.gson.annotations.SerializedName as b

/**
 * Video models list
 *
 * @param hasNext in the response, indicates at least that there is an extra page of data
 * @param previous URL of page with videos
 * @param next URL of page with videos
 * @param page current page number
 * @param results video list
 */
internal data class TvEpisodeListApiModel(
    @b("has_next") val hasNext: Boolean? = null,
    @b("previous") val previous: String? = null,
    @b("next") val next: String? = null,
    @b("page") val page: Int? = null,
    @b("results") val results: List<TvEpisodeApiModel>? = null
)
