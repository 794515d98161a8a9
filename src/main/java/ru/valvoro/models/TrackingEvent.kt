/*
 * Turns one Tracking element of a VAST response into an event type and URL pair. createFromXml
 * reads the event attribute and the trimmed element text through VAST.readText, and returns null
 * when either one cannot be used.
 */
package ru.valvoro.models

import org.xmlpull.v1.XmlPullParser

class TrackingEvent(
    var type: EventType?,
    /** Tracking Url/Event URL. */
    var trackUrl: String?
) {

    enum class EventType {
        creativeView,
        start,
        first,
        firstQuartile,
        midpoint,
        thirdQuartile,
        complete,
        mute,
        unmute,
        pause,
        rewind,
        resume,
        fullscreen,
        expand,
        collapse,
        acceptInvitation,
        acceptInvitationLinear,
        close,
        skip,
        progress,
        closeLinear,
        exitFullscreen,
        clickTracking
    }

    companion object {

        fun createFromXml(parser: XmlPullParser): TrackingEvent? {
            parser.require(XmlPullParser.START_TAG, null, "Tracking")
            val event = parser.getAttributeValue(null, "event")
            val url = VAST.readText(parser).trim()
            val eventType = event?.let {
                try {
                    // valueOf matches the exact constant name and is case-sensitive, so "Start" or
                    // an unknown name throws and becomes null here instead of stopping the whole
                    // parse.
                    EventType.valueOf(it)
                } catch (_: Exception) {
                    null
                }
            }
            // readText has already moved the parser to the closing Tracking tag, so the caller can
            // keep reading even when null is returned for an unknown type or a blank URL.
            if (eventType == null || url.isEmpty()) {
                return null
            }
            return TrackingEvent(eventType, url)
        }
    }
}
