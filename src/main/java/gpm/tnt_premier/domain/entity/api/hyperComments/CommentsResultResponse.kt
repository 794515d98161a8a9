/*
 * Gson model of a bare status reply with result, code and description strings, each nullable.
 */
package gpm.tnt_premier.domain.entity.api.hyperComments

import com.google.gson.annotations.SerializedName

data class CommentsResultResponse(
    @SerializedName("result")
    val result: String?,
    @SerializedName("code")
    val code: String?,
    @SerializedName("description")
    val description: String?
)
