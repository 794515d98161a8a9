/*
 * Turns a VAST creative XML node into either a Linear or a NonLinear model, and lets a later
 * creative of the same kind be merged into an earlier one. createFromXml checks for a Linear child
 * first, then for NonLinearAds, and returns null when neither is present. Each branch gathers
 * tracking events, clicks and media files or resources into mutable lists. The plusAssign
 * operators later extend those lists in place. The abstract has* checks tell callers which
 * playback kinds a creative needs.
 */
package ru.valvoro.tvis.models

import android.net.Uri
import org.w3c.dom.Node
import ru.valvoro.tvis.extensions.atXPath
import ru.valvoro.tvis.extensions.text
import ru.valvoro.tvis.extensions.xpath
import ru.valvoro.tvis.utils.ParseUtils

sealed class Creative {

    class Linear(
        val trackingEvents: MutableList<TrackingEvent>,
        val mediaFiles: MutableList<MediaFile>,
        val videoClicks: MutableList<VideoClick>,
        val duration: Double,
        val adParameters: String,
        val skipOffset: Double?
    ) : Creative() {

        /**
         * Each check is true when at least one media file has the matching type: HTML for MRAID,
         * VIDEO for video and JS for VPAID.
         */
        override fun hasMraid() = mediaFiles.any { it.fileType == FileType.HTML }
        override fun hasVideo() = mediaFiles.any { it.fileType == FileType.VIDEO }
        override fun hasVpaid() = mediaFiles.any { it.fileType == FileType.JS }

        /**
         * Appends only the other creative's tracking events and video clicks to this creative's
         * lists. Media files, duration, ad parameters and skip offset stay as they were.
         */
        operator fun plusAssign(other: Linear) {
            trackingEvents += other.trackingEvents
            videoClicks += other.videoClicks
        }
    }

    class NonLinear(
        val width: Int,
        val height: Int,
        val scalable: Boolean,
        val trackingEvents: MutableList<TrackingEvent>,
        val resources: MutableList<Resource>,
        val videoClicks: MutableList<VideoClick>,
        val videoClicksTracking: MutableList<Uri>,
        val adParameters: String,
        val minSuggestedDuration: Int,
    ) : Creative() {
        companion object {

            const val NOT_IMPLEMENTED_DURATION = -1
            const val UNKNOWN_DURATION = -2
        }

        /**
         * These answers are fixed for every NonLinear, whatever its resources contain: it always
         * reports VPAID and never MRAID or video.
         */
        override fun hasMraid() = false
        override fun hasVpaid() = true
        override fun hasVideo() = false

        /**
         * Works like the Linear merge but also appends click-tracking URIs. Size, resources and ad
         * parameters are not merged.
         */
        operator fun plusAssign(other: NonLinear) {
            trackingEvents += other.trackingEvents
            videoClicks += other.videoClicks
            videoClicksTracking += other.videoClicksTracking
        }
    }

