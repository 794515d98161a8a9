/*
 * Player "rewind" event for a prems video. It reports where the seek started and ended, along with
 * volume, duration, list position, carrier and version.
 */
package gpm.tnt_premier.feature.analytics.events.shorts

/**
 * Перемотка видео
 */
class RewindPremsPlayerEvent(
    channelId: String,
    contentId: String,
    volume: String,
    rangeStart: String,
    rangeEnd: String,
    playerVersion: String,
    isFinalEvent: Boolean,
    contentDuration: String,
    nextItemId: String?,
    contentListPosition: String,
    playerCarrier: String,
) : AbstractPremsPlayerEvent(
    channelId,
    contentId,
    "player",
    "rewind",
    volume,
    contentDuration = contentDuration,
    contentNextItemId = nextItemId,
    contentInListPosition = contentListPosition,
    playerCarrier = playerCarrier,
    playerVersion = playerVersion,
    isFinal = isFinalEvent
) {
    /**
     * Adds the range values and writes player_view_id again with put. The shared playerViewId is
     * read at construction.
     */
    init {
        put("range_start", rangeStart)
        put("range_end", rangeEnd)
        put("player_view_id", playerViewId)
    }

    companion object
}
