package tech.jalveno.sdk.videoplatform.feed.impl.webview.bridge.events

import com.google.gson.Gson
import tech.jalveno.sdk.videoplatform.obfuscated.Logger2

private const val LOG_TAG = "WEB_API_PARSER"

/**
 * Parses JSON messages from JavaScript into [WebApiEvent] objects.
 *
 * Handles the double-encoded JSON format used by the WebView bridge.
 */
internal object WebApiEventParser {
    private val gson = Gson()

    /**
     * Parses raw JSON string from JavaScript into a WebApiEvent.
     *
     * @param jsonString Raw JSON from JavaScript bridge
     * @return Parsed event or null if parsing fails or event type is unknown
     */
    fun parse(jsonString: String): WebApiEvent? {
        return try {
            // Only the type is read first. The payload is decoded separately once the type has
            // chosen its class.
            val eventWrapper = gson.fromJson(jsonString, EventWrapper::class.java)

            // Unknown types fall through to null instead of throwing.
            when (eventWrapper.type) {
                WebApiEventType.CLICK_SHOW_INFO -> {
                    val payload = gson.fromJson(eventWrapper.payload, SlugPayload::class.java)
                    // fromJson returns null for a missing or empty payload, so such a message
                    // yields null rather than an event.
                    payload?.let { WebApiEvent.ClickTitle(it) }
                }
                WebApiEventType.CLICK_SHOW_PLAY -> {
                    val payload = gson.fromJson(eventWrapper.payload, SlugPayload::class.java)
                    payload?.let { WebApiEvent.ClickWatch(it) }
                }
                WebApiEventType.CLICK_VOLUME -> {
                    val payload = gson.fromJson(eventWrapper.payload, VolumePayload::class.java)
                    payload?.let { WebApiEvent.OnVolumeClick(it) }
                }
                WebApiEventType.PLAYER_PAUSE -> WebApiEvent.PlayerPause
                WebApiEventType.PLAYER_PLAY -> WebApiEvent.PlayerPlay
                WebApiEventType.PLAYER_READY -> WebApiEvent.PlayerReady
                else -> null
            }
        } catch (e: Exception) {
            // Malformed JSON and a null wrapper (seen as a NullPointerException on type) are
            // logged and turned into null, never rethrown.
            Logger2.logTagged("Non Fatal : Failed to parse web event\nexception: $e", LOG_TAG)
            null
        }
    }
}
