/*
 * Builds the player_screen_state event, recording type, state and view time as text next to the
 * nullable content type and id. Callers pass type and state as plain strings. The companion object
 * holds ready-made STATE_ and TYPE_ values for them.
 */
package gpm.tnt_premier.handheld.businesslayer.analytics.events

import gpm.tnt_premier.feature.analytics.AbstractEvent

class PlayerScreenState(
    type: String,
    state: String,
    viewTime: String,
    contentType: String?,
    contentId: String?,
) : AbstractEvent("player_screen_state") {

    init {
        put("af_content_type", contentType)
        put("af_content_id", contentId)
        put("type", type)
        put("state", state)
        put("view_time", viewTime)
    }

    /**
     * STATE_ constants are the four accepted state strings, and TYPE_ constants are vod and live.
     * The constructor does not check that a passed value is one of them.
     */
    companion object {
        const val STATE_PIP = "PIP"
        const val STATE_SCREEN_PORTPAIT = "SCREEN_PORTPAIT"
        const val STATE_FULLSCREEN_PORTPAIT = "FULLSCREEN_PORTPAIT"
        const val STATE_FULLSCREEN_LANDSCAPE = "FULLSCREEN_LANDSCAPE"
        const val TYPE_VOD = "vod"
        const val TYPE_LIVE = "live"
    }
}
