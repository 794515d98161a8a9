/*
 * Builds a chase event named video_player_error that stores each player error field as a
 * parameter, passed through unchanged, nulls included.
 */
package gpm.tnt_premier.features.video.events

import one.premier.base.chase.events.ChaseEvent

class UmaPlayerErrorChaseEvent(
    original: Any?,
    authenticationRequired: Boolean?,
    message: String?,
    type: Int?,
    code: Int?,
    component: Int?,
    isCritical: Boolean?
) : ChaseEvent("video_player_error") {

    init {
        // Stores only the runtime class name of original, or null when original is null.
        putParam("class", original?.run { this::class.java.name })
        putParam("authenticationRequired", authenticationRequired)
        putParam("message", message)
        putParam("type", type)
        putParam("code", code)
        putParam("component", component)
        putParam("isCritical", isCritical)
        putParam("original", original)
    }
}
