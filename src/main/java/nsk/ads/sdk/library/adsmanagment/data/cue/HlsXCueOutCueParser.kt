/*
 * Turns #EXT-X-CUE-OUT tags into EXT_X_CUE_OUT cues placed relative to the player. parse uses the
 * first #EXT-X-PROGRAM-DATE-TIME that parses as its anchor and derives the player's absolute time
 * from it. It then walks the tags and sums #EXTINF durations. The latest CUE-OUT seen is held
 * pending and resolved at the next #EXTINF, after which it is cleared whether or not a cue was
 * made.
 */
package nsk.ads.sdk.library.adsmanagment.data.cue

import java.util.LinkedList

internal class HlsXCueOutCueParser {

    companion object {
        private const val TAG = "HlsXCueOutCue_nsk_"

        private const val EXT_X_PROGRAM_DATE_TIME_PREFIX = "#EXT-X-PROGRAM-DATE-TIME:"
        private const val EXTINF_PREFIX = "#EXTINF:"
        private const val EXT_X_CUE_OUT_PREFIX = "#EXT-X-CUE-OUT:"
    }

    /**
     * The id depends only on the duration, so two breaks of equal length share an id such as
     * 'cue-out-30000'.
     */
    private fun generateCueId(duration: Long): String {
        return "cue-out-$duration"
    }

    fun parse(manifestAsList: List<String>, playerManifestPosition: Long, cueParsingTimestamp: Long): LinkedList<Cue> {

        val cueOutCues = LinkedList<Cue>()

        // Parse the PDT
        var earliestPdtLineEpochMs: Long? = null

        for (tagLine in manifestAsList) {
            if (tagLine.startsWith(EXT_X_PROGRAM_DATE_TIME_PREFIX)) {
                earliestPdtLineEpochMs = HlsParserUtils.parsePdtToEpochMsInternal(tagLine.substringAfter(EXT_X_PROGRAM_DATE_TIME_PREFIX), TAG)

                if (earliestPdtLineEpochMs != null) {
                    break
                }
            }
        }

        if (earliestPdtLineEpochMs == null) {
            return cueOutCues
        }

        // Holds only the most recent CUE-OUT, so a second one before any #EXTINF replaces the
        // first.
        var candidateCueOutTagLine: String? = null
        // Example: an anchor of 1_000_000 ms and a playerManifestPosition of 10_000 give
        // 1_010_000.
        val playerCurrentAbsoluteTime = earliestPdtLineEpochMs + playerManifestPosition
        var cumulativeExtInfDurationMs: Long = 0

        for (tagLine in manifestAsList) {
            if (tagLine.startsWith(EXT_X_CUE_OUT_PREFIX)) {
                candidateCueOutTagLine = tagLine
            }

            else if (tagLine.startsWith(EXTINF_PREFIX)) {

                // Processing pending cue for latest #EXT-X-CUE-OUT
                // Now parse the #EXTINF tag to get the duration information of the segment
                var extinfDurationMs: Long = 0
                try {
                    val durationPart = tagLine.substringAfter(EXTINF_PREFIX)
                    val extinfDurationSeconds = durationPart.split(",")[0].trim().toDouble()
                    extinfDurationMs = (extinfDurationSeconds * 1000).toLong()
                } catch (e: Exception) {
                    // Ignore parsing errors for invalid #EXTINF lines
                }

                // The duration is added before the pending cue is resolved, so the start includes
                // the segment that follows the CUE-OUT tag.
                cumulativeExtInfDurationMs += extinfDurationMs

                if (candidateCueOutTagLine != null) {

                    // Parse the candidateCueOutTagLine
                    try {
                        // Example: segments of 6 s and 6 s, then the CUE-OUT, then a 6 s segment
                        // give 18_000 ms and a start of 1_018_000. That is 8_000 ms ahead of a
                        // player at 1_010_000.
                        val currentCueOutStartMs = earliestPdtLineEpochMs + cumulativeExtInfDurationMs

                        // Calculate the start relative to the player's current absolute time
                        val relativeCueOutStart = currentCueOutStartMs - playerCurrentAbsoluteTime

                        // Only add CUE-OUT if the relative start is positive or zero
                        if (relativeCueOutStart >= 0) {
                            // Parse the CUE-OUT tag attributes
                            val payloadString = candidateCueOutTagLine.substringAfter("DURATION=")
                            // Everything after DURATION= must be a whole number of seconds, so
                            // DURATION=30 gives 30_000 ms. A fractional value, further attributes
                            // or a missing DURATION throw, and the catch below drops the cue.
                            val cueOutDurationSecondsInt = payloadString.trim().toLong()
                            val cueOutDurationMilliseconds = cueOutDurationSecondsInt * 1000

                            // The cue carries only the CUE-OUT line as its tag list, with a fixed
                            // placement opportunity of "0" and an avail number of 0.
                            val currentKotlinCue = Cue(
                                id = generateCueId(cueOutDurationMilliseconds),
                                expectedStartTimeMs = cueParsingTimestamp,
                                position = relativeCueOutStart,
                                timeToEvent = cueOutDurationMilliseconds,
                                placementOpportunityId = "0",
                                availNum = 0,
                                scteType = ScteType.EXT_X_CUE_OUT,
                                tagsListManifest = arrayListOf(candidateCueOutTagLine),
                                false
                            )

                            cueOutCues.add(currentKotlinCue)
                        }
                    } catch (e: Exception) {
                        // Ignore errors parsing CUE-OUT or duration
                    }
                    // Reset pending cue for the potential start of the next CUE-OUT
                    candidateCueOutTagLine = null
                }
            }
        }

        return cueOutCues
    }
}
