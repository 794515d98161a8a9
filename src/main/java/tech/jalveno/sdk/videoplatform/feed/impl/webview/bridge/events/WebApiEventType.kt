package tech.jalveno.sdk.videoplatform.feed.impl.webview.bridge.events

/**
 * Event type constants for the WebView JavaScript bridge.
 *
 * These types must match the event names sent by the web player.
 */
internal object WebApiEventType {
    /**
     * Matched by exact string equality in WebApiEventParser.parse. A changed prefix or case
     * silently drops the event.
     */
    const val CLICK_SHOW_INFO = "player:clickShowInfo"
    const val CLICK_SHOW_PLAY = "player:clickShowPlay"
    const val CLICK_VOLUME = "player:clickVolume"
    const val PLAYER_PAUSE = "player:pause"
    const val PLAYER_PLAY = "player:play"
    const val PLAYER_READY = "player:ready"
}
