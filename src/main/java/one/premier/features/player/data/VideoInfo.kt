/*
 * Immutable, Compose-stable record of the playing video's id, raw type and episode position, where
 * every field may be null.
 */
package one.premier.features.player.data

import androidx.compose.runtime.Stable
import gpm.tnt_premier.objects.FilmVideo

/**
 * Details about the currently reproduced video.
 */
@Stable
data class VideoInfo(val videoId: String? = null,
                     val typeInfo: String? = null,
                     val episodeNumber: Int? = null,
                     val seasonNumber: Int? = null,
                     val episodesCount: Int? = null) {

  /**
   * Decoded from typeInfo anew on each read, never cached.
   */
  val filmVideoType: FilmVideo.Type? get() = FilmVideo.Type.fromCode(typeInfo)
}
