/*
 * Receives the numeric track id and bitrate of downstream formats.
 */
package tech.galvatix.player.internal.feature.playback.content

internal interface TrackChangeListener {
    fun onTrackIdChanged(trackId: Int)

    fun onBitrateChanged(bitrate: Int)
}
