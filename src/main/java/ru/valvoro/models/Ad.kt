/*
 * Parses one VAST Ad element from an XmlPullParser into an InLine or Wrapper model, and merges a
 * wrapper's tracking data into another ad. parseAd first looks for a Wrapper or InLine child, then
 * reads that child's known elements, skipping the rest, and consumes everything up to the Ad end
 * tag. A wrapper must carry a VASTAdTagURI, kept as referenceUri. plusAssign appends a wrapper's
 * impressions, errors, extensions, tracking events, clicks and reference URI onto the receiver's
 * mutable lists in place and takes over its uuid.
 */
package ru.valvoro.models

import java.io.IOException
import java.util.UUID
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/**
 * Lists are mutable so plusAssign can append to them, and uuid is a var so the merge can replace
 * it; unwrappedLinks collects the reference URIs of merged wrappers.
 */
open class Ad(
    val ID: String?,
    val adSystem: String?,
    val impression: MutableList<String>,
    val errors: MutableList<String>,
    val creatives: MutableList<Creative.Linear>,
    val extensions: MutableList<Extension>,
    var uuid: String = UUID.randomUUID().toString(),
    val unwrappedLinks: MutableList<String> = mutableListOf(),
) {
    /**
     * parseAd sets isAdPod to sequence > 0, so sequence 2 gives true, while 0 or a missing or
     * non-numeric sequence gives false.
     */
    class InLine(
        adId: String?,
        adSystem: String?,
        impression: MutableList<String>,
        errors: MutableList<String>,
        creatives: MutableList<Creative.Linear>,
        extensions: MutableList<Extension>,
        uuid: String = UUID.randomUUID().toString(),
        unwrappedLinks: MutableList<String> = mutableListOf(),
        val adTitle: String?,
        val description: String?,
        val sequence: Int?,
        val isAdPod: Boolean,
    ) : Ad(adId, adSystem, impression, errors, creatives, extensions, uuid, unwrappedLinks)

    /**
     * parseAd sets referenceUri to the first non-empty VASTAdTagURI and passes all of them as
     * unwrappedLinks.
     */
    class Wrapper(
        adId: String?,
        adSystem: String?,
        impression: MutableList<String>,
        errors: MutableList<String>,
        creatives: MutableList<Creative.Linear>,
        extensions: MutableList<Extension>,
        uuid: String = UUID.randomUUID().toString(),
        unwrappedLinks: MutableList<String> = mutableListOf(),
        val referenceUri: String,
    ) : Ad(adId, adSystem, impression, errors, creatives, extensions, uuid, unwrappedLinks)

    companion object {
        @Throws(IOException::class, XmlPullParserException::class)
        fun parseAd(parser: XmlPullParser, vastUrl: String, errors: MutableList<String>): Ad? {
            val adId = parser.getAttributeValue(null, "id")
            // A non-numeric value such as "abc" becomes null instead of throwing.
            val sequence = parser.getAttributeValue(null, "sequence")?.toIntOrNull()
            var isWrapper = false
            var isInline = false

            // Первоначальная проверка типа Ad
            while (parser.next() != XmlPullParser.END_TAG) {
                // The break leaves the parser sitting on the Wrapper or InLine start tag. Other
                // children are skipped whole. If the Ad end tag comes first, both flags stay false
                // and the parser is already on it.
                if (parser.eventType == XmlPullParser.START_TAG) {
                    when (parser.name) {
                        "Wrapper" -> {
                            isWrapper = true
                            break
                        }
                        "InLine" -> {
                            isInline = true
                            break
                        }
                        else -> VAST.skipTag(parser)
                    }
                }
            }

            var adSystem: String? = null
            var adTitle: String? = null
            var description: String? = null

            val impressions = mutableListOf<String>()
            val creatives = mutableListOf<Creative.Linear>()
            val extensions = mutableListOf<Extension>()
            val wrapperUriList = mutableListOf<String>()

            if (isWrapper || isInline) {
                // Обработка полей Wrapper или InLine
                val tagName = parser.name
                // parser.name is still the Wrapper or InLine tag because the scan broke out right
                // on it.
                parser.require(XmlPullParser.START_TAG, null, tagName)

                while (parser.next() != XmlPullParser.END_TAG) {
                    // Text and whitespace events between child elements are ignored.
                    if (parser.eventType != XmlPullParser.START_TAG) continue

                    when (parser.name) {
                        "AdSystem" -> {
                            // If AdSystem repeats, the last value wins.
                            adSystem = VAST.readText(parser).trim()
                        }

                        "Impression" -> {
                            // Blank impression URLs are dropped after trimming.
                            VAST.readText(parser).trim().let {
                                if (it.isNotEmpty()) {
                                    impressions.add(it)
                                }
                            }
                        }

                        "Error" -> {
                            VAST.readText(parser).trim().let {
                                if (it.isNotEmpty()) {
                                    errors.add(it)
                                }
                            }
                        }

                        "Creatives" -> {
                            parser.require(XmlPullParser.START_TAG, null, "Creatives")
                            while (parser.next() != XmlPullParser.END_TAG) {
                                if (parser.eventType == XmlPullParser.START_TAG && parser.name == "Creative") {
                                    // Creatives that createFromXml returns as null are ignored.
                                    val creative = Creative.createFromXml(vastUrl, parser)
                                    creative?.let {
                                        // InLine creatives without media files are dropped; wrapper
                                        // creatives are kept so their tracking reaches plusAssign.
                                        if (isWrapper || creative.mediaFiles.isNotEmpty()) creatives.add(it)
                                    }
                                } else if (parser.eventType == XmlPullParser.START_TAG) {
                                    VAST.skipTag(parser)
                                }
                            }
                            // Throws XmlPullParserException unless the loop stopped on the
                            // Creatives end tag.
                            parser.require(XmlPullParser.END_TAG, null, "Creatives")
                        }

                        "Extensions" -> {
                            parser.require(XmlPullParser.START_TAG, null, "Extensions")
                            while (parser.next() != XmlPullParser.END_TAG) {
                                if (parser.eventType == XmlPullParser.START_TAG && parser.name == "Extension") {
                                    Extension.createFromXml(parser)?.let { extensions.add(it) }
                                } else if (parser.eventType == XmlPullParser.START_TAG) {
                                    VAST.skipTag(parser)
                                }
                            }
                            parser.require(XmlPullParser.END_TAG, null, "Extensions")
                        }

                        "VASTAdTagURI" -> {
                            // URIs are kept in document order, and the first becomes the wrapper's
                            // referenceUri.
                            VAST.readText(parser).trim().let {
                                if (it.isNotEmpty()) {
                                    wrapperUriList.add(it)
                                }
                            }
                        }

                        "AdTitle" -> {
                            // Title and description are only read for InLine; inside a Wrapper the
                            // element is skipped whole.
                            if (isInline) adTitle = VAST.readText(parser).trim() else VAST.skipTag(
                                parser
                            )
                        }

                        "Description" -> {
                            if (isInline) description = VAST.readText(parser).trim() else VAST.skipTag(
                                parser
                            )
                        }

                        else -> {
                            VAST.skipTag(parser)
                            continue
                        }
                    }
                }
                // The inner loop ends on this element's own end tag.
                parser.require(XmlPullParser.END_TAG, null, tagName)
                // Пропускаем оставшиеся теги внутри Ad
                while (parser.next() != XmlPullParser.END_TAG) {
                    // Only reached when Wrapper or InLine was found; any siblings after it are
                    // skipped up to the Ad end tag.
                    if (parser.eventType == XmlPullParser.START_TAG) {
                        VAST.skipTag(parser)
                    }
                }
            }
            // Both branches must end on the Ad end tag, otherwise this throws.
            parser.require(XmlPullParser.END_TAG, null, "Ad")

            // Each parse assigns a fresh random UUID. The InLine branch also receives any
            // VASTAdTagURI values found inside it as unwrappedLinks.
            return if (isWrapper) {
                // Wrapper Ad должен иметь хотя бы один URL, указывающий на следующую VAST-декларацию.
                wrapperUriList.firstOrNull()?.let {
                    Wrapper(
                        adId,
                        adSystem,
                        impressions,
                        errors,
                        creatives,
                        extensions,
                        UUID.randomUUID().toString(),
                        wrapperUriList,
                        it
                    )
                }
            } else if (isInline) {
                // InLine Ad является валидным без дополнительных обязательных полей
                InLine(
                    adId,
                    adSystem,
                    impressions,
                    errors,
                    creatives,
                    extensions,
                    UUID.randomUUID().toString(),
                    wrapperUriList,
                    adTitle,
                    description,
                    sequence,
                    sequence != null && sequence > 0
                )
            } else {
                // Если нет структуры InLine или Wrapper
                null
            }
        }
    }

    /**
     * Folds a wrapper's data into the receiver. Calling it once per wrapper in a chain accumulates
     * all their tracking. Duplicates are not removed.
     */
    operator fun plusAssign(wrapper: Wrapper) {
        impression.addAll(wrapper.impression)
        errors.addAll(wrapper.errors)
        extensions.addAll(wrapper.extensions)
        // Every wrapper creative's events and clicks go to every receiver creative. For example,
        // with 2 receiver linears and 3 wrapper linears, each receiver linear gains all 3 sets. If
        // the receiver has no creatives, the wrapper's tracking and clicks are not kept.
        creatives.forEach { linear ->
            wrapper.creatives.forEach { wrapperLinear ->
                linear.trackingEvents.addAll(wrapperLinear.trackingEvents)
                linear.videoClicks.addAll(wrapperLinear.videoClicks)
            }
        }
        // After several merges this lists each wrapper's reference URI in call order.
        unwrappedLinks.add(wrapper.referenceUri)

        // The receiver adopts the wrapper's uuid, so the last merged wrapper's uuid wins.
        uuid = wrapper.uuid
    }

}
