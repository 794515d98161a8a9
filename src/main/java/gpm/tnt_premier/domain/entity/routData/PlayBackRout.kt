/*
 * Playback route data with only String fields; fromPreviousInPlaylist encodes a boolean as text,
 * defaulting to "false".
 */
package gpm.tnt_premier.domain.entity.routData

data class PlayBackRout(
    val targetId: String,
    val mediaId: String,
    val type: String,
    val seasonName: String = "",
    val fromPreviousInPlaylist: String = "false",
) {
    companion object {
        const val VIDEO_TYPE = "video"
        /**
         * Includes a space, unlike the other type values, so matching should reuse this constant.
         */
        const val TRAILER_TYPE = "trailer type"
        const val CHANNEL_TYPE = "channel"
        const val TRUE = "true"
        const val FALSE = "false"
    }
}
