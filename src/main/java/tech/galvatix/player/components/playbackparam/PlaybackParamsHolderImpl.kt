/*
 * Holds the current playback parameters and draws a new playback id on two player events. A
 * new-content event builds params from the content's id and live flag. A repeat event copies the
 * existing params with only a new id. Listeners receive the new params before the property is
 * assigned, so reading playbackParam inside a callback still gives the previous value.
 */
package tech.galvatix.player.components.playbackparam

import tech.galvatix.player.pub.provider.model.Content
import tech.galvatix.player.pub.statistic.EventBundle

internal class PlaybackParamsHolderImpl : PlaybackParamsHolder {

    override var playbackParam: PlaybackParam? = null
    override val playerEvents: IntArray = intArrayOf(4, 13)

    private val listeners: MutableList<PlaybackParamsHolder.PlaybackParamsChangeListener> = mutableListOf()

    /**
     * Duplicates are kept, so a listener added twice is notified twice, and each removeListener
     * call drops one occurrence.
     */
    override fun addListener(listener: PlaybackParamsHolder.PlaybackParamsChangeListener) {
        listeners.add(listener)
    }

    override fun onEvent(event: Int, data: EventBundle?) {
        when (event) {
            // new content: create params with a fresh playback id
            4 -> {
                // Missing data or data that is not Content leaves params and listeners untouched.
                val content = data?.get(1) as? Content
                content?.let { cont ->
                    val contentId = cont.id
                    val isLive = cont.isLive
                    // The id is drawn from the inclusive range 0 to 4294967294, so it fits in an
                    // unsigned 32-bit value.
                    val newPlaybackId = PlaybackParam(
                        playbackId = (UI32_MIN_VALUE..UI32_MAX_VALUE).random(),
                        contentId = contentId,
                        playbackLive = isLive
                    )
                    listeners.forEach { listener -> listener.onPlaybackParamsChanged(newPlaybackId) }
                    playbackParam = newPlaybackId
                }
            }
            // same content prepared again: only the playback id changes
            13 -> {
                // With no earlier content there is nothing to copy, so this event is ignored until
                // the first new-content event.
                if (playbackParam != null) {
                    val newPlaybackId = playbackParam!!.copy(playbackId = (UI32_MIN_VALUE..UI32_MAX_VALUE).random())
                    listeners.forEach { listener -> listener.onPlaybackParamsChanged(newPlaybackId) }
                    playbackParam = newPlaybackId
                }
            }
        }
    }

    override fun removeListener(listener: PlaybackParamsHolder.PlaybackParamsChangeListener) {
        listeners.remove(listener)
    }

    override fun removeAllListeners() {
        listeners.clear()
    }

    private companion object {
        const val UI32_MIN_VALUE = 0L
        const val UI32_MAX_VALUE = 4294967294L
    }
}
