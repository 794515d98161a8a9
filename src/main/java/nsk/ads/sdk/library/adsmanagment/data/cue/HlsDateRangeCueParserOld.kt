/*
 * Turns #EXT-X-DATERANGE tags that carry SCTE35-OUT or SCTE35-IN payloads into Cue objects placed
 * relative to the player. parse uses the first #EXT-X-PROGRAM-DATE-TIME that parses as its anchor
 * and derives the player's absolute time from it. It then walks the tags and sums #EXTINF
 * durations. A manifest with more than one PDT line resolves each date range as soon as it is
 * seen. Otherwise the latest date range waits for the next #EXTINF, and one left over at the end
 * is resolved directly. handlePendingDateRange applies a start-time gate and passes lines that
 * pass it to processDateRangeTag, which decodes the splice data, checks it and appends the cue to
 * the shared list.
 */
package nsk.ads.sdk.library.adsmanagment.data.cue

import java.time.Instant
import java.time.format.DateTimeParseException
import java.util.LinkedList
import nsk.ads.sdk.library.configurator.NskConfiguration

internal class HlsDateRangeCueParserOld {
    companion object {
        /**
         * INCORRECT_VALUE is the avail number used when the splice data has none. IN_NETWORK and
         * OUT_OF_NETWORK are the indicator values required for SCTE35-IN and SCTE35-OUT payloads.
         */
        private const val INCORRECT_VALUE = -1
        private const val IN_NETWORK = 0
        private const val OUT_OF_NETWORK = 1

        private const val TAG = "HlsDateRange_nsk_"

        private const val EXT_X_DATERANGE_PREFIX = "#EXT-X-DATERANGE:"
        private const val EXT_X_PROGRAM_DATE_TIME_PREFIX = "#EXT-X-PROGRAM-DATE-TIME:"
        private const val EXTINF_PREFIX = "#EXTINF:"

        private const val SCTE35_OUT_PREFIX = "SCTE35-OUT="
        private const val SCTE35_IN_PREFIX = "SCTE35-IN="
        private const val START_DATE_ATTR_PREFIX = "START-DATE="
        private const val END_DATE_ATTR_PREFIX = "END-DATE="
        private const val PLANNED_DURATION_ATTR_PREFIX = "PLANNED-DURATION="

        private const val START_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'"
    }

    /**
     * SEGMENTED when the manifest holds more than one #EXT-X-PROGRAM-DATE-TIME line, SINGLE_POINT
     * otherwise. The choice decides whether a date range is resolved at once or held until the
     * next #EXTINF.
     */
    internal enum class ManifestType {
        SINGLE_POINT,
        SEGMENTED
    }

    /**
     * Passes the date range to processDateRangeTag only when its start is not before the player's
     * current absolute time. The start is the START-DATE only when that value contains a '.' and
     * parses. Otherwise it is estimated as the anchor PDT plus the #EXTINF durations summed so
     * far. Any exception is swallowed and the result is always null, which clears the caller's
     * pending line after one attempt.
     */
    private fun handlePendingDateRange(
        pendingDateRangeLine: String,
        earliestPdtEpochMs: Long,
        cumulativeExtInfDurationMs: Long,
        playerCurrentAbsoluteTime: Long,
        cueParsingTimestamp: Long,
        tagsListManifest: List<String>,
        kotlinCues: LinkedList<Cue>
    ): String? {
        try {
            val attributesPart = pendingDateRangeLine.substringAfter(EXT_X_DATERANGE_PREFIX)
            // Splits only on commas followed by an even number of double quotes, that is, commas
            // outside quoted values, so a quoted value that contains a comma stays whole.
            val attributes = attributesPart.split(Regex(",(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)"))
                .map { it.trim() }

            val startDateAttr = attributes.find { it.startsWith(START_DATE_ATTR_PREFIX) }
            val startDateString = startDateAttr?.substringAfter(START_DATE_ATTR_PREFIX)?.removeSurrounding("\"")

            var absoluteStartTimeEpochMs: Long? = null

            // A START-DATE without fractional seconds is not used here, so the estimated start
            // applies instead.
            if (!startDateString.isNullOrEmpty() && startDateString.contains(".")) {
                absoluteStartTimeEpochMs = parseStartDateToEpochMs(startDateString)

            }

            // Example: with an anchor of 1_000_000 ms, 12_000 ms of segments and no usable
            // START-DATE, the start is 1_012_000. Against a player time of 1_006_000 the
            // difference is 6_000, so the tag goes on.
            val effectiveStartTimeMs = absoluteStartTimeEpochMs ?: (earliestPdtEpochMs + cumulativeExtInfDurationMs)
            val difference = effectiveStartTimeMs - playerCurrentAbsoluteTime

            if (difference >= 0) {
                processDateRangeTag(
                    dateRangeTagLine = pendingDateRangeLine,
                    earliestPdtEpochMs = earliestPdtEpochMs,
                    cumulativeExtInfDurationMs = cumulativeExtInfDurationMs,
                    playerCurrentAbsoluteTime = playerCurrentAbsoluteTime,
                    cueParsingTimestamp = cueParsingTimestamp,
                    tagsListManifest = tagsListManifest,
                    kotlinCues = kotlinCues
                )
            }
        } catch (e: Exception) { }
        return null
    }

