/*
 * Reads one VAST Creative element from an XmlPullParser that sits on its start tag, and turns its
 * Linear child into a Linear creative, or returns null when there is none. The parser is walked
 * depth-first. Each nested loop consumes events up to its own element's end tag, and unknown
 * elements are passed to VAST.skipTag. The require checks confirm the cursor is on the expected
 * tag on entry and on exit. Linear objects can later be combined with += to pool their tracking
 * events and clicks.
 */
package ru.valvoro.models

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import java.io.IOException

abstract class Creative {
    /**
     * Holds the parsed values; the tracking and click lists are mutable so plusAssign can append
     * to them, while mediaFiles is a read-only List.
     */
    class Linear(
        val creativeId: String = "",
        val vastUrl: String,
        val trackingEvents: MutableList<TrackingEvent>,
        val mediaFiles: List<MediaFile>,
        val videoClicks: MutableList<VideoClick>,
        val duration: Double,
        val adParameters: String,
        val skipOffset: Double?
    ) : Creative() {
        // Merges tracking events and video clicks of another linear creative into this one
        operator fun plusAssign(other: Any) {
            // Anything other than a Linear is ignored without error; entries are appended as they
            // are, with no duplicate check, and the media files, duration and other fields of this
            // creative stay unchanged.
            if (other !is Linear) return

            other.trackingEvents.also { trackingEvents.addAll(it) }
            other.videoClicks.also { videoClicks.addAll(it) }
        }
    }

    companion object {
        @Throws(IOException::class, XmlPullParserException::class)
        fun createFromXml(vastUrl: String, parser: XmlPullParser): Linear? {
            // A missing id attribute becomes an empty string rather than null.
            val creativeId = parser.getAttributeValue(null, "id") ?: ""
            // These lists are created once per Creative, so if several Linear children appear they
            // all add to the same lists and the last one replaces linear.
            val trackingEvents = mutableListOf<TrackingEvent>()
            val mediaFiles = mutableListOf<MediaFile>()
            val videoClicks = mutableListOf<VideoClick>()
            // Starts at 0.0 so a Linear without a Duration child gets zero length; a null duration
            // is turned into 0.0 both in the percent skip offset and in the constructor call.
            var duration: Double? = 0.0
            var adParameters = ""
            var skipOffset: Double? = null
            var linear: Linear? = null

            // Throws XmlPullParserException unless the parser is on the Creative start tag, so
            // callers must position it there first.
            parser.require(XmlPullParser.START_TAG, null, "Creative")
            while (parser.next() != XmlPullParser.END_TAG) {
                // Text and whitespace events between children are skipped; because every child
                // element is consumed up to its own end tag, the first END_TAG seen here is the
                // one closing Creative.
                if (parser.eventType != XmlPullParser.START_TAG) continue

                when (parser.name) {
                    "Linear" -> {
                        parser.require(XmlPullParser.START_TAG, null, "Linear")
                        // The attribute is read now, while the parser is still on the Linear start
                        // tag, because the child loop moves the parser away from it.
                        val skipOffsetText = parser.getAttributeValue(null, "skipoffset")
                        while (parser.next() != XmlPullParser.END_TAG) {

                            if (parser.eventType != XmlPullParser.START_TAG) continue

                            when (parser.name) {
                                "TrackingEvents" -> {
                                    parser.require(XmlPullParser.START_TAG, null, "TrackingEvents")
                                    while (parser.next() != XmlPullParser.END_TAG) {
                                        if (parser.eventType != XmlPullParser.START_TAG) continue
                                        if (parser.name == "Tracking") {
                                            TrackingEvent.createFromXml(parser)?.let {
                                                trackingEvents.add(it)
                                            }
                                        } else if (parser.eventType == XmlPullParser.START_TAG) {
                                            // Any other child of TrackingEvents is consumed whole,
                                            // so its end tag cannot stop the loop early.
                                            VAST.skipTag(parser)
                                        }
                                    }
                                    parser.require(XmlPullParser.END_TAG, null, "TrackingEvents")
                                }
                                "MediaFiles" -> {
                                    parser.require(XmlPullParser.START_TAG, null, "MediaFiles")
                                    while (parser.next() != XmlPullParser.END_TAG) {
                                        // Non-MediaFile children are skipped in full and text
                                        // events are ignored.
                                        if (parser.eventType != XmlPullParser.START_TAG || parser.name != "MediaFile") {
                                            if (parser.eventType == XmlPullParser.START_TAG) VAST.skipTag(parser)
                                            continue
                                        }

                                        // Entries whose parser returns null or whose url is blank
                                        // are dropped.
                                        MediaFile.createFromXml(parser)?.takeIf { it.url.isNotBlank() }?.let {
                                            mediaFiles.add(it)
                                        }
                                    }
                                    parser.require(XmlPullParser.END_TAG, null, "MediaFiles")
                                }
                                "AdParameters" ->
                                    adParameters = VAST.readText(parser)

                                "Duration" ->
                                    duration = VAST.readText(parser).timeInterval()

                                "VideoClicks" -> {
                                    parser.require(XmlPullParser.START_TAG, null, "VideoClicks")
                                    while (parser.next() != XmlPullParser.END_TAG) {
                                        if (parser.eventType != XmlPullParser.START_TAG) continue
                                        // Every child element here is handed to
                                        // VideoClick.createFromXml without a name check; null
                                        // results are dropped.
                                        VideoClick.createFromXml(parser)?.let {
                                            videoClicks.add(it)
                                        }
                                    }
                                    parser.require(XmlPullParser.END_TAG, null, "VideoClicks")
                                }
                                else -> VAST.skipTag(parser)
                            }
                        }
                        parser.require(XmlPullParser.END_TAG, null, "Linear")
                        // Parse skip offset after all "Linear" tag children are read, so the duration
                        // is already known in case skipoffset has a percent value
                        skipOffset = when {
                            // Without the attribute the offset stays null; otherwise the text is
                            // read either as a percentage or, in the else branch, through
                            // timeInterval like Duration.
                            skipOffsetText == null -> null

                            // The percent form is relative to duration: with skipoffset "25%" and
                            // a duration of 20.0, 25 / 100 * 20.0 gives 5.0; text that is not a
                            // number once % is removed gives null.
                            skipOffsetText.contains("%") ->
                                skipOffsetText.replace("%", "").toDoubleOrNull()?.let { it / 100 * (duration ?: 0.0) }

                            else ->
                                skipOffsetText.timeInterval()
                        }

                        linear = Linear(
                            creativeId,
                            vastUrl,
                            trackingEvents,
                            mediaFiles,
                            videoClicks,
                            duration ?: 0.0,
                            adParameters,
                            skipOffset
                        )
                    }
                    else -> VAST.skipTag(parser)
                }
            }

            // Confirms the loop stopped on the Creative end tag, leaving the parser ready for the
            // caller's next sibling element.
            parser.require(XmlPullParser.END_TAG, null, "Creative")

            // Null when the Creative had no Linear child.
            return linear
        }
    }
}
