/*
 * Pairs a cast with its total, which is kept as a nullable string.
 */
package gpm.tnt_premier.domain.entity.video

import com.google.gson.annotations.SerializedName

data class CastContentsListItem(
    @SerializedName("cast") val cast: Cast?,
    @SerializedName("total") val total: String?
)
