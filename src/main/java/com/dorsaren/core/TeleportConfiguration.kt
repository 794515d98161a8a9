/*
 * Holds a fixed set of callbacks and settings that the library uses to classify and parse media
 * URIs and to report events, built through a fluent Builder. Every setter returns the same Builder
 * for chaining, and every setting starts with a default, so only apiKey must be supplied. build()
 * hands the Builder to the private constructor, which reads each value once through the getters.
 * Setters called on the Builder afterwards do not change a configuration already built.
 */
package com.dorsaren.core

import android.net.Uri

class TeleportConfiguration private constructor(builder: Builder) {
    val apiKey = builder.apiKey

    val segmentAcceptor = builder.getSegmentAcceptor()

    val manifestAcceptor = builder.getManifestAcceptor()

    val scriptUri = builder.getScriptUri()

    val bufferSizeGetter = builder.getBufferSizeGetter()

    val segmentTypeGetter = builder.getSegmentTypeGetter()

    val urlCleaner = builder.getUrlCleaner()

    val segmentResolver = builder.getSegmentResolver()

    val timeslotParser = builder.getTimeslotParser()

    val qualityGetter = builder.getQualityGetter()

    /**
     * The four listener fields are null unless their setter was called; every other field always
     * holds a function or value.
     */
    val segmentStatListener = builder.getSegmentStatListener()

    val teleportConfiguredListener = builder.getTeleportConfiguredListener()

    val segmentUploadStatListener: ((SegmentStat) -> Unit)?  = builder.getSegmentUploadStatListener()

    val peerConnectionClosedListener: ((PeerConnectionId) -> Unit)? = builder.getPeerConnectionClosedListener()

    val peerConnectionOpenedListener: ((PeerConnectionId) -> Unit)? = builder.getPeerConnectionOpenedListener()

    class Builder(val apiKey: String) {
        /**
         * All URIs ending with extensions ".ts", ".m4v", ".m4a", ".m4s", ".mp4", ".vtt" and ".m4f"
         * are supported by default
         */
        fun getSegmentAcceptor(): (Uri) -> Boolean = segmentAcceptor
        // A supplied acceptor replaces the default regex entirely rather than adding to it; the
        // other setters behave the same way.
        fun setSegmentAcceptor(acceptor: (Uri) -> Boolean): Builder {
            segmentAcceptor = acceptor
            return this
        }

        // Each alternative is anchored at the end of the whole URI string, so a query after the
        // extension defeats it: "a/seg.ts" is accepted, "a/seg.ts?t=1" is not.
        private var segmentAcceptor: (Uri) -> Boolean = { defaultSegmentsRegex.containsMatchIn(it.toString()) }

        /**
         * MEDIA type by default for any URI
         */
        fun getSegmentTypeGetter(): (Uri) -> SegmentType = segmentTypeGetter
        fun setSegmentTypeGetter(getter: (Uri) -> SegmentType): Builder {
            segmentTypeGetter = getter
            return this
        }

        private var segmentTypeGetter: (Uri) -> SegmentType = { SegmentType.MEDIA }

        /**
         * See [SegmentSource] for details, SegmentSource.IGNORE by default for any URI
         */
        fun getSegmentResolver(): (Uri, SegmentType, SegmentQuality?) -> SegmentSource = segmentResolver
        fun setSegmentResolver(resolver: (Uri, SegmentType, SegmentQuality?) -> SegmentSource): Builder {
            segmentResolver = resolver
            return this
        }

        private var segmentResolver: (Uri, SegmentType, SegmentQuality?) -> SegmentSource = { _, _, _ ->
            SegmentSource.IGNORE
        }

        /**
         * All URIs with ".m3u8" or ".mpd" extension in uppercase or lowercase are captured by default
         * if setManifestAcceptor was not called
         */
        fun getManifestAcceptor(): (Uri) -> Boolean = manifestAcceptor
        fun setManifestAcceptor(acceptor: (Uri) -> Boolean): Builder {
            manifestAcceptor = acceptor
            return this
        }

        // This is a case-insensitive substring test, not an end match, so
        // "live/INDEX.M3U8?token=1" is accepted even though the extension is followed by a query.
        private var manifestAcceptor: (Uri) -> Boolean = {
            listOf(".m3u8", ".mpd").any { extension ->
                it.toString().contains(extension, ignoreCase = true)
            }
        }

        /**
         * Returns non transparent URI if setUrlCleaner was not called (default urlCleaner)
         *
         */
        fun getUrlCleaner(): (Uri) -> String = urlCleaner
        fun setUrlCleaner(cleaner: (Uri) -> String): Builder {
            urlCleaner = cleaner
            return this
        }

        private var urlCleaner: (Uri) -> String = { it.toString() }

        /**
         * 0 by default
         */
        fun getBufferSizeGetter(): () -> Long = bufferSizeGetter
        fun setBufferSizeGetter(getter: () -> Long): Builder {
            bufferSizeGetter = getter
            return this
        }

