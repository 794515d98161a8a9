/*
 * Models the Extension elements of an ad response as a closed set of typed values. The companion's
 * createFromXml reads one Extension element. It takes the type attribute, gathers the element's
 * text and CDATA, and trims both. It then picks a variant by the exact, case-sensitive type name
 * and converts the text with this package's string helpers (toBool, timeInterval) or by URI
 * parsing. AdTitle and AdTune carry JSON payloads that are decoded before parsing, and AdTitle
 * turns its JSON into a display label on demand through makeAdTitle.
 */
package ru.valvoro.models

import android.net.Uri
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import ru.valvoro.extensions.decodeHtmlEntities
import ru.valvoro.extensions.decodeUrlSymbols

sealed class Extension {

    class StartTime(val value: Double) : Extension()
    class SkipAd(val value: Uri? = null) : Extension()
    class AdTune(val show: Boolean, val token: String, val advertiserInfo: String) : Extension()
    class CloseAct(val value: Boolean) : Extension()
    class ValvoroTVIsInteractive(val value: Boolean) : Extension()
    class BannerId(val bannerId: String) : Extension()
    class AddClick(val value: Uri) : Extension()
    class IsClickable(val value: Boolean) : Extension()
    class SkipTime2(val value: Double) : Extension()
    class SkipTime(val value: Double) : Extension()
    class LinkTxt(val value: String) : Extension()
    class FiveSecondPoint(val value: Uri) : Extension()
    class Exclusive(val value: Boolean) : Extension()
    class TVISNextRequestAt(val value: Long) : Extension()
    class TVISDisplayAt(val value: Long) : Extension()
    class TVISIFrameWidthInPlayerPercents(val value: Double) : Extension()
    class TVISIFrameHeightInPlayerPercents(val value: Double) : Extension()
    class TVISIFrameLeftInPlayerPercents(val value: Double) : Extension()
    class TVISIFrameTopInPlayerPercents(val value: Double) : Extension()
    class TVISIFrameExpandedWidthInPlayerPercents(val value: Double) : Extension()
    class TVISIFrameExpandedHeightInPlayerPercents(val value: Double) : Extension()
    class TVISIFrameExpandedLeftInPlayerPercents(val value: Double) : Extension()
    class TVISIFrameExpandedTopInPlayerPercents(val value: Double) : Extension()
    class CustomTracking(val value: Uri) : Extension()
    /**
     * Parses its JSON in the constructor and keeps only three fields. Text that is not valid JSON
     * leaves them at their defaults (show 1, empty domain, socialAdvertising 0), so makeAdTitle
     * then returns "Реклама".
     */
    class AdTitle(value: String) : Extension() {

        private val show: Int
        private val domain: String
        private val socialAdvertising: Int

        init {
            var json: JSONObject?
            try {
                json = JSONObject(value)
            } catch (exception: JSONException) {
                json = null
            }
            show = json?.optInt("show", 1) ?: 1
            domain = json?.optString("domain") ?: ""
            socialAdvertising = (json?.optInt("socialAdvertising")) ?: 0
        }

        // Always adds exactly one label, so the join never inserts a space. For example,
        // {"show":1,"socialAdvertising":0,"domain":"shop"} gives "shop". socialAdvertising 1 with
        // show 1 gives "Соцреклама". show 0 gives "Реклама" whatever the other fields are.
        fun makeAdTitle(): String {
            val strings = mutableListOf<CharSequence>()
            if (show == 1) {
                if (socialAdvertising == 0) {
                    if (domain.isEmpty()) {
                        strings += "Реклама"
                    } else {
                        strings += domain
                    }
                } else {
                    strings += "Соцреклама"
                }
            } else {
                strings += "Реклама"
            }
            return strings.joinToString(" ")
        }

    }

    companion object {

        /**
         * Expects the parser on the Extension start tag, since require throws otherwise. Returns
         * null for a missing or blank type, empty trimmed text, an unknown type, or an AdTune
         * payload that fails to parse.
         */
        fun createFromXml(parser: XmlPullParser): Extension? {
            parser.require(XmlPullParser.START_TAG, null, "Extension")
            val type = parser.getAttributeValue(null, "type")?.trim()
            val values = StringBuilder()
            // Accumulates the element's text until the loop sees an END_TAG; child start tags are
            // passed to VAST.skipTag and add nothing to the text.
            loop@ while(parser.next() != XmlPullParser.END_TAG) {
                when (parser.eventType) {
                    XmlPullParser.START_TAG -> {
                        VAST.skipTag(parser)
                        continue@loop
                    }
                    XmlPullParser.TEXT, XmlPullParser.CDSECT ->  {
                        values.append(parser.text)
                    }
                }
            }
            val value = values.toString().trim()
            if (type.isNullOrEmpty() || value.isEmpty()) return null
            when(type) {
                "skipAd" -> return SkipAd(Uri.parse(value))
                "AdTune" -> {
                    // Decodes HTML entities first and URL symbols second, then parses the JSON.
                    // show becomes true only when its value is exactly 1, and any exception drops
                    // the extension.
                    try {
                        val json = JSONObject(value.decodeHtmlEntities().decodeUrlSymbols())
                        return AdTune(
                            json.optInt("show", 0) == 1,
                            json.optString("token") ?: "",
                            json.optString("advertiserInfo") ?: ""
                        )
                    } catch (exception: Exception) {
                    }
                    return null
                }
                "closeAct" -> return CloseAct(value.toBool())
                "ValvoroTVIsInteractive" -> return ValvoroTVIsInteractive(value.toBool())
                "bannerId" -> return BannerId(value.decodeHtmlEntities().decodeUrlSymbols())
                "addClick" -> return AddClick(Uri.parse(value))
                "isClickable" -> return IsClickable(value.toBool())
                "skipTime2" -> return SkipTime2(value.timeInterval() ?: 0.0)
                "skipTime" -> return SkipTime(value.timeInterval() ?: 0.0)
                "linkTxt" -> return LinkTxt(value.decodeHtmlEntities().decodeUrlSymbols())
                "fiveSecondPoint" -> return FiveSecondPoint(Uri.parse(value))
                "exclusive" -> return Exclusive(value.toBool())
                "AdTitle" -> {
                    return AdTitle(value.decodeHtmlEntities().decodeUrlSymbols())
                }
                "CustomTracking" -> return CustomTracking(Uri.parse(value))
                "startTime" -> return StartTime(value.timeInterval() ?: 0.0)
                else -> return null
            }
        }

    }

}
