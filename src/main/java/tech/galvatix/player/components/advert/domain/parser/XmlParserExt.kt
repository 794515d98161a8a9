package tech.galvatix.player.components.advert.domain.parser

import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

internal object XmlParserExt {

    /** Return attribute's value for [attributeName]. */
    fun XmlPullParser.getAttr(attributeName: String): String? {
        return getAttributeValue(null, attributeName)
    }

    /** Return attribute's value for [attributeName], transformed to boolean. */
    fun XmlPullParser.getAttrBool(attributeName: String): Boolean? {
        return getAttributeValue(null, attributeName)?.toBoolean()
    }

    /** Return attribute's value for [attributeName], transformed to integer. */
    fun XmlPullParser.getAttrInt(attributeName: String): Int? {
        return getAttributeValue(null, attributeName)?.toIntOrNull()
    }

    /** Returns tag's trimmed text value, or null if the next event isn't text or parsing fails. */
    fun XmlPullParser.readText(): String? {
        return try {
            // If the element is empty, next() lands on its END_TAG and null is returned with the
            // parser left there.
            if (next() == XmlPullParser.TEXT) {
                val result = text?.trim().orEmpty()
                // Moves to the closing tag, so on success the parser sits on this element's
                // END_TAG.
                nextTag()
                result
            } else {
                null
            }
        } catch (e: Exception) {
            // Any parse error, including extra content after the text, is swallowed as null.
            null
        }
    }

    /** Checks that the current event is a [XmlPullParser.END_TAG] and the name is [tag]. */
    @Throws(IOException::class, XmlPullParserException::class)
    fun XmlPullParser.requireEndTag(tag: String) {
        require(XmlPullParser.END_TAG, null, tag)
    }

    /** Checks that the current event is a [XmlPullParser.START_TAG] and the name is [tag]. */
    @Throws(IOException::class, XmlPullParserException::class)
    fun XmlPullParser.requireStartTag(tag: String) {
        require(XmlPullParser.START_TAG, null, tag)
    }

    /**
     * Skips subtree for current START_TAG.
     */
    @Throws(XmlPullParserException::class, IOException::class)
    fun XmlPullParser.skip() {
        check(eventType == XmlPullParser.START_TAG) { "eventType != XmlPullParser.START_TAG" }

        // Depth 1 counts the current START_TAG; the loop stops on its matching END_TAG.
        var depth = 1
        while (depth != 0) {
            when (next()) {
                XmlPullParser.END_TAG -> depth--
                XmlPullParser.START_TAG -> depth++
            }
        }
    }
}
