/*
 * Builds a VAST wrapper from a pull parser that is positioned on the VAST start tag. parseVast
 * visits every later start tag, collects Error text, adds the results of Ad.parseAd (which also
 * receives the shared errors list) and skips every other element. readText and skipTag each leave
 * the parser on the element's end tag, which lets the loop go on with next().
 */
package ru.valvoro.models

import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/**
 *  Обертка ответа сервера , основа для парсинга VAST
 * @property url String - Uri ответа сервера
 * @property version Double - версия ответа
 * @property pods <[Ad]> - описание внутри ответа сервера
 * @property errors List<String>
 */
class VAST(
    val url: String,
    val version: Double,
    val pods: List<Ad>,
    val errors: List<String>
) {

    companion object {
        /**
         * парсит ответ VAST
         * @param parser XmlPullParser - xml ответ сервера
         * @return [VAST] - построенная обертка
         */
        @Throws(XmlPullParserException::class, IOException::class)
        fun parseVast(parser: XmlPullParser, url: String): VAST {
            // A missing or non-numeric version attribute becomes 0.0 instead of an error.
            val version = parser.getAttributeValue(null,"version")?.toDoubleOrNull() ?: 0.0
            val errors = arrayListOf<String>()
            val pods = arrayListOf<Ad>()

            parser.require(XmlPullParser.START_TAG, null, "VAST")

            // The loop runs until END_DOCUMENT, not until the closing VAST tag, so it reads the
            // rest of the document.
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                if (parser.eventType == XmlPullParser.START_TAG) {
                    when (parser.name) {
                        "Error" -> readText(parser).trim().let { errors.add(it) }
                        "Ad" -> Ad.parseAd(parser, url, errors)?.let { pods.add(it) }
                        else -> skipTag(parser)
                    }
                }
            }
            // Ads that are not InLine or have no sequence count as Int.MAX_VALUE and go last, and
            // the stable sort keeps their original order. For example, sequences 2, none, 1 come
            // out as 1, 2, none.
            pods.sortWith { ad1, ad2 ->
                val n1 = if (ad1 is Ad.InLine) ad1.sequence ?: Int.MAX_VALUE else Int.MAX_VALUE
                val n2 = if (ad2 is Ad.InLine) ad2.sequence ?: Int.MAX_VALUE else Int.MAX_VALUE
                n1.compareTo(n2)
            }
            return VAST(url, version, pods, errors)
        }

        @Throws(XmlPullParserException::class, IOException::class)
        fun readText(parser:XmlPullParser):String{
            val name = parser.name
            var result = ""
            // An empty element such as <Error></Error> goes straight to its end tag and gives "".
            // If a child element comes first, the require below throws.
            if (parser.next() == XmlPullParser.TEXT) {
                result = parser.text ?: ""
                parser.nextTag()
            }

            parser.require(XmlPullParser.END_TAG, null, name)
            return result
        }

        @Throws(IOException::class, XmlPullParserException::class)
        fun skipTag(parser: XmlPullParser) {
            if (parser.eventType != XmlPullParser.START_TAG) {
                throw IllegalStateException()
            }
            // Depth counts open elements. For <A><B/></A> it goes 1, 2, 1, 0 and stops with the
            // parser on the closing A tag.
            var depth = 1
            while (depth != 0) {
                when (parser.next()) {
                    XmlPullParser.START_TAG -> depth++
                    XmlPullParser.END_TAG -> depth--
                }
            }
        }
    }
}
