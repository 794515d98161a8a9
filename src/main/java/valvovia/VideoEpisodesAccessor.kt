/*
 * Reads a response's episodes through indexing syntax: VideoEpisodesAccessor[response].
 */
package valvovia

import gpm.tnt_premier.objects.video.VideoMetaInfoResponse

// Property reference to VideoMetaInfoResponse.videoEpisodes.
object VideoEpisodesAccessor {
    operator fun get(response: VideoMetaInfoResponse) = response.videoEpisodes
}
