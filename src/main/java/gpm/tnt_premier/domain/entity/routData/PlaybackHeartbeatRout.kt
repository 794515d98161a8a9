/*
 * Heartbeat route data: PlayBackRout's target, media and type fields plus a Long repeatTime, with
 * separate copies of its type constants.
 */
package gpm.tnt_premier.domain.entity.routData

data class PlaybackHeartbeatRout(
    val targetId: String,
    val mediaId: String,
    val type: String,
    val repeatTime: Long,
) {
    companion object {
        const val VIDEO_TYPE = "video"
        const val TRAILER_TYPE = "trailer type"
        const val CHANNEL_TYPE = "channel"
    }
}