        private var bufferSizeGetter: () -> Long = { 0 }

        /**
         * Returns the default script URL if setScriptUrl was not called
         */
        fun getScriptUri(): String = scriptUri
        fun setScriptUrl(scriptUri: String): Builder {
            this.scriptUri = scriptUri
            return this
        }

        private var scriptUri: String = "https://cdn.vendor.example/abtest/player.for.android.js"

        /*
         * For m3u timeslot will be parse from url {"sX":"SEGMENT_NUMBER"}, for mpd {"start_number":"SEGMENT_NUMBER"}
         * */
        fun getTimeslotParser(): (Uri) -> Long = timeslotParser
        fun setTimeslotParser(parser: (Uri) -> Long): Builder {
            this.timeslotParser = parser
            return this
        }

        // Tries an "s<digits>-" run first, then "start_number" followed by a quote, pipe or "=",
        // an optional quote or "%22", and digits; it yields 0 when neither matches. For example
        // "chunk_s42-v.ts" gives 42 and "seg?start_number=17" gives 17. A digit run too long for
        // Long makes toLong throw NumberFormatException.
        private var timeslotParser: (Uri) -> Long = {
            val string = it.toString()
            Regex("""s(\d+)-""").find(string)?.groupValues?.get(1)?.toLong()
                    ?: Regex("""start_number["|=]("|%22)?(\d+)""").find(string)?.groupValues?.get(2)?.toLong()
                    ?: 0
        }

        /*
         * Try to parse segment quality by default
         * */
        fun getQualityGetter(): (Uri) -> SegmentQuality = qualityGetter
        // The default accepts "V1080p", "1080p" or "1080" between separators, trims V and p from
        // the ends and looks up an entry named "Q" + digits + "P". For example "-720p-" gives
        // Q720P only if such an entry exists, otherwise UNKNOWN. The lookahead needs a separator
        // after the digits without consuming it.
        fun setQualityGetter(getter: (Uri) -> SegmentQuality): Builder {
            this.qualityGetter = getter
            return this
        }

        // The first 3 or 4 digit run with "_" or "-" on both sides gives the quality, e.g.
        // "video_1080_3.ts" gives Q1080P. The result is UNKNOWN when nothing matches.
        private var qualityGetter: (Uri) -> SegmentQuality = {
            Regex("""(?:[_-])((?:V?(\d){3,4}p)|(?:\d{3,4}p)|(?:\d{3,4}))(?=[_-])""")
                .find(it.toString())?.groupValues?.get(1)?.trim('V', 'p')
                ?.let { q -> SegmentQuality.entries.find { it.name == "Q${q}P" } } ?: SegmentQuality.UNKNOWN
        }

        /*
         * Some statistic property for every stream
         * */
        fun getSegmentStatListener(): ((SegmentStat) -> Unit)? = segmentStatListener
        fun setSegmentStatListener(listener: ((SegmentStat) -> Unit)): Builder {
            this.segmentStatListener = listener
            return this
        }

        // Null until set, so code reading the configuration must handle a missing listener; the
        // three listeners below follow the same rule.
        private var segmentStatListener: ((SegmentStat) -> Unit) ? = null

        /*
         * Can be useful for internal telemetry
         * */
        fun getTeleportConfiguredListener(): (() -> Unit)? = teleportConfiguredListener
        fun setTeleportConfiguredListener(listener: () -> Unit): Builder {
            this.teleportConfiguredListener = listener
            return this
        }

        private var teleportConfiguredListener: (() -> Unit)? = null

        fun getSegmentUploadStatListener(): ((SegmentStat) -> Unit)? = segmentUploadStatListener
        fun setSegmentUploadStatListener(listener: (SegmentStat) -> Unit): Builder {
            segmentUploadStatListener = listener
            return this
        }

        private var segmentUploadStatListener: ((SegmentStat) -> Unit)? = null

        fun getPeerConnectionClosedListener(): ((PeerConnectionId) -> Unit)? = peerConnectionClosedListener
        fun setPeerConnectionClosedListener(listener: (PeerConnectionId) -> Unit): Builder {
            peerConnectionClosedListener = listener
            return this
        }

        private var peerConnectionClosedListener: ((PeerConnectionId) -> Unit)? = null

        fun getPeerConnectionOpenedListener(): ((PeerConnectionId) -> Unit)? = peerConnectionOpenedListener
        fun setPeerConnectionOpenedListener(listener: (PeerConnectionId) -> Unit): Builder {
            peerConnectionOpenedListener = listener
            return this
        }

        private var peerConnectionOpenedListener: ((PeerConnectionId) -> Unit)? = null

        // Each call creates a new configuration from the Builder's current values, so one Builder
        // can produce several differing configurations.
        fun build() = TeleportConfiguration(this)

        companion object {
            // Compiled once and shared by every Builder's default segment acceptor.
            private val defaultSegmentsRegex = Regex(".ts$|.m4v$|.m4a$|.m4s$|.mp4$|.vtt$|.m4f$")
        }
    }
}
