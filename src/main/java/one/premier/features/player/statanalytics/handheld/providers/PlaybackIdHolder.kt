/*
 * Holds a playback id that stays fixed until generateNewId replaces it.
 */
package one.premier.features.player.statanalytics.handheld.providers

import java.util.UUID
import kotlin.math.abs

class PlaybackIdHolder : PlaybackIdProvider {
    /**
     * Empty until generateNewId is first called.
     */
    private var playbackId: String = ""

    fun generateNewId() {
        // The id is the absolute value of a random UUID's hash, written as a decimal string.
        val playbackId = abs(UUID.randomUUID().hashCode()).toString()
        this.playbackId = playbackId
    }

    override fun getId(): String = playbackId
}
