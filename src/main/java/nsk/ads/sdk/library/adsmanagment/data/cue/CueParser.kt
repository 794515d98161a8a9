/*
 * Turns ad-break signals from stream manifests into Cue objects. A DASH event is handled on its
 * own: its base64 SCTE-35 message is decoded for the program ID and avail number, and its
 * presentation time becomes a delay measured from the player's current position. An HLS tag list
 * goes to exactly one tag-specific parser, picked by the first tag family found in a fixed
 * priority order, and that parser's list is returned unchanged.
 */
package nsk.ads.sdk.library.adsmanagment.data.cue

import java.util.LinkedList

import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.manifest.DashDataObject
import nsk.ads.sdk.library.common.logs.NLog
import nsk.ads.sdk.library.sctedecoder.DecodingException
import nsk.ads.sdk.library.sctedecoder.Scte35DecoderSimplified
import nsk.ads.sdk.library.sctedecoder.SpliceInsert

object CueParser {

    private const val TAG = "KotlinCueParser_nsk_"

    private const val EXT_X_DATERANGE_PREFIX = "#EXT-X-DATERANGE:" // base tag
    private const val EXT_X_SCTE35_PREFIX = "#EXT-X-SCTE35:"
    private const val EXT_OATCLS_SCTE35_PREFIX = "#EXT-OATCLS-SCTE35:"
    private const val EXT_X_CUE_OUT_PREFIX = "#EXT-X-CUE-OUT:"

    /**
     * These parser instances live in a singleton and are shared by every call, so any state they
     * keep carries over between calls.
     */
    private val hlsDateRangeCueParser = HlsDateRangeCueParser()
    private val hlsXScte35CueParser = HlsXScte35CueParser()
    private val hlsOatclsScte35CueParser = HlsOatclsScte35CueParser()
    private val hlsXCueOutCueParser = HlsXCueOutCueParser()

    /** ----- DASH ----- **/

    @JvmStatic
    fun findCueInDash(
        dashDataObject: DashDataObject
    ): Cue? {
        val cueParsingTimestamp: Long = System.currentTimeMillis()
        val id = dashDataObject.id
        val message: String = dashDataObject.eventMessage
        try {
            // A decoding failure throws and ends in the catch blocks below, so no cue is built. A
            // message that decodes without a splice insert gives -1 for both the program ID and
            // the avail number.
            val spliceInsert: SpliceInsert? = Scte35DecoderSimplified.base64Decode(message).spliceInsert
            val uniqueProgramId: Int = spliceInsert?.uniqueProgramId ?: -1
            val availNum: Int = spliceInsert?.availNum ?: -1
            // A zero or negative time shift is treated as 0.
            val timeShiftMs: Long = dashDataObject.timeShiftMs.let { if (it <= 0L) 0L else it }
            val presentationTimes = dashDataObject.presentationTimes
            val timescale = dashDataObject.timescale
            val publishTime = dashDataObject.publishTimeMs
            // The event time is converted from timescale ticks to milliseconds. For example,
            // 180000 ticks at a timescale of 90000 gives 2000 ms. A timescale of 0 or less yields
            // 0, which avoids dividing by zero.
            val relativeEventTimeMs = if (timescale > 0) (presentationTimes * 1000) / timescale else 0L
            val commonTimestampNow = publishTime + dashDataObject.currentPosition
            // Example: a shift of 10000, an event offset of 5000 and a "now" of 12000 give a delay
            // of 3000 ms. The result is not clamped, so an event that has already passed gets a
            // negative delay.
            val playerTriggerMs = timeShiftMs + relativeEventTimeMs - commonTimestampNow
            return Cue(
                cueDateRangeId = dashDataObject.id.toString(),
                cueParsingTime = cueParsingTimestamp,
                startDelay = playerTriggerMs,
                cueDuration = dashDataObject.duration,
                scteUpid = uniqueProgramId.toString(),
                availNumber = availNum,
                scteType = ScteType.DASH,
                originalManifestLines = arrayListOf(dashDataObject.eventMessage),
                isUsing = false
            )
        } catch (decodingException: DecodingException) {
            // Every failure, whether from decoding or anything else, falls through to the null
            // return below.
            decodingException.message
        } catch (exception: Exception) {
            exception.message
        }
        return null
    }

    /** ----- HLS ----- **/

    @JvmStatic
    fun findCueInTags(
        tagsListManifest: ArrayList<String>,
        playerManifestPosition: Long,
        cueParsingTimestamp: Long
    ): LinkedList<Cue> {
        NLog.printAdsLog(
            "tagsListManifest = " + tagsListManifest +
                    ", playerManifestPosition = " + playerManifestPosition)


        // The checks run in priority order. A manifest holding both DATERANGE and X-SCTE35 tags is
        // parsed only for its DATERANGE tags, and the other families are never combined.
        if (tagsListManifest.any { it.startsWith(EXT_X_DATERANGE_PREFIX) }) {
            return hlsDateRangeCueParser.parse(
                tagsListManifest, playerManifestPosition, cueParsingTimestamp
            )
        }

        if (tagsListManifest.any { it.startsWith(EXT_X_SCTE35_PREFIX) }) {
            return hlsXScte35CueParser.parse(
                tagsListManifest, playerManifestPosition, cueParsingTimestamp
            )
        }

        if (tagsListManifest.any { it.startsWith(EXT_OATCLS_SCTE35_PREFIX) }) {
            return hlsOatclsScte35CueParser.parse(
                tagsListManifest, playerManifestPosition, cueParsingTimestamp
            )
        }

        if (tagsListManifest.any { it.startsWith(EXT_X_CUE_OUT_PREFIX) }) {
            return hlsXCueOutCueParser.parse(
                tagsListManifest, playerManifestPosition, cueParsingTimestamp
            )
        }
        // When no known tag family is present, an empty list is returned, never null.
        return LinkedList<Cue>()
    }
}
