/*
 * Maps a Linear creative. The skip offset and duration are kept as unparsed strings. Tracking
 * events and media files are read from their wrapper elements, and click data goes to VideoClicks.
 * Every part is optional and defaults to null.
 */
package ru.renritec.adsdk.sdk.internal.core.vast.datasource.model

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "Linear", strict = false)
class InlineLinear @JvmOverloads constructor(

    @field:Attribute(name = "skipoffset", required = false)
    var skipOffset: String? = null,

    @field:Element(name = "Duration", required = false)
    var duration: String? = null,

    @field:ElementList(name = "TrackingEvents", entry = "Tracking", required = false, type = TrackingEvent::class)
    var trackingEvents: List<TrackingEvent>? = null,

    @field:Element(name = "VideoClicks", required = false, type = VideoClicks::class)
    var videoClicks: VideoClicks? = null,

    @field:ElementList(name = "MediaFiles", entry = "MediaFile", required = false, type = MediaFile::class)
    var mediaFiles: List<MediaFile>? = null

)
