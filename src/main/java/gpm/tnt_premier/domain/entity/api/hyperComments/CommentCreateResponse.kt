/*
 * Gson model of the reply to creating a comment: a result string plus the new comment's id, text,
 * nick and time. Every field is nullable and stays null when absent.
 */
package gpm.tnt_premier.domain.entity.api.hyperComments

import com.google.gson.annotations.SerializedName
import java.util.Date

data class CommentCreateResponse(
    @SerializedName("result")
    val result: String?,
    @SerializedName("data")
    val data: Data?
) {
    data class Data(
        @SerializedName("id")
        val id: String?,
        @SerializedName("text")
        val text: String?,
        @SerializedName("nick")
        val nick: String?,
        @SerializedName("time")
        val time: Date?
    )
}
