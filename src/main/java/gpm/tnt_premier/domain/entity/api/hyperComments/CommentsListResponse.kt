/*
 * Gson model of a comment-list reply: a result string and a list of comments with id, time, nick
 * and text. Any missing field stays null.
 */
package gpm.tnt_premier.domain.entity.api.hyperComments

import com.google.gson.annotations.SerializedName
import java.util.Date

data class CommentsListResponse(
    @SerializedName("result")
    val result: String?,
    @SerializedName("data")
    val data: List<Comment>?

) {
    data class Comment(
        @SerializedName("id")
        val id: String?,
        @SerializedName("time")
        val time: Date?,
        @SerializedName("nick")
        val nick: String?,
        @SerializedName("text")
        val text: String?
    )
}
