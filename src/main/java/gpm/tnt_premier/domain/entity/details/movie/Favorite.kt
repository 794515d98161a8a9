/*
 * Gson holder for a favorite record with four nullable string fields; contentType stays a raw
 * string, not the sealed ContentType.
 */
package gpm.tnt_premier.domain.entity.details.movie

import com.google.gson.annotations.SerializedName

data class Favorite(
    @field:SerializedName("collectTime")
    var collectTime: String?=null,
    @field:SerializedName("catalogID")
    var catalogID: String?=null,
    @field:SerializedName("contentID")
    var contentID: String?=null,
    @field:SerializedName("contentType")
    var contentType: String?=null
)
