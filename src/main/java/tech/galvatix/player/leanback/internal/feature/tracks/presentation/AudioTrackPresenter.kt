/*
 * Turns domain audio tracks into unchecked list items and passes them to the view; a null track
 * list yields an empty list, and a null view receives nothing.
 */
package tech.galvatix.player.leanback.internal.feature.tracks.presentation

import tech.galvatix.player.internal.feature.content.uma.domain.model.lang.success.AudioTrack
import tech.galvatix.player.leanback.internal.feature.tracks.data.AudioTrackItem

internal class AudioTrackPresenter(
        private val view: AudioTrackView?
) {

    fun onCreated(audioTracks: List<AudioTrack>?) {
        val uiTracks = audioTracks?.map {
            AudioTrackItem(it.title, false)
        }.orEmpty()

        view?.setAudioTracks(uiTracks)
    }

}