    /**
     * Parses the text with Instant.parse and returns null instead of throwing when the text is
     * rejected.
     */
    private fun parseStartDateToEpochMs(startDateString: String): Long? {
        return try {
            val instant = Instant.parse(startDateString)
            instant.toEpochMilli()
        } catch (e: DateTimeParseException) {
            null
        }
    }

    /**
     * Builds at most one cue from a date-range line and appends it to kotlinCues. The SCTE35-IN
     * branch is taken only when cue-in is enabled in the configuration. With cue-in disabled, a
     * line that also contains SCTE35-OUT= is judged by its OUT payload. The decoded splice must
     * carry an allowed UPID and the matching out-of-network indicator, and START-DATE must be
     * present.
     */
    private fun processDateRangeTag(
        dateRangeTagLine: String,
        earliestPdtEpochMs: Long,
        cumulativeExtInfDurationMs: Long,
        playerCurrentAbsoluteTime: Long,
        cueParsingTimestamp: Long,
        tagsListManifest: List<String>,
        kotlinCues: LinkedList<Cue>
    ) {
        val processedCumulativeDurationEpochMs = earliestPdtEpochMs + cumulativeExtInfDurationMs
        var cueReason: ScteType? = null

        // Processing SPLICE_INFO from #EXT-X-DATERANGE:
        val spliceInfo: SpliceInfoData?

        if (dateRangeTagLine.contains(SCTE35_IN_PREFIX) && NskConfiguration.shouldUseCueIn()) {
            spliceInfo = HlsParserUtils.processScte35Data(dateRangeTagLine, SCTE35_IN_PREFIX)
            cueReason = spliceInfo?.let {
                // An IN payload must report in-network (0) to close a break. Any other value drops
                // the tag.
                if (HlsParserUtils.upidAllowed(it.uniqueProgramId) && it.outOfNetworkIndicator == IN_NETWORK) {
                    ScteType.DATERANGE_CLOSURE
                } else {
                    null
                }
            }
        } else if (dateRangeTagLine.contains(SCTE35_OUT_PREFIX)) {
            spliceInfo = HlsParserUtils.processScte35Data(dateRangeTagLine, SCTE35_OUT_PREFIX)
            cueReason = spliceInfo?.let {
                if (HlsParserUtils.upidAllowed(it.uniqueProgramId) && it.outOfNetworkIndicator == OUT_OF_NETWORK) {
                    ScteType.DATERANGE
                } else {
                    null
                }
            }
        } else {
            spliceInfo = null
        }

        // Reaching this point ends without a cue in each of these cases: no recognised SCTE-35
        // attribute, a decode failure, a UPID that is not allowed, or the wrong indicator.
        if (cueReason == null) {
            return
        }

        // Parse the timing attributes of the date range.
        val startDateAttr = dateRangeTagLine.substringAfter(EXT_X_DATERANGE_PREFIX).split(Regex(",(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)")).map { it.trim() }.find { it.startsWith(START_DATE_ATTR_PREFIX) }

        val startDateString = startDateAttr?.substringAfter(START_DATE_ATTR_PREFIX)?.removeSurrounding("\"")

        val endDateAttr = dateRangeTagLine.substringAfter(EXT_X_DATERANGE_PREFIX).split(Regex(",(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)")).map { it.trim() }.find { it.startsWith(END_DATE_ATTR_PREFIX) }

        val endDateString = endDateAttr?.substringAfter(END_DATE_ATTR_PREFIX)?.removeSurrounding("\"")

        val plannedDurationAttr = dateRangeTagLine.substringAfter(EXT_X_DATERANGE_PREFIX).split(Regex(",(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)")).map { it.trim() }.find { it.startsWith(PLANNED_DURATION_ATTR_PREFIX) }

        val plannedDurationString = plannedDurationAttr?.substringAfter(PLANNED_DURATION_ATTR_PREFIX)

        if (startDateString == null) {
            return
        }

        var absoluteEventStartEpochMs: Long? = null
        // A line containing SCTE35-IN= that has an END-DATE is placed at END-DATE, and any other
        // line at START-DATE. The chosen date must parse, or no cue is made.
        if (dateRangeTagLine.contains(SCTE35_IN_PREFIX) && endDateString != null) {
            absoluteEventStartEpochMs = parseStartDateToEpochMs(endDateString)
        } else {
            absoluteEventStartEpochMs = parseStartDateToEpochMs(startDateString)
        }

        if (absoluteEventStartEpochMs == null) {
            return
        }

        val difference = Math.abs(processedCumulativeDurationEpochMs - absoluteEventStartEpochMs)

        // Milliseconds from the player's current absolute time to the event. For example, an event
        // at 1_012_000 and a player at 1_006_000 give position 6_000. A negative value means the
        // event has passed, and no cue is added.
        val playerEventStartPositionMs = absoluteEventStartEpochMs - playerCurrentAbsoluteTime

        if (playerEventStartPositionMs >= 0) {
            var cueDurationMs: Long = 0

            // PLANNED-DURATION is in seconds, so 30.5 becomes 30_500 ms. A value that does not
            // parse leaves the duration at 0.
            if (plannedDurationString != null) {
                plannedDurationString.toDoubleOrNull()?.let {
                    cueDurationMs = (it * 1000).toLong()
                }
            }

            val currentCueId = spliceInfo?.eventId ?: "unknown-splice-id"
            // Splice-data fields take priority. PLANNED-DURATION is used only when the splice
            // duration is null, and a missing avail number becomes INCORRECT_VALUE.
            val currentCueDurationMs = spliceInfo?.duration ?: cueDurationMs
            val currentPlacementOpportunityId = spliceInfo?.uniqueProgramId?.toString() ?: ""
            val currentAvailNum = spliceInfo?.availNumber ?: INCORRECT_VALUE

            // Each cue gets its own list of the manifest tags through toList.
            val currentCue = Cue(
                id = currentCueId,
                expectedStartTimeMs = cueParsingTimestamp,
                position = playerEventStartPositionMs,
                timeToEvent = currentCueDurationMs,
                placementOpportunityId = currentPlacementOpportunityId,
                availNum = currentAvailNum,
                scteType = cueReason,
                tagsListManifest = tagsListManifest.toList()
            )
            kotlinCues.add(currentCue)
        }
    }

