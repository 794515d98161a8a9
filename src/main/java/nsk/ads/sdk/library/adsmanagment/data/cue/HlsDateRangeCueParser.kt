/*
 * Extracts ad cues from the EXT-X-DATERANGE tags of an HLS media playlist. parse takes the first
 * program-date-time that parses as a time anchor, then walks the tags in order, summing EXTINF
 * durations to give each DATERANGE tag a manifest offset. Tags that do not lie ahead of the player
 * position are skipped. simpleProcessDateRangeTag keeps a tag only if its SCTE-35 OUT signal, or
 * its IN signal when closures are enabled, decodes with an allowed UPID and the matching network
 * indicator, and then appends a Cue. shouldUseCueIn is instance state reset by each parse, so
 * overlapping parse calls on one instance interfere with each other.
 */
package nsk.ads.sdk.library.adsmanagment.data.cue

import java.time.OffsetDateTime
import java.time.format.DateTimeParseException
import java.util.LinkedList

import nsk.ads.sdk.library.configurator.NskConfiguration

/**
 * A parser for #EXT-X-DATERANGE cues from HLS manifests.
 * This class encapsulates the logic for processing the EXT-X-DATERANGE tag,
 * based on the SCTE-35 signaling format.
 */
class HlsDateRangeCueParser {
    companion object {
        private const val END_DATE_ATTR_PREFIX = "END-DATE="
        private const val EVENT_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'"
        private const val EXTINF_PREFIX = "#EXTINF:"
        private const val EXT_X_DATERANGE_PREFIX = "#EXT-X-DATERANGE:"
        private const val EXT_X_PROGRAM_DATE_TIME_PREFIX = "#EXT-X-PROGRAM-DATE-TIME:"
        private const val INCORRECT_VALUE = -1
        private const val IN_NETWORK = 0
        private const val OUT_OF_NETWORK = 1
        private const val PLANNED_DURATION_ATTR_PREFIX = "PLANNED-DURATION="
        private const val SCTE35_IN_PREFIX = "SCTE35-IN="
        private const val SCTE35_OUT_PREFIX = "SCTE35-OUT="
        private const val START_DATE_ATTR_PREFIX = "START-DATE="
        private const val TAG = "HlsDateRange_nsk_"
    }

    /**
     * This flag is set by parse and read by simpleProcessDateRangeTag, so it is only meaningful
     * during a parse call.
     */
    private var shouldUseCueIn: Boolean = false

    /**
     * SEGMENTED means the playlist has more than one program-date-time tag. Only that type allows
     * an absolute-time start delay.
     */
    enum class ManifestType { SINGLE_POINT, SEGMENTED }

    /**
     * Expects an ISO-8601 date-time with an offset or Z. Unparseable text gives null instead of
     * throwing.
     */
    private fun parseEventDateToEpochMs(eventDateString: String): Long? {
        return try {
            OffsetDateTime.parse(eventDateString).toInstant().toEpochMilli()
        } catch (e: DateTimeParseException) {
            e.message
            null
        }
    }

