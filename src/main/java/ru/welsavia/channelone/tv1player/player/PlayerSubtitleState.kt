/*
 * Models the subtitle updates a player can report: none, a new list of available subtitles, or
 * subtitles switched on or off with an optional chosen track.
 */
package ru.welsavia.channelone.tv1player.player

import ru.welsavia.channelone.tv1player.entities.Subtitle

sealed interface PlayerSubtitleState {

    object Empty : PlayerSubtitleState

    data class AvailableSubtitlesChanged(val subtitles: List<Subtitle>) : PlayerSubtitleState

    data class SubtitleChanged(val isEnabled: Boolean, val subtitle: Subtitle? = null) : PlayerSubtitleState

}
