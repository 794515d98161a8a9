/*
 * Vote request whose two fields Gson writes as "score" and "video"; neither may be null.
 */
package gpm.tnt_premier.domain.entity.api.gpmUma.rating

import com.google.gson.annotations.SerializedName

data class CreateVoteRequest(
    @SerializedName("score")
    val score: String,
    @SerializedName("video")
    val video: String
)
