/*
 * Gson holder pairing a sitcomNO string with a VOD object, both nullable and reassignable.
 */
package gpm.tnt_premier.domain.entity.details.movie

import com.google.gson.annotations.SerializedName

data class Episode (
    @field:SerializedName("sitcomNO")
    var sitcomNO: String?=null,
    @field:SerializedName("VOD")
    var vod: VOD?=null
)
