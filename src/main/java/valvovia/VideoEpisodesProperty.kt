/*
 * Holds the property reference to videoEpisodes of VideoMetaInfoResponse, usable as a getter
 * function.
 */
package valvovia

import gpm.tnt_premier.objects.video.VideoMetaInfoResponse

object VideoEpisodesProperty {

    val instance = VideoMetaInfoResponse::videoEpisodes
}
