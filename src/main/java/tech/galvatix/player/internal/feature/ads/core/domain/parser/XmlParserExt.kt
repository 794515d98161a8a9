package tech.galvatix.player.internal.feature.ads.core.domain.parser

import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

internal object XmlParserExt {

    /**
     * Extension func, for [XmlPullParser], that returns attribute value or null
     */
    fun XmlPullParser.getAttr(attributeName: String): String? = getAttributeValue(null, attributeName)

    /**
     * Extension func, for [XmlPullParser], that returns attribute boolean value or null
     */
    fun XmlPullParser.getAttrBool(attributeName: String): Boolean? = getAttr(attributeName)?.toBoolean()

    /**
     * Extension func, for [XmlPullParser], that returns attribute int value or null
     */
    fun XmlPullParser.getAttrInt(attributeName: String): Int? = getAttr(attributeName)?.toIntOrNull()

    /**
     * Extension func, for [XmlPullParser], that returns tag text value or null
     */
    fun XmlPullParser.readText(): String? {
        // Expects the parser on a start tag. If text follows, it is returned trimmed and the
        // parser ends on the closing tag. If no text follows, as in an empty element, the result
        // is null and the parser has already moved one event on. Any parse error also gives null
        // rather than propagating.
        return try {
            var result: String
            if (next() == XmlPullParser.TEXT) {
                result = text ?: ""
                result = result.trim()
                nextTag()
                result
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Delegate call to org.xmlpull.v1 [XmlPullParser.require] with [XmlPullParser.START_TAG] type
     */
    @Throws(IOException::class, XmlPullParserException::class)
    fun XmlPullParser.requireStartTag(tag: String) = require(XmlPullParser.START_TAG, null, tag)

    /**
     * Delegate call to org.xmlpull.v1 [XmlPullParser.require] with [XmlPullParser.END_TAG] type
     */
    @Throws(IOException::class, XmlPullParserException::class)
    fun XmlPullParser.requireEndTag(tag: String) = require(XmlPullParser.END_TAG, null, tag)

    /**
     * Extension func, for [XmlPullParser], that skips unnecessary for parsing xml tags
     */
    @Throws(XmlPullParserException::class, IOException::class)
    fun XmlPullParser.skip() {
        // Consumes the whole subtree of the current tag, nested tags included. Depth counts the
        // tags still open, so the parser stops on the matching end tag.
        check(eventType == XmlPullParser.START_TAG) { "eventType != XmlPullParser.START_TAG" }
        var depth = 1
        while (depth != 0) {
            when (next()) {
                XmlPullParser.END_TAG -> depth--
                XmlPullParser.START_TAG -> depth++
            }
        }
    }
}