    /**
     * Returns the cues found in tagsListManifest. playerManifestPosition is added to the anchor
     * PDT to get the player's absolute time, and cueParsingTimestamp is stored on every cue as is.
     * When no PDT line parses, the result is an empty list.
     */
    fun parse(tagsListManifest: List<String>, playerManifestPosition: Long, cueParsingTimestamp: Long): LinkedList<Cue> {

        val kotlinCues = LinkedList<Cue>()

        val numberOfPdtTags = tagsListManifest.count { it.startsWith(EXT_X_PROGRAM_DATE_TIME_PREFIX) }

        val manifestType = if (numberOfPdtTags > 1) {
            ManifestType.SEGMENTED
        } else {
            ManifestType.SINGLE_POINT
        }

        // Parse the PDT
        var earliestPdtEpochMs: Long? = null
        // The anchor is the first PDT line in list order that parses. Lines that fail to parse are
        // skipped.
        for (tagLine in tagsListManifest) {
            if (tagLine.startsWith(EXT_X_PROGRAM_DATE_TIME_PREFIX)) {
                val dateTimeString = tagLine.substringAfter(EXT_X_PROGRAM_DATE_TIME_PREFIX)
                earliestPdtEpochMs = HlsParserUtils.parsePdtToEpochMsInternal(dateTimeString, TAG)

                if (earliestPdtEpochMs != null) {
                    break
                }
            }
        }

        if (earliestPdtEpochMs == null) {
            return kotlinCues
        }
        // Example: an anchor of 1_000_000 ms and a playerManifestPosition of 6_000 give 1_006_000.
        val playerCurrentAbsoluteTime = earliestPdtEpochMs + playerManifestPosition
        var cumulativeExtInfDurationMs: Long = 0
        var potentialStartTagLine: String? = null

        // Walk the tags and resolve date ranges for SINGLE_POINT and SEGMENTED manifests.
        for (tagLine in tagsListManifest) {
            if (tagLine.startsWith(EXT_X_DATERANGE_PREFIX)) {
                // SEGMENTED: each date range is resolved at once against the durations counted
                // from the start of the manifest.
                if (manifestType == ManifestType.SEGMENTED) {
                    // handlePendingDateRange returns null, so a SEGMENTED manifest never leaves a
                    // line pending for the #EXTINF branch below.
                    potentialStartTagLine = handlePendingDateRange(
                        pendingDateRangeLine = tagLine, // Pass the current tag line
                        earliestPdtEpochMs = earliestPdtEpochMs,
                        cumulativeExtInfDurationMs = cumulativeExtInfDurationMs,
                        playerCurrentAbsoluteTime = playerCurrentAbsoluteTime,
                        cueParsingTimestamp = cueParsingTimestamp,
                        tagsListManifest = tagsListManifest,
                        kotlinCues = kotlinCues
                    )
                } else {
                    // SINGLE_POINT keeps only the most recent date range. An earlier one that has
                    // not yet been resolved is replaced.
                    potentialStartTagLine = tagLine
                }
            } else if (tagLine.startsWith(EXTINF_PREFIX)) {
                var extinfDurationMs: Long = 0
                try {
                    val durationPart = tagLine.substringAfter(EXTINF_PREFIX)
                    // Takes the number before the first comma, so '#EXTINF:4.5,' gives 4_500 ms. A
                    // malformed line adds 0.
                    val extinfDurationSeconds = durationPart.split(",")[0].trim().toDouble()
                    extinfDurationMs = (extinfDurationSeconds * 1000).toLong()
                } catch (e: Exception) { }
                // The segment just read is added before the pending date range is resolved, so its
                // estimated start falls at the end of that segment.
                cumulativeExtInfDurationMs += extinfDurationMs

                if (potentialStartTagLine != null) {
                    potentialStartTagLine = handlePendingDateRange(
                        pendingDateRangeLine = potentialStartTagLine,
                        earliestPdtEpochMs = earliestPdtEpochMs,
                        cumulativeExtInfDurationMs = cumulativeExtInfDurationMs,
                        playerCurrentAbsoluteTime = playerCurrentAbsoluteTime,
                        cueParsingTimestamp = cueParsingTimestamp,
                        tagsListManifest = tagsListManifest,
                        kotlinCues = kotlinCues
                    )
                }
            }
        }

        // A SINGLE_POINT date range after the last #EXTINF skips the start-time gate of
        // handlePendingDateRange. processDateRangeTag still requires a non-negative position.
        if (manifestType == ManifestType.SINGLE_POINT && potentialStartTagLine != null) {
            processDateRangeTag(
                dateRangeTagLine = potentialStartTagLine,
                earliestPdtEpochMs = earliestPdtEpochMs,
                cumulativeExtInfDurationMs = cumulativeExtInfDurationMs,
                playerCurrentAbsoluteTime = playerCurrentAbsoluteTime,
                cueParsingTimestamp = cueParsingTimestamp,
                tagsListManifest = tagsListManifest,
                kotlinCues = kotlinCues
            )
        }


        kotlinCues.isEmpty()
        return kotlinCues
    }
}
