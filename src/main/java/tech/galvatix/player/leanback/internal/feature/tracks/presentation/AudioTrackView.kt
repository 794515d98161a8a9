/*
 * Receives the list of audio track items that the presenter builds for display.
 */
package tech.galvatix.player.leanback.internal.feature.tracks.presentation

import tech.galvatix.player.leanback.internal.feature.tracks.data.AudioTrackItem

internal interface AudioTrackView {

    fun setAudioTracks(audioTracks: List<AudioTrackItem>)

}
