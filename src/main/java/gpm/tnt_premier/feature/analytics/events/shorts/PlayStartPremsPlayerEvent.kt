/*
 * Player "play_start" event for a prems video. It reports the load time since videoRequested was
 * last called and stores its content id in lastContentId, which PlayEndPremsPlayerEvent.canSend
 * compares against.
 */
package gpm.tnt_premier.feature.analytics.events.shorts

/**
 * Начало воспроизведения видео
 */
class PlayStartPremsPlayerEvent(
    channelId: String?,
    contentId: String,
    volume: String,
    videoCurrentPosition: String,
    contentDuration: String,
    contentNextItemId: String?,
    contentInListPosition: String,
    playerCarrier: String? = null,
    playerVersion: String?,
) : AbstractPremsPlayerEvent(
    channelId,
    contentId,
    "play_start",
    null,
    volume,
    videoCurrentPosition,
    contentDuration,
    timeLoad = "${(System.currentTimeMillis() - requestTime) / 1000F}",
    contentNextItemId = contentNextItemId,
    contentInListPosition = contentInListPosition,
    playerCarrier = playerCarrier,
    playerVersion = playerVersion
) {
    companion object {
        /**
         * Never cleared here. Without a call to videoRequested it stays 0, so timeLoad becomes the
         * full epoch time in seconds. A request 1500 ms before construction gives "1.5".
         */
        private var requestTime: Long = 0L

        var lastContentId = ""

        fun videoRequested() {
            requestTime = System.currentTimeMillis()
        }
    }

    init {
        lastContentId = contentId
    }
}
