/*
 * Holds a bitrate estimate and the list of known video tracks.
 */
package one.premier.features.player.provider.info.data

data class PlayerInfo(
    val bitrateEstimate: Long = 0L,
    val videoTracks: List<VideoTrack> = emptyList()
)
