/*
 * Shared helpers for the HLS cue parsers. They convert a PDT string to epoch milliseconds, decode
 * a base64 SCTE-35 payload that follows a tag prefix into SpliceInfoData, and check a UPID against
 * the configured ids. Both parsing helpers report failure by returning null instead of throwing.
 */
package nsk.ads.sdk.library.adsmanagment.data.cue

import java.time.OffsetDateTime
import java.time.format.DateTimeParseException
import nsk.ads.sdk.library.configurator.NskConfiguration
import nsk.ads.sdk.library.sctedecoder.Scte35DecoderSimplified

internal object HlsParserUtils {

    private const val TAG = "HlsParserUtils_nsk_"
    const val INCORRECT_VALUE = -1
    const val IN_NETWORK = 0
    const val OUT_OF_NETWORK = 1

    /**
     * A value ending in Z is parsed as is. Otherwise, when OFFSET_WITHOUT_COLON_PATTERN matches
     * right at the end, the last five characters are replaced by match groups 1 and 2, a colon and
     * group 3 before OffsetDateTime.parse runs. Text that still fails to parse returns null.
     */
    fun parsePdtToEpochMsInternal(pdtString: String, logTag: String = TAG): Long? {
        var normalizedPdtString = pdtString

        if (!normalizedPdtString.endsWith("Z", ignoreCase = true)) {
            val offsetMatcher = OFFSET_WITHOUT_COLON_PATTERN.matcher(normalizedPdtString)
            if (offsetMatcher.find() && offsetMatcher.end() == normalizedPdtString.length) {
                val mainPart = normalizedPdtString.substring(0, normalizedPdtString.length - 5)
                normalizedPdtString = mainPart + offsetMatcher.group(1) + offsetMatcher.group(2) + ":" + offsetMatcher.group(3)
            }
        }

        try {
            val instant = OffsetDateTime.parse(normalizedPdtString).toInstant()
            return instant.toEpochMilli()
        } catch (e: DateTimeParseException) {
            return null
        }
    }

    fun processScte35Data(tagLine: String, sctePrefix: String): SpliceInfoData? {
        // The empty missingDelimiterValue makes a line without the prefix return null here.
        val data = tagLine.substringAfter(sctePrefix, missingDelimiterValue = "")
        if (data.isEmpty()) {
            return null
        }

        // The payload runs up to the first comma, so any attributes after it are left out.
        val base64Data = data.substringBefore(",", missingDelimiterValue = data)
        if (base64Data.isBlank()) {
            return null
        }


        try {
            val spliceInfoSection = Scte35DecoderSimplified.base64Decode(base64Data)

            val spliceInfoData = SpliceInfoData()
            spliceInfoData.populateFromSpliceInfoSection(spliceInfoSection)
            return spliceInfoData
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * True when the UPID equals getUpidFed while isMidrollFed holds, or equals getUpidReg while
     * isMidrollReg holds.
     */
    fun upidAllowed(upid: Int): Boolean {
        return (upid == NskConfiguration.getUpidFed() && NskConfiguration.isMidrollFed()) ||
                ((upid == NskConfiguration.getUpidReg() && NskConfiguration.isMidrollReg()))
    }
}
