/*
 * Callback taking a non-null list of Subtitle; as a plain interface, Kotlin callers implement it
 * with an object expression, not a lambda.
 */
package ru.welsavia.channelone.tv1player.player.listeners

import ru.welsavia.channelone.tv1player.entities.Subtitle

interface OnSubtitlesAvailableListener {
    fun onSubtitlesAvailable(subtitles: List<Subtitle>)
}
