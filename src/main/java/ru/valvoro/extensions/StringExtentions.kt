/*
 * Turns ad URL templates into concrete URLs and parses XML strings. Mustache placeholders are
 * replaced first, with the SDK version always added. Bracket placeholders are replaced next, using
 * the caller's values merged with BracketResolver output. Remaining helpers decode HTML entities
 * and URL escapes, remove leftover placeholders, and wrap a string in a pull parser or a DOM
 * document.
 */
package ru.valvoro.extensions

import android.net.Uri
import android.text.Html
import android.util.Xml

import java.io.StringReader
import java.net.URLDecoder

import javax.xml.parsers.DocumentBuilderFactory

import org.w3c.dom.Document
import org.xml.sax.InputSource
import org.xmlpull.v1.XmlPullParser

import ru.valvoro.models.Bracket
import ru.valvoro.models.Mustache

import tv.valvoro.ads.utils.BracketResolver

fun String.decodeHtmlEntities(): String {
    // Flag 0 is legacy HTML mode; tags are dropped and entities such as &amp; become plain
    // characters.
    return Html.fromHtml(this, 0).toString()
}

fun String.decodeUrlSymbols(): String {
    return URLDecoder.decode(this, "utf-8")
}

fun String.prepareUrlWithParams(
    adSlotRemainSec: Long? = null,
    gaid: String? = null,
    ruid: String? = null
): String {
    // Only the arguments that are not null go into the map, so absent values leave their
    // placeholders untouched.
    return mutableMapOf<String, String>().apply {
        adSlotRemainSec?.let {
            this[Mustache.AD_SLOT_REMAIN_SEC.mustacheKey] = it.toString()
        }
        gaid?.let {
            this[Mustache.GAID.mustacheKey] = it
        }
        ruid?.let {
            this[Mustache.RUID.mustacheKey] = it
        }
    }.let { map ->
        map.toMap()
    }.let { map ->
        processMustaches(map)
    }
}

/**
 * Mustaches are replaced before brackets.
 */
fun String.prepareUrl(valuesForMustaches: Map<String, String>? = null, valuesForBrackets: Map<String, String>? = null): String {
    return this
        .processMustaches(valuesForMustaches)
        .processBrackets(valuesForBrackets)
}

fun String.processMustaches(valuesForMustaches: Map<String, String>? = null): String {
    val result = if (valuesForMustaches.isNullOrEmpty()) {
        mutableMapOf<String, String>()
    } else {
        valuesForMustaches.toMutableMap()
    }
    // Always set SDK version
    result[Mustache.SDK_VERSION.mustacheKey] = "5.9.0"
    // Always perform replacement
    var url = this
    // Keys are matched ignoring case, and every value is URI-encoded, so a value "a b" is inserted
    // as "a%20b".
    result.forEach { (key, value) ->
        url = url.replace(key, Uri.encode(value), true)
    }
    return url
}

fun String.processBrackets(valuesForBrackets: Map<String, String>? = null): String {
    // With plus, resolver entries override caller entries with the same key. When the caller
    // passes null, the result is null and the string is returned unchanged.
    val result = valuesForBrackets?.plus(BracketResolver.resolve())
    var url = this
    if (result.isNullOrEmpty()) {
        return url
    }
    result.forEach { (key, value) ->
        url = url.replace(key, Uri.encode(value), true)
    }
    // After the known keys are replaced, every match of the unknown-bracket pattern is removed.
    return Regex(Bracket.UNKNOWN_BRACKET.bracketKey).replace(url, "")
}

fun String.toXmlPullParser(): XmlPullParser {
    val parser = Xml.newPullParser()
    // With namespace processing off, prefixed names such as "ns:tag" come back as one raw name.
    parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
    parser.setInput(StringReader(this))
    return parser
}

fun String.toXmlDocument(): Document {
    val dbf = DocumentBuilderFactory.newInstance()
    val db = dbf.newDocumentBuilder()
    // Parse errors propagate to the caller as exceptions.
    val doc = db.parse(InputSource(StringReader(this)))

    return doc
}

fun String.clearEmptyParams() : String {
    // The non-greedy patterns remove each placeholder separately, so "{{A}}x[B]" becomes "x".
    return Regex("""\{\{.*?\}\}""").replace(this, "")
        .replace("\\[.*?\\]".toRegex(),"")}
