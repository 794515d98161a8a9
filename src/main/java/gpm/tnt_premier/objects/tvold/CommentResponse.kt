/*
 * Maps one comment from JSON; every field is nullable, so readers must handle a missing id, time,
 * nick or text.
 */
package gpm.tnt_premier.objects.tvold

import com.google.gson.annotations.SerializedName

import java.util.Date

data class CommentResponse(
    @SerializedName("id") val id: String?,
    @SerializedName("time") val time: Date?,
    @SerializedName("nick") val nick: String?,
    @SerializedName("text") val text: String?
)
