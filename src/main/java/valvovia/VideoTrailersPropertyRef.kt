/*
 * Holds one reusable reference to the videoTrailers property of VideoMetaInfoResponse.
 */
package valvovia

import gpm.tnt_premier.objects.video.VideoMetaInfoResponse

internal object VideoTrailersPropertyRef {
    val videoTrailersRef =
        VideoMetaInfoResponse::videoTrailers
}