    // Builds a cue from a single EXT-X-DATERANGE tag when it carries a usable SCTE-35 signal.
    private fun simpleProcessDateRangeTag(
        dateRangeTagLine: String,
        manifestType: ManifestType,
        earliestPdtEpochMs: Long,
        cueDelay: Long,
        cueParsingTimestamp: Long,
        tagsListManifest: List<String>,
        kotlinCues: LinkedList<Cue>,
        playerManifestPosition: Long
    ) {
        var scteType: ScteType? = null
        val outScte = dateRangeTagLine.contains("SCTE35-OUT=")
        val inScte = dateRangeTagLine.contains("SCTE35-IN=")

        // The IN branch is tried first only when closures are enabled. A tag carrying both
        // attributes while the flag is off is judged on its OUT signal. IN requires indicator 0
        // and OUT requires indicator 1.
        val scteData: SpliceInfoData? = when {
            inScte && shouldUseCueIn -> {
                val scteData = HlsParserUtils.processScte35Data(
                    dateRangeTagLine, "SCTE35-IN="
                )
                if (scteData != null && HlsParserUtils.upidAllowed(scteData.uniqueProgramId) && scteData.outOfNetworkIndicator == IN_NETWORK) {
                    scteType = ScteType.DATERANGE_CLOSURE
                    scteData
                } else null
            }
            outScte -> {
                val scteData = HlsParserUtils.processScte35Data(
                    dateRangeTagLine, "SCTE35-OUT="
                )
                if (scteData != null && HlsParserUtils.upidAllowed(scteData.uniqueProgramId) && scteData.outOfNetworkIndicator == OUT_OF_NETWORK) {
                    scteType = ScteType.DATERANGE
                    scteData
                } else null
            }
            else -> null
        }

        if (scteType == null) {
            // If a DATERANGE tag doesn't have a valid SCTE-35 signal we use, we ignore it.
            return
        }

        // Splits on commas that sit outside double quotes, so ID="a,b",START-DATE="x" yields two
        // attributes, not three.
        val dateRangeAttributes =
            dateRangeTagLine.substringAfter(EXT_X_DATERANGE_PREFIX).split(
                Regex(",(?=(?:[^\"]*\"[^\"]*\")*[^\"]*\$)")
            ).map { it.trim() }

        var startDate = dateRangeAttributes.find { it.startsWith("START-DATE=") }
            ?.substringAfter("START-DATE=")?.removeSurrounding("\"")
        val endDate = dateRangeAttributes.find { it.startsWith("END-DATE=") }
            ?.substringAfter("END-DATE=")?.removeSurrounding("\"")
        val plannedDuration = dateRangeAttributes.find { it.startsWith("PLANNED-DURATION=") }
            ?.substringAfter("PLANNED-DURATION=")

        // A tag without START-DATE produces no cue.
        if (startDate == null) {
            scteType.toString()
            return
        }

        // Closure cues are timed by END-DATE when one is present.
        if (scteType == ScteType.DATERANGE_CLOSURE && endDate != null) {
            startDate = endDate
        }

        val epochMs = parseEventDateToEpochMs(startDate)
        if (epochMs == null) {
            scteType.toString()
            return
        }

        // Get raw duration in seconds
        val rawDuration = plannedDuration?.toDoubleOrNull()
        // Convert to milliseconds, default to 0L if null
        var durationMs = rawDuration?.let { (it * 1000).toLong() } ?: 0L

        var relativeStartDelay: Long? = null
        // This applies only to segmented playlists whose START-DATE has fractional seconds.
        // Example: a start 40000 ms after the anchor with the player at 25000 gives 15000.
        // Otherwise the segment-based delay is used.
        if (manifestType == ManifestType.SEGMENTED && startDate.contains(".")) {
            relativeStartDelay = epochMs - earliestPdtEpochMs - playerManifestPosition
        }

        // The type suffix keeps the OUT and IN cues of one splice event distinct, as in
        // eventId_DATERANGE versus eventId_DATERANGE_CLOSURE.
        val finalId = (scteData?.eventId ?: "unknown-splice-id") + "_" + scteType.name

        val finalStartDelay =
            relativeStartDelay ?: cueDelay
        val finalDuration = scteData?.duration ?: durationMs
        val finalUpid = scteData?.uniqueProgramId?.toString().orEmpty()
        val finalAvail = scteData?.availNumber ?: -1

        val kotlinCue = Cue(
            cueDateRangeId = finalId,
            cueParsingTime = cueParsingTimestamp,
            startDelay = finalStartDelay,
            cueDuration = finalDuration,
            scteUpid = finalUpid,
            availNumber = finalAvail,
            scteType = scteType,
            originalManifestLines = tagsListManifest.toList(),
            isUsing = false
        )

        kotlinCues.add(kotlinCue)
        kotlinCue.toString()
    }

    fun parse(
        tagsListManifest: List<String>,
        playerManifestPosition: Long,
        cueParsingTimestamp: Long
    ): LinkedList<Cue> {
        val cues = LinkedList<Cue>()

        // The configuration is re-read on every parse, so a setting change takes effect on the
        // next call.
        shouldUseCueIn = NskConfiguration.shouldUseCueIn()

        val pdtCount = tagsListManifest.count { it.startsWith(EXT_X_PROGRAM_DATE_TIME_PREFIX) }
        val manifestType = if (pdtCount > 1) ManifestType.SEGMENTED else ManifestType.SINGLE_POINT
        manifestType.toString()

        // The first program date time tag that parses successfully
        var earliestPdtEpochMs: Long? = null
        // Takes the first tag in list order that parses, not the smallest timestamp. Unparseable
        // tags are passed over.
        for (tag in tagsListManifest) {
            if (!tag.startsWith(EXT_X_PROGRAM_DATE_TIME_PREFIX)) continue
            val pdtString = tag.substringAfter(EXT_X_PROGRAM_DATE_TIME_PREFIX)
            earliestPdtEpochMs = HlsParserUtils.parsePdtToEpochMsInternal(pdtString, TAG)
            if (earliestPdtEpochMs != null) break
        }

        // Without a usable time anchor, no cues are produced at all.
        if (earliestPdtEpochMs == null) return cues

        var accumulatedSegmentDurationMs = 0L
        for (tag in tagsListManifest) {
            if (tag.startsWith(EXTINF_PREFIX)) {
                var durationMs = 0L
                try {
                    // For example, "#EXTINF:6.006,title" gives 6006 ms.
                    durationMs = (tag.substringAfter(EXTINF_PREFIX).split(",")[0].trim()
                        .toDouble() * 1000).toLong()
                } catch (e: Exception) {
                    // A malformed segment duration counts as zero
                }
                accumulatedSegmentDurationMs += durationMs
                continue
            }

            // Example: two 6000 ms segments before the tag give an offset of 12000. A player
            // position of 10000 gives a 2000 ms delay, while a position of 12000 gives 0 and the
            // tag is skipped.
            if (tag.startsWith(EXT_X_DATERANGE_PREFIX)) {
                // Tags starting at or before the player position are skipped.
                val cueDelay = accumulatedSegmentDurationMs - playerManifestPosition
                // Segment durations keep accumulating from the start of the manifest.

                if (cueDelay <= 0) {
                    continue
                }

                simpleProcessDateRangeTag(
                    tag,
                    manifestType,
                    earliestPdtEpochMs,
                    cueDelay,
                    cueParsingTimestamp,
                    tagsListManifest,
                    cues,
                    playerManifestPosition
                )
            }
        }
        if (cues.isEmpty()) {
            return cues
        }
        return cues
    }
}
