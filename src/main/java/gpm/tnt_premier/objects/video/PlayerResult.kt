/*
 * Holds the outcome of a player session as a Gson-mapped, Serializable value: content and video
 * identifiers, season and episode, view progress in milliseconds, and why the player closed. Note
 * that closeReason is read and written under the JSON key "dismissReason".
 */
package gpm.tnt_premier.objects.video

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * @param closeReason Причина закрытия плеера
 */
data class PlayerResult(
    @SerializedName("contentId")
    val contentId: String? = null,
    @SerializedName("slug")
    val slug: String? = null,
    @SerializedName("seasonNumber")
    val seasonNumber: Int? = null,
    @SerializedName("episodeNumber")
    val episodeNumber: Int? = null,
    @SerializedName("videoId")
    val videoId: String? = null,
    @SerializedName("typeInfo")
    val typeInfo: String? = null,
    @SerializedName("viewProgressMs")
    val viewProgressMs: Long? = null,
    @SerializedName("dismissReason")
    val closeReason: PlayerCloseReason = PlayerCloseReason.DEFAULT,
) : Serializable {
    /**
     * Java serialization compares this fixed version with the one stored in serialized data, so
     * changing it makes older instances fail to deserialize.
     */
    companion object {
        private const val serialVersionUID = 1L
    }
}
