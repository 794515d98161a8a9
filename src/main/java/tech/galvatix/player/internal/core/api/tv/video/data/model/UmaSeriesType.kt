package tech.galvatix.player.internal.core.api.tv.video.data.model

import com.google.gson.annotations.SerializedName as b

/**
 * UMA series type
 *
 * @param id type id
 * @param name type name
 */
internal data class UmaSeriesType(
    @b("id") val id: Int? = null,
    @b("name") val name: String? = null,
    @b("title") val title: String? = null,
)