    companion object {

        /**
         * When a node has both children, the Linear branch wins and NonLinearAds is ignored.
         */
        fun createFromXml(parentNode: Node): Creative? {
            val linearNode = parentNode.atXPath("Linear")
            val nonLinearNode = parentNode.atXPath("NonLinearAds")

            if (linearNode != null) {

                val trackingEvents: MutableList<TrackingEvent> = mutableListOf()
                val mediaFiles: MutableList<MediaFile> = linearNode.xpath("MediaFiles/MediaFile")
                    .orEmpty()
                    .map(MediaFile::createFromXml)
                    .toMutableList()
                val videoClicks: MutableList<VideoClick> = mutableListOf()

                // A missing Duration element gives 0.0, so a percentage skip offset then also
                // resolves to 0.0.
                val duration = linearNode.atXPath("Duration")
                    ?.text()?.let { ParseUtils.timeInterval(it) } ?: 0.0

                // Tracking entries that the factory turns into null are dropped. Media files and
                // clicks are mapped without filtering.
                trackingEvents += linearNode.xpath("TrackingEvents/Tracking")
                    .orEmpty().mapNotNull(TrackingEvent::createFromXml)

                videoClicks += linearNode.xpath("VideoClicks/*")
                    .orEmpty().map(VideoClick::createFromXml)

                // A missing skipoffset attribute becomes an empty string, which takes the
                // non-percentage path below.
                val linearSkipOffset = linearNode.attributes.getNamedItem("skipoffset")
                    ?.text() ?: ""
                // A percentage skip offset is relative to the creative duration
                val skipOffset: Double? = if (linearSkipOffset.contains("%")) {
                    val rate: Double = linearSkipOffset.replace("%", "").toDouble() / 100.0
                    duration * rate
                } else {
                    ParseUtils.timeInterval(linearSkipOffset)
                }

                val adParams = linearNode.atXPath("AdParameters")?.text() ?: ""

                return Linear(
                    trackingEvents,
                    mediaFiles,
                    videoClicks,
                    duration,
                    adParams,
                    skipOffset
                )
            } else if (nonLinearNode != null) {

                // A single NonLinear element is read. When it is absent, nonLinear is null and
                // every value below falls back to an empty list, an empty string or a default.
                val nonLinear = nonLinearNode.atXPath("NonLinear")
                val resources: MutableList<Resource> = mutableListOf()
                val videoClicks: MutableList<VideoClick> = mutableListOf()
                val videoClickTracking = mutableListOf<Uri>()
                val trackingEvents = mutableListOf<TrackingEvent>()

                // The file type of a static resource comes from its creativeType attribute, while
                // an iframe resource is always typed as HTML.
                resources += nonLinear?.xpath("StaticResource")
                    ?.map { node ->
                        Resource(
                            url = node.text() ?: "",
                            fileType = FileType.parse(node.attributes.getNamedItem("creativeType")?.text())
                        )
                    }.orEmpty()

                resources += nonLinear?.xpath("IFrameResource")
                    ?.map {
                        Resource(
                            url = it.text() ?: "",
                            fileType = FileType.HTML
                        )
                    }.orEmpty()

                videoClicks += nonLinear?.xpath("NonLinearClickThrough")
                    .orEmpty()
                    .map(VideoClick::createFromXml)

                videoClickTracking += nonLinear?.xpath("NonLinearClickTracking")
                    .orEmpty()
                    .map {
                        Uri.parse(
                            it.text()?.trim()
                        )
                    }

                // Tracking events are read from NonLinearAds itself rather than from the NonLinear
                // element, so they are kept even when NonLinear is missing.
                trackingEvents += nonLinearNode
                    .xpath("TrackingEvents/Tracking")
                    .orEmpty()
                    .mapNotNull(TrackingEvent::createFromXml)

                // The parsed interval is truncated toward zero by toInt. The value falls back to
                // 10 when timeInterval returns null, for example when the attribute is missing.
                val minSuggestedDuration = ParseUtils.timeInterval(
                    nonLinear?.attributes
                        ?.getNamedItem("minSuggestedDuration")
                        ?.text()
                        .orEmpty()
                )?.toInt() ?: 10

                val width = ParseUtils.toIntSafety(
                    nonLinear?.attributes?.getNamedItem("width")
                        ?.text().orEmpty()
                )
                val height = ParseUtils.toIntSafety(
                    nonLinear?.attributes?.getNamedItem("height")
                        ?.text().orEmpty()
                )
                val scalable = ParseUtils.toBool(
                    nonLinear?.attributes?.getNamedItem("scalable")
                        ?.text().orEmpty()
                )
                val adParameters = nonLinear?.atXPath("AdParameters")
                    ?.text().orEmpty()

                return NonLinear(
                    width = width,
                    height = height,
                    scalable = scalable,
                    trackingEvents = trackingEvents,
                    resources = resources,
                    videoClicks = videoClicks,
                    videoClicksTracking = videoClickTracking,
                    adParameters = adParameters,
                    minSuggestedDuration = minSuggestedDuration
                )
            }
            return null
        }
    }

    abstract fun hasMraid(): Boolean
    abstract fun hasVideo(): Boolean
    abstract fun hasVpaid(): Boolean
}
