/*
 * Builds cues from #EXT-OATCLS-SCTE35 tags whose SCTE-35 payload marks an out-of-network start for
 * an allowed UPID. parse first requires a #EXT-X-PROGRAM-DATE-TIME line that parses. It then walks
 * the tags in order and sums #EXTINF durations, so each splice tag is placed at the total length
 * of the segments listed before it. That position is taken relative to playerManifestPosition, and
 * tags already behind the player are skipped.
 */
package nsk.ads.sdk.library.adsmanagment.data.cue

import java.util.LinkedList

internal class HlsOatclsScte35CueParser {

    companion object {
        private const val TAG = "HlsOatclsScte35_nsk_"

        /**
         * Only payloads whose out-of-network indicator equals this value become cues.
         */
        private const val OUT_OF_NETWORK_START_INDICATOR = 1

        private const val EXT_OATCLS_SCTE35_PREFIX = "#EXT-OATCLS-SCTE35:"
        private const val EXT_X_PROGRAM_DATE_TIME_PREFIX = "#EXT-X-PROGRAM-DATE-TIME:"
        private const val EXT_INF_PREFIX = "#EXTINF:"
    }

    fun parse(tagsListManifest: List<String>, playerManifestPosition: Long, cueParsingTimestamp: Long): LinkedList<Cue> {

        val kotlinCues = LinkedList<Cue>()
        val spliceInfoPrefix = EXT_OATCLS_SCTE35_PREFIX

        // Parse the PDT
        var earliestPdtEpochMs: Long? = null
        for (tagLine in tagsListManifest) {
            if (tagLine.startsWith(EXT_X_PROGRAM_DATE_TIME_PREFIX)) {
                val dateTimeString = tagLine.substringAfter(EXT_X_PROGRAM_DATE_TIME_PREFIX)
                earliestPdtEpochMs = HlsParserUtils.parsePdtToEpochMsInternal(dateTimeString, TAG)
                if (earliestPdtEpochMs != null) {
                    break
                }
            }
        }

        // Without a PDT line that parses, the manifest yields no cues, although the positions
        // below use only the #EXTINF sums.
        if (earliestPdtEpochMs == null) {
            return kotlinCues
        }

        var cumulativeExtinfDurationMs: Long = 0

        for (tagLine in tagsListManifest) {
            if (tagLine.startsWith(EXT_INF_PREFIX)) {
                // Extract duration in milliseconds from #EXTINF tag
                var mediaSegmentDurationMs: Long = 0
                try {
                    val durationPart = tagLine.substringAfter(EXT_INF_PREFIX)
                    // '#EXTINF:6,' adds 6_000 ms. A malformed duration adds 0.
                    val mediaSegmentDurationSeconds = durationPart.split(",")[0].trim().toDouble()
                    mediaSegmentDurationMs = (mediaSegmentDurationSeconds * 1000).toLong()
                } catch (e: Exception) { }

                // Update cumulative duration for the *next* tag line
                cumulativeExtinfDurationMs += mediaSegmentDurationMs

            } else if (tagLine.startsWith(spliceInfoPrefix)) {
                val spliceInfo = HlsParserUtils.processScte35Data(tagLine, spliceInfoPrefix)

                // Payloads that are missing, blank or fail to decode are skipped.
                if (spliceInfo == null) {
                    continue
                }
                if(HlsParserUtils.upidAllowed(spliceInfo.uniqueProgramId)) {
                    if (spliceInfo.outOfNetworkIndicator == OUT_OF_NETWORK_START_INDICATOR) {

                        // Example: two 6_000 ms segments before the tag and a
                        // playerManifestPosition of 4_000 give position 8_000. With a
                        // playerManifestPosition of 15_000 the value is negative and the tag is
                        // skipped.
                        val playerTagAbsoluteTime = cumulativeExtinfDurationMs - playerManifestPosition

                        if(playerTagAbsoluteTime < 0) {
                            continue
                        }

                        // The whole manifest tag list is passed to the cue as received.
                        val currentKotlinCue = Cue(
                            id = spliceInfo.eventId,
                            expectedStartTimeMs = cueParsingTimestamp,
                            position = playerTagAbsoluteTime,
                            timeToEvent = spliceInfo.duration,
                            placementOpportunityId = spliceInfo.uniqueProgramId.toString(),
                            availNum = spliceInfo.availNumber,
                            scteType = ScteType.OATCLS,
                            tagsListManifest = tagsListManifest,
                            false
                        )

                        kotlinCues.add(currentKotlinCue)
                    }
                }
            }
        }


        kotlinCues.isEmpty()
        return kotlinCues
    }
}
