/*
 * Player "view" event sent when a prems video ends, and its companion tracks watch time across
 * play and pause. videoPlay stamps a start time, videoStop adds the elapsed interval to watchTime,
 * and building this event reports the total and clears it. canSend compares the content id with
 * the id of the last built start event.
 */
package gpm.tnt_premier.feature.analytics.events.shorts

import java.util.concurrent.TimeUnit

/**
 * Завершение воспроизведения видео
 */
class PlayEndPremsPlayerEvent(
    channelId: String?,
    contentId: String,
    volume: String,
    videoCurrentPosition: String,
    contentDuration: String,
    contentNextItemId: String?,
    contentInListPosition: String,
    isFinalEvent: Boolean,
    playerCarrier: String,
    playerVersion: String?
) : AbstractPremsPlayerEvent(
    channelId,
    contentId,
    "player",
    "view",
    volume,
    videoCurrentPosition,
    contentDuration,
    contentNextItemId = contentNextItemId,
    contentInListPosition = contentInListPosition,
    playerCarrier = playerCarrier,
    playerVersion = playerVersion,
    isFinal = isFinalEvent
) {
    companion object {
        var watchTime: Long = 0
        private var playStartTime: Long = 0

        /**
         * Zeroes both counters so a new video starts with no time carried over.
         */
        fun reset() {
            playStartTime = 0L
            watchTime = 0L
        }

        fun videoPlay() {
            playStartTime = System.currentTimeMillis()
        }

        /**
         * A stop with no play before it adds nothing, because playStartTime is 0. For example,
         * play at 1000 ms and stop at 3500 ms adds 2500.
         */
        fun videoStop() {
            if (playStartTime > 0) {
                watchTime += System.currentTimeMillis() - playStartTime
                playStartTime = 0L
            }

        }
    }

    /**
     * Kept after construction only for canSend.
     */
    val contentId: String

    init {
        this.contentId = contentId
        // Closes the current play interval, then sends watchTime in seconds, e.g. 2500 ms gives
        // "2.5", and clears it. A running interval restarts now, so it is not counted twice.
        val playing = playStartTime > 0
        videoStop()
        if (playing) videoPlay()
        put(
            "video_watchtime", (watchTime.toFloat()
                    / TimeUnit.SECONDS.toMillis(1).toFloat()).toString()
        )
        watchTime = 0
    }

    /**
     * True only if the latest PlayStartPremsPlayerEvent was built for this content. By the time
     * this is checked, watchTime has already been cleared.
     */
    fun canSend(): Boolean = PlayStartPremsPlayerEvent.lastContentId == this.contentId
}
