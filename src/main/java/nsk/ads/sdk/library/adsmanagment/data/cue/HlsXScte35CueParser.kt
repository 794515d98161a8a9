/*
 * Scans an HLS playlist line by line, adding up #EXTINF segment durations in milliseconds, and
 * turns #EXT-X-SCTE35 tags that carry a CUE attribute into Cue objects. The SCTE-35 payload is
 * decoded by HlsParserUtils.processScte35Data. A cue is kept only if its upid is enabled in
 * NskConfiguration and it signals out-of-network. Its position is the duration of all segments
 * listed above the tag, minus the player's manifest position. Each kept cue holds the parsing
 * timestamp and its own copy of the whole manifest.
 */
package nsk.ads.sdk.library.adsmanagment.data.cue

import java.util.LinkedList

import nsk.ads.sdk.library.configurator.NskConfiguration

class HlsXScte35CueParser() {



    companion object {
        private const val TAG = "XScteParser_nsk_"
        private const val CUE_ATTR = "CUE="
        private const val EXTINF_PREFIX = "#EXTINF:"
        private const val EXT_X_SCTE35_PREFIX = "#EXT-X-SCTE35"
        private const val OUT_OF_NETWORK = 1
    }

    /**
     * True when the upid equals upidFed and isMidrollFed is set, or equals upidReg and
     * isMidrollReg is set; a upid matching neither is rejected.
     */
    private fun upidAllowed(upid: Int): Boolean {
        return (upid == NskConfiguration.upidFed && NskConfiguration.isMidrollFed) ||
                (upid == NskConfiguration.upidReg && NskConfiguration.isMidrollReg)
    }

    fun parse(manifestAsList: List<String>, playerManifestPosition: Long, cueParsingTimestamp: Long):  LinkedList<Cue> {
        var sumDur =  0.0
        val result = LinkedList<Cue>()

         manifestAsList.forEach print@ { line ->
            if ( line.startsWith(EXTINF_PREFIX)){
                try {
                    // For "#EXTINF:6.006,title" this yields "6.006", which adds 6006.0 ms; a line
                    // that fails to parse adds nothing and does not stop the scan.
                    val duration = line.substringAfter(EXTINF_PREFIX).split(",")[0]
                    val durationValue: Double = duration.toDouble() * 1000
                    sumDur += durationValue
                } catch (e: Exception) {
                }
            }
            if (line.startsWith(EXT_X_SCTE35_PREFIX)) {
                val cueString = line.substringAfter(EXT_X_SCTE35_PREFIX).removePrefix(":")
                // split on commas that are not inside quoted values
                val foundCueValue = cueString.split(",(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)".toRegex())
                    .map { it.trim() }.firstOrNull { it.startsWith(CUE_ATTR)}?.substringAfter(CUE_ATTR)?.removeSurrounding("\"")
                // The CUE value only gates this branch; the decoder is given the whole line and
                // finds the attribute itself.
                if (foundCueValue != null) {
                    val cut = HlsParserUtils.processScte35Data(line, CUE_ATTR)

                    if(cut != null) {
                        if (!upidAllowed(cut.uniqueProgramId)) {
                            // Inside forEach, return@print skips to the next line, like continue.
                            return@print
                        }
                        if (cut.outOfNetworkIndicator != OUT_OF_NETWORK) {
                            return@print
                        }
                    }else{
                        return@print
                    }

                    // Example: 30000 ms of segments above the tag and a player position of 12000
                    // gives a cue 18000 ms ahead; toLong drops fractional milliseconds.
                    val result2 = sumDur.toLong() - playerManifestPosition
                    // Cues that lie behind the player's current position are dropped.
                    if (result2 < 0) return@print

                        val cue = Cue(
                            id = cut.eventId,
                            createdAt = cueParsingTimestamp,
                            position = result2,
                            duration = cut.duration,
                            uniqueProgramId = cut.uniqueProgramId.toString(),
                            availNumber = cut.availNumber,
                            type = ScteType.EXT_X_SCTE35,
                            manifest = manifestAsList.toList()
                        )

                        result.add(cue)
                    }
            }
        }
        return result
    }

}
