/*
 * Models what the player plays: a Premier source built from MediaInfo, or a direct Url whose
 * MediaInfo is derived from its address. Both are Gson-mapped and Serializable. Updates go through
 * updateMediaInfo, which returns a new Premier copy but leaves a Url untouched.
 */
package one.premier.features.player.data.content

import com.google.gson.annotations.SerializedName
import gpm.tnt_premier.objects.uma.Captions
import gpm.tnt_premier.objects.uma.TrackInfoDto
import java.io.Serializable

sealed
class MediaContentSource(open val mediaInfo: MediaInfo) : Serializable {

  /**
   * A Url built with isLive=true also counts as live, since it gets the CHANNELS type.
   */
  val isLiveStream: Boolean
    get() = mediaInfo.type == MediaType.CHANNELS

  /**
   * A null tv on the track gives a null contentId; on a Url the call has no effect.
   */
  fun updateMediaContentSource(trackInfo: TrackInfoDto): MediaContentSource {
    return updateMediaInfo(
      mediaInfo.copy(
        filmVideoId = trackInfo.id,
        contentId = trackInfo.tv?.id,
      )
    )
  }

  /**
   * A Url returns itself because its mediaInfo comes only from its url and isLive.
   */
  fun updateMediaInfo(mediaInfo: MediaInfo): MediaContentSource {
    return when (this) {
      is Premier -> copy(mediaInfo = mediaInfo)
      is Url -> this
    }
  }

  data class Premier(
    @SerializedName("mediaInfo")
    override val mediaInfo: MediaInfo
  ) : MediaContentSource(mediaInfo) {

    companion object {
      fun buildVod(filmVideoId: String): Premier {
        return Premier(
          mediaInfo = MediaInfo.buildVod(filmVideoId)
        )
      }

      fun buildVod(filmVideoId: String, type: MediaType, contentId: String?): Premier {
        return Premier(
          mediaInfo = MediaInfo.buildVod(filmVideoId, type, contentId)
        )
      }
      
      fun buildLive(filmVideoId: String?, channelAndGroupIds: ChannelAndGroupIds?): Premier {
        return Premier(
          mediaInfo = MediaInfo.buildLive(filmVideoId, channelAndGroupIds)
        )
      }
    }
  }

  data class Url(
    @SerializedName("url")
    val url: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("captions")
    val captions: List<Captions>? = null,
    @SerializedName("isLive")
    val isLive: Boolean = false
  ) : MediaContentSource(buildMediaInfo(url = url, isLive = isLive))

}

/**
 * The id is the url's hash, so two sources for one url share one filmVideoId.
 */
private fun buildMediaInfo(url: String, isLive: Boolean): MediaInfo {
  return MediaInfo(
    filmVideoId = url.hashCode().toString(),
    type = if (isLive) MediaType.CHANNELS else MediaType.COMMON,
    contentId = null,
  )
}
