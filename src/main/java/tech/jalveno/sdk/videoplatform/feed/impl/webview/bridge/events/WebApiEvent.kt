package tech.jalveno.sdk.videoplatform.feed.impl.webview.bridge.events

/**
 * Events that the web player sends through the WebView bridge (see [WebApiEventType]).
 */
internal sealed class WebApiEvent {
    data class ClickTitle(val payload: SlugPayload) : WebApiEvent()
    data class ClickWatch(val payload: SlugPayload) : WebApiEvent()
    data class OnVolumeClick(val payload: VolumePayload) : WebApiEvent()
    data object PlayerPause : WebApiEvent()
    data object PlayerPlay : WebApiEvent()
    data object PlayerReady : WebApiEvent()
}

/**
 * A bridge message: its type and its payload, itself a JSON string that is decoded once the type is known.
 */
internal data class EventWrapper(val type: String?, val payload: String?)

internal data class SlugPayload(val slug: String)

internal data class VolumePayload(val volume: Boolean)
