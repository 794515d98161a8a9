/*
 * Implements VastProcessor with OkHttp for fetching and with regex and substring operations on the
 * raw XML text, not a document tree. parseVastXml first sets the Linear skip offset to the ad's
 * Duration and then returns the text only if a pull-parser pass finds it well-formed. Fetch
 * results arrive through VastXmlCallback on OkHttp's background callback thread. The other methods
 * are synchronous and depend only on their string arguments.
 */
package nsk.ads.sdk.library.adsmanagment.loader

import android.util.Xml

import java.io.IOException
import java.io.StringReader

import nsk.ads.sdk.library.common.logs.NLog

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

class VastProcessorImpl(private val okHttpClient: OkHttpClient) : VastProcessor {

    override fun extractTrackingUrl(eventName: String, vastXml: String): List<String> {
        // Matches only Tracking elements whose event attribute is exactly eventName and whose
        // content is a CDATA-wrapped http(s) URL with no whitespace; URLs come back in document
        // order, or as an empty list.
        val quartRegex = Regex("""<Tracking\s+event="$eventName">\s*<!\[CDATA\[(https?://\S+)]]>\s*</Tracking>""")
        return quartRegex.findAll(vastXml).map { it.groupValues[1] }.toList()
    }

    override fun fetchVastXmlAsync(vastUrl: String, callback: VastXmlCallback) {
        val request = Request.Builder().url(vastUrl).build()
        okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                callback.onError(e)
            }

            // Any HTTP status reaches onSuccess with its body; a missing body gives
            // onSuccess(null).
            override fun onResponse(call: Call, response: Response) {
                val body = try {
                    response.body?.string()
                } catch (e: IOException) {
                    callback.onError(e)
                    // Returning here ensures onSuccess is not also called after a body read
                    // failure.
                    return
                }
                callback.onSuccess(body)
            }
        })
    }

    override fun hasNoAdErrorTag(vastXml: String): Boolean {
        // Exact substring test, so any difference in case or whitespace inside the tag is not
        // detected.
        return vastXml.contains("<Error>no ad</Error>")
    }

    override fun hasNoBannerTag(vastXml: String): Boolean {
        return vastXml.contains("<nobanner></nobanner>")
    }

    /**
     * Checks only well-formedness by reading every event through END_DOCUMENT; it applies no VAST
     * schema rules. Namespace processing is off, so prefixed tags need no declarations.
     */
    override fun isValidVast(vastXml: String): Boolean {
        try {
            val factory = Xml.newPullParser()
            factory.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
            factory.setInput(StringReader(vastXml))
            var eventType = factory.eventType
            while (eventType != XmlPullParser.END_DOCUMENT) {
                eventType = factory.next()
            }
            return true
        } catch (e: XmlPullParserException) {
            NLog.printAdsLog("Error parsing VAST XML: ${e.message}")
            return false
        } catch (e: IOException) {
            NLog.printAdsLog("IO error parsing VAST XML: ${e.message}")
            return false
        }
    }

    override fun parseVastXml(vastXml: String): String? {
        // Example: with <Duration>00:00:30</Duration> and skipoffset="00:00:05", the XML checked
        // for validity carries skipoffset="00:00:30".
        val xmlHandledSkipOff = updateSkipOffsetWithDuration(vastXml)
        xmlHandledSkipOff.let { xml ->
            if (isValidVast(xml)) return xml
        }
        return null
    }

    override fun skipOffsetCutter(vastXml: String): String? {
        return try {
            // Only HH:MM:SS offsets match; group 2 and group 3 hold the attributes before and
            // after skipoffset. Example: <Linear a="1" skipoffset="00:00:05"> becomes <Linear
            // a="1">.
            val pattern = "(<Linear)([^>]*)skipoffset=\"\\d{2}:\\d{2}:\\d{2}\"([^>]*)(>)"
            val regex = Regex(pattern)
            val cutVast = regex.replace(vastXml) { matchResult ->
                val start = matchResult.groupValues[1]
                val attrBeforeSkipOffset = matchResult.groupValues[2].trim()
                val attrAfterSkipOffset = matchResult.groupValues[3].trim()
                val endTag = matchResult.groupValues[4]
                // Trimmed attribute runs are joined with one space, so removing the attribute
                // leaves no double spaces or stray space before ">".
                val joinedAttrs = if (attrBeforeSkipOffset.isNotEmpty() && attrAfterSkipOffset.isNotEmpty()) {
                    "$attrBeforeSkipOffset $attrAfterSkipOffset"
                } else {
                    attrAfterSkipOffset.takeIf { it.isNotEmpty() } ?: attrBeforeSkipOffset
                }
                if (joinedAttrs.isNotEmpty()) {
                    "$start $joinedAttrs$endTag"
                } else {
                    "$start$endTag"
                }
            }
            // Logged whether or not any Linear tag matched.
            NLog.printAdsLog("SkipOffset CUT OUT from VAST XML")
            cutVast
        } catch (e: Exception) {
            NLog.printAdsLog("Error in skipOffsetCutter: ${e.message}")
            null
        }
    }

    /**
     * Removes every span from openTag to the nearest following closingTag, tags included; a blank
     * tag gives null. Example: "<Extensions>" and "</Extensions>" strip each Extensions block.
     */
    override fun tagCutterVastXml(openTag: String, closingTag: String, vastXml: String): String? {
        if (openTag.isNotBlank() && closingTag.isNotBlank()) {
            return try {
                val escapedOpenTag = Regex.escape(openTag)
                val escapedClosingTag = Regex.escape(closingTag)
                val pattern = ("$escapedOpenTag.*?$escapedClosingTag")
                // DOT_MATCHES_ALL lets a span cross line breaks, and the lazy .*? ends each span
                // at the first closing tag after it.
                val regex = Regex(pattern, setOf(RegexOption.DOT_MATCHES_ALL))
                vastXml.replace(regex, "")
            } catch (e: Exception) {
                NLog.printAdsLog("Error cutting tags from VAST XML: ${e.message}")
                null
            }
        } else {
            return null
        }
    }

    override fun updateSkipOffsetWithDuration(vastXml: String): String {
        val durationRegex = Regex("<Duration>(.*?)</Duration>")
        // Only the first Duration element is used, and its text is inserted as-is, whatever its
        // format.
        val durationMatch = durationRegex.find(vastXml)
        val durationValue = durationMatch?.groups?.get(1)?.value
        if (durationValue == null) {
            NLog.printAdsLog("Error: Could not find <Duration> tag in VAST XML.")
            // Without a Duration, the XML is returned unchanged rather than failing.
            return vastXml
        }

        val skipOffsetRegex = Regex("(<Linear[^>]*skipoffset=\")\\d{2}:\\d{2}:\\d{2}(\"[^>]*>)")
        if (skipOffsetRegex.containsMatchIn(vastXml)) {
            // Every matching Linear tag gets the same duration value; other attributes in the tag
            // are kept by the prefix and suffix groups.
            val replacedXml = skipOffsetRegex.replace(vastXml) { matchResult ->
                val prefix = matchResult.groupValues[1]
                val suffix = matchResult.groupValues[2]
                prefix + durationValue + suffix
            }
            return replacedXml
        } else {
            NLog.printAdsLog("Warning: Could not find a <Linear> tag with a 'skipoffset=\"HH:MM:SS\"' attribute to modify.")
            return vastXml
        }
    }

}
