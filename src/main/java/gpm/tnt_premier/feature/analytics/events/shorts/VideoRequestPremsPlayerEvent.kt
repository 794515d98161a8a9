/*
 * Describes a player "request" event; constructing one also updates shared state that other player
 * events can read.
 */
package gpm.tnt_premier.feature.analytics.events.shorts

class VideoRequestPremsPlayerEvent(
    channelId: String?,
    contentId: String,
    playerCarrier: String,
    playerVersion: String?,
) : AbstractPremsPlayerEvent(
    channelId = channelId,
    contentId = contentId,
    name = "player",
    action = "request",
    playerCarrier = playerCarrier,
    playerVersion = playerVersion,
) {
    companion object {
        /**
         * ID контента для которого последно было запрошено воспроизведение
         */
        var lastContentId: String = ""
    }

    init {
        PlayStartPremsPlayerEvent.videoRequested()
        // Each construction overwrites this shared field, so it holds only the newest request's
        // contentId.
        lastContentId = contentId
    }
}
