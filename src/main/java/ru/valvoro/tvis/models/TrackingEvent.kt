package ru.valvoro.tvis.models

import org.w3c.dom.Node
import ru.valvoro.tvis.extensions.atXPath
import ru.valvoro.tvis.extensions.text

/** Represents a VAST `<Tracking>` element */
class TrackingEvent(
    var type: EventType?,
    var trackUrl: String?
) {
    /** Represents the type of a VAST `<Tracking>` element */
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
        clickTracking,
    }

    companion object {
        /** Constructs an instance of [TrackingEvent] from a pair of [type] of event and its [trackUrl]. */
        fun createFromSet(type: String?, trackUrl: String?): TrackingEvent {
            val eventType: EventType? = if (type != null) {
                // valueOf throws IllegalArgumentException for an unknown name. Only a null type is
                // tolerated.
                EventType.valueOf(type)
            } else {
                null
            }
            return TrackingEvent(eventType, trackUrl)
        }

        /** Tries to construct an instance of [TrackingEvent] from an [org.w3c.dom.Node]. */
        fun createFromXml(node: Node): TrackingEvent? {
            // A missing body gives an empty URL. A missing event attribute drops the element.
            val url = node.text()?.trim()?.toString() ?: ""
            val event = node.atXPath("@event")?.text() ?: return null

            var type: EventType? = null
            // Unknown or differently cased event names are caught, and the element becomes null
            // instead of throwing.
            try {
                type = EventType.valueOf(event)
            } catch(exception: Exception) {
                type = null
            }
            return if(type != null) {
                TrackingEvent(type = type, trackUrl = url)
            } else {
                null
            }
        }
    }
}
