/*
 * Describes which media the player should open. It can be serialized with Gson under the listed
 * keys and with Java serialization. The companion builders fix the type for each launch path, and
 * isLive and isPlaylist read that type back. The JSON key "channelInfo" maps to
 * channelAndGroupIds.
 */
package one.premier.features.player.data.content

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class MediaInfo(
    @SerializedName("filmVideoId")
    val filmVideoId: String?,
    @SerializedName("channelInfo")
    val channelAndGroupIds: ChannelAndGroupIds? = null,
    @SerializedName("type")
    val type: MediaType = MediaType.COMMON,
    @SerializedName("contentId")
    val contentId: String? = null,
    @SerializedName("slug")
    val slug: String? = null,
    @SerializedName("season")
    val season: Int? = null,
    @SerializedName("isTvShow")
    val isTvShow: Boolean = false,
): Serializable {
    companion object {
        /**
         * Leaves type at COMMON and every other field null or false, so the result is neither live
         * nor a playlist.
         */
        fun buildVod(filmVideoId: String): MediaInfo {
            return MediaInfo(filmVideoId)
        }
        fun buildVod(filmVideoId: String, type: MediaType, contentId: String?): MediaInfo {
            return MediaInfo(filmVideoId, type = type, contentId = contentId)
        }
        /**
         * Changes only the type to DOWNLOAD; it stays distinct from COMMON for type checks.
         */
        fun buildDownload(filmVideoId: String): MediaInfo {
            return MediaInfo(filmVideoId, type = MediaType.DOWNLOAD)
        }
        /**
         * This is the only builder that sets channel ids. The CHANNELS type it passes makes isLive
         * return true. filmVideoId may be null here.
         */
        fun buildLive(filmVideoId: String?, channelAndGroupIds: ChannelAndGroupIds?): MediaInfo {
            return MediaInfo(filmVideoId, channelAndGroupIds, MediaType.CHANNELS)
        }
    }

    fun isLive() = type == MediaType.CHANNELS

    fun isPlaylist() = type == MediaType.PLAYLIST
}
