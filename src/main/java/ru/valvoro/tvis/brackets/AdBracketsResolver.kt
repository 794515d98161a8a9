/*
 * Fills ad tracking URL templates by replacing bracket keys such as [TIMESTAMP] with URL-encoded
 * values. Device and app values are gathered once at construction into an EnumMap. Timestamp and
 * cache-busting values are refreshed inside each prepareUrl call. setFrameTimestamp stores the
 * playhead so that later URLs carry it. Any bracket still left after substitution is stripped.
 */
package ru.valvoro.tvis.brackets

import android.content.Context
import android.net.Uri
import java.util.EnumMap
import ru.valvoro.tvis.utils.TrackingUtils

internal class AdBracketsResolver(context: Context) {
    /**
     * Keyed by enum, so iteration follows Bracket declaration order; MEDIAPLAYHEAD stays absent
     * until setFrameTimestamp is first called, so before that its bracket falls to the
     * unknown-bracket removal.
     */
    private val valuesByBracket: EnumMap<Bracket, String> =
        EnumMap<Bracket, String>(Bracket::class.java).apply {
            put(Bracket.USER_OS_NAME, "Android")
            put(Bracket.USER_OS_VER_MAJOR, TrackingUtils.osVersionMajor)
            put(Bracket.USER_OS_VER_MINOR, TrackingUtils.osVersionMinor)

            put(Bracket.DEVICE_VENDOR, TrackingUtils.deviceVendor)
            put(Bracket.DEVICE_MODEL, TrackingUtils.deviceModel)

            put(Bracket.IFA, TrackingUtils.getUserId(context))
            put(Bracket.IFATYPE, TrackingUtils.getIfaType())

            put(Bracket.PAGEURL, TrackingUtils.getPageUrl())
            put(Bracket.APPBUNDLE, TrackingUtils.getApplicationID(context))
            put(Bracket.TVIS_SDK_VERSION, TrackingUtils.getSDKVersion())

            //TODO calculate values / assign default values
            put(Bracket.CLIENTUA, "-1")
            put(Bracket.DOMAIN, "-1")
            put(Bracket.VASTVERSIONS, "-1")
            put(Bracket.APIFRAMEWORKS, "-1")
            put(Bracket.PLAYERSIZE, "-1")

            put(Bracket.USER_BROWSER, "-1")
            put(Bracket.USER_BROWSER_VER_MAJOR, "-1")
            put(Bracket.USER_BROWSER_VER_MINOR, "-1")

            put(Bracket.EXPAND_BUTTON_KEY_CODE, "-1")
        }

    /**
     * @return url with replaced brackets of form [BRACKET]
     */
    @Synchronized
    fun prepareUrl(urlWithMustaches: String): String {
        var resultUrl = urlWithMustaches
        // Replacement ignores case, so [timestamp] is filled too, and values are URL-encoded, so a
        // space becomes %20. The later lazy regex drops each leftover bracket separately, so
        // a[X]b[Y]c becomes abc, not ac.
        valuesByBracket.apply {
            //static part of keys must be modified just before replacement
            put(Bracket.TIMESTAMP, TrackingUtils.getTimestamp())
            put(Bracket.CACHEBUSTING, TrackingUtils.getCacheBusting())
        }.forEach { (bracket, bracketValue) ->
            resultUrl = resultUrl.replace(bracket.bracketKey, Uri.encode(bracketValue), true)
        }
        //remove unknown brackets
        resultUrl = resultUrl.replace(Bracket.UNKNOWN_BRACKET.bracketKey.toRegex(), "")
        return resultUrl
    }

    fun setFrameTimestamp(frameTimestamp: Long) {
        valuesByBracket[Bracket.MEDIAPLAYHEAD] = TrackingUtils.getPlayHead(frameTimestamp)
    }
}
