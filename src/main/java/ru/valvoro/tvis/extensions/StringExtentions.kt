/*
 * String helpers for ad URLs and XML: decoding HTML entities and percent-escapes, filling
 * placeholders with encoded values, and parsing text into a DOM Document.
 */
package ru.valvoro.tvis.extensions

import android.net.Uri
import android.text.Html
import java.io.IOException
import java.io.StringReader
import java.net.URLDecoder
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.parsers.ParserConfigurationException
import org.w3c.dom.Document
import org.xml.sax.InputSource
import org.xml.sax.SAXException
import ru.valvoro.tvis.brackets.Bracket

fun String.decodeHtmlEntities() = Html.fromHtml(this, 0).toString()

fun String.decodeUrlSymbols() = URLDecoder.decode(this, "utf-8")!!

/**
 * Fills only the [ERRORCODE] bracket with the decimal code, so 405 becomes "405".
 */
fun String.prepareErrorUrl(errorCode: Int) =
    prepareUrl(mapOf(
        Bracket.ERRORCODE.bracketKey to errorCode.toString()
    ))

/**
 * Each key is replaced case-insensitively with its URL-encoded value, then every remaining {{...}}
 * placeholder is removed. A null or empty map returns the string unchanged, with its placeholders
 * still in it. Example: "a{{X}}b" with {{X}} mapped to "1 2" gives "a1%202b".
 */
fun String.prepareUrl(valuesForMustaches: Map<String, String>?): String {
    if (valuesForMustaches.isNullOrEmpty()) {
        return this
    }
    var url = this
    valuesForMustaches.forEach { entry ->
        url = url.replace(
            entry.key,
            Uri.encode(entry.value),
            true
        )
    }
    url = url.replace(
        "\\{\\{.*?\\}\\}".toRegex(),
        ""
    )
    return url
}

@Throws(IOException::class, ParserConfigurationException::class, SAXException::class)
fun String.toXmlDocument(): Document {
    val factory = DocumentBuilderFactory.newInstance()
    // disable external entity resolution where the platform parser supports it
    runCatching { factory.setFeature("http://xml.org/sax/features/external-general-entities", false) }
    runCatching { factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false) }
    val builder = factory.newDocumentBuilder()
    // Malformed XML reaches the caller as one of the declared exceptions rather than a partial
    // document.
    return builder.parse(InputSource(StringReader(this)))
}
