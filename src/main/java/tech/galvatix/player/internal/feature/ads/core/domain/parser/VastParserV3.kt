/*
 * Turns a VAST XML ad response into a tree of raw model objects with one pull parser. parse hands
 * the stream to the parser, steps to the root tag and calls parseVast, which descends through Ad,
 * InLine or Wrapper, Creatives, Linear, companion and non-linear elements. Each parseX extension
 * reads its element's attributes, walks its direct children and builds a Raw* object; a thrown
 * exception makes it return null, so a bad element loses only its own subtree. Every method shares
 * the single parser field and its position, so each handler must leave the parser on its own end
 * tag for the caller's loop to stay in step.
 */
package tech.galvatix.player.internal.feature.ads.core.domain.parser

import android.util.Xml
import java.io.InputStream
import org.xmlpull.v1.XmlPullParser
import tech.galvatix.player.internal.feature.ads.core.data.raw_model.RawAd
import tech.galvatix.player.internal.feature.ads.core.data.raw_model.RawAdParameters
import tech.galvatix.player.internal.feature.ads.core.data.raw_model.RawAdSystem
import tech.galvatix.player.internal.feature.ads.core.data.raw_model.RawCompanionAd
import tech.galvatix.player.internal.feature.ads.core.data.raw_model.RawCompanionAds
import tech.galvatix.player.internal.feature.ads.core.data.raw_model.RawCreative
import tech.galvatix.player.internal.feature.ads.core.data.raw_model.RawExtension
import tech.galvatix.player.internal.feature.ads.core.data.raw_model.RawIcon
import tech.galvatix.player.internal.feature.ads.core.data.raw_model.RawIconClicks
import tech.galvatix.player.internal.feature.ads.core.data.raw_model.RawInLine
import tech.galvatix.player.internal.feature.ads.core.data.raw_model.RawLinear
import tech.galvatix.player.internal.feature.ads.core.data.raw_model.RawMediaFile
import tech.galvatix.player.internal.feature.ads.core.data.raw_model.RawNonLinear
import tech.galvatix.player.internal.feature.ads.core.data.raw_model.RawNonLinearAds
import tech.galvatix.player.internal.feature.ads.core.data.raw_model.RawPricing
import tech.galvatix.player.internal.feature.ads.core.data.raw_model.RawStaticResource
import tech.galvatix.player.internal.feature.ads.core.data.raw_model.RawTracking
import tech.galvatix.player.internal.feature.ads.core.data.raw_model.RawVast
import tech.galvatix.player.internal.feature.ads.core.data.raw_model.RawVideoClick
import tech.galvatix.player.internal.feature.ads.core.data.raw_model.RawVideoClickItem
import tech.galvatix.player.internal.feature.ads.core.data.raw_model.RawWrapper

/**
 * Holds one mutable XmlPullParser, so every call to parse on the same instance reuses the same
 * parser state; parse resets it with setInput before reading.
 */
internal class VastParserV3 {

    /**
     * Created once per VastParserV3 and driven by every parseX extension through the receiver, so
     * the current event and position are the only state passed between the methods.
     */
    private val parser: XmlPullParser = Xml.newPullParser()
        .apply {
            // With namespace processing off, prefixed element names keep their prefix, and the
            // when branches below compare against the raw tag names.
            setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
        }

    /**
     * Appends a non-null item, creating the list on the first one, and otherwise returns the list
     * unchanged. For example, parsing three Creative children where the second fails gives null,
     * then [c1], then [c1] again, then [c1, c3]. A list is therefore null, never empty, when no
     * item was found.
     */
    private fun <T> getUpdatedList(item: T?, list: MutableList<T>?): MutableList<T>? {
        // A null item comes from a child parser that failed or from a null text value, and it is
        // dropped here instead of stored.
        return if (item != null) {
            // The existing list is mutated in place and returned, so callers must assign the
            // result back to keep the list created on the first item.
            list?.apply { add(item) } ?: mutableListOf(item)
        } else list
    }

    /**
     * Builds a RawAd from one Ad element. Its InLine and Wrapper children are parsed
     * independently, so an Ad that contains both yields both, and a repeated one keeps only the
     * last.
     */
    private fun XmlPullParser.parseAd(): RawAd? {
        return try {
            with(XmlParserExt) {
                // Attributes are read before anything moves the parser, because XmlPullParser only
                // exposes attributes while the current event is the START_TAG.
                val id = getAttr("id")
                val sequence = getAttrInt("sequence")

                // A mismatch here throws, and the outer catch turns the whole Ad into null, which
                // getUpdatedList in parseVast then drops.
                requireStartTag("Ad")
                var inLine: RawInLine? = null
                var wrapper: RawWrapper? = null

                // Visits the direct children of Ad. The loop stops at the first END_TAG it sees,
                // which is Ad's own end tag only if each child handler has consumed its child
                // through that child's end tag.
                while (next() != XmlPullParser.END_TAG) {
                    // Text, whitespace and other non-tag events between children are ignored.
                    if (eventType != XmlPullParser.START_TAG) continue

                    // Unknown children are passed to skip so their subtrees do not end this loop
                    // early.
                    when (name) {
                        "InLine" -> inLine = parseInLine()
                        "Wrapper" -> wrapper = parseWrapper()
                        else -> skip()
                    }
                }

                RawAd(
                    id = id,
                    sequence = sequence,
                    inLine = inLine,
                    wrapper = wrapper
                )
            }
        } catch (e: Exception) {
            // Any exception during parsing discards the whole Ad instead of returning a partial
            // one.
            null
        }
    }

    /**
     * Reads one attribute and the element text, then passes both to action. If reading fails,
     * action is never called, so the caller's variable keeps whatever value it had before.
     */
    private fun XmlPullParser.parseAttrAndText(
        attribute: String,
        action: (String?, String?) -> Unit
    ) {
        try {
            with(XmlParserExt) {
                // The attribute is evaluated as the first argument, before readText moves the
                // parser off the start tag.
                action(getAttr(attribute), readText())
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Builds RawAdParameters from the xmlEncoded flag and the element text, or returns null if any
     * step throws.
     */
    private fun XmlPullParser.parseAdParameters(): RawAdParameters? {
        return try {
            with(XmlParserExt) {
                // The attribute must be read before readText moves the parser past the start tag.
                val xmlEncoded = getAttrBool("xmlEncoded")
                requireStartTag("AdParameters")
                val data = readText()

                RawAdParameters(
                    xmlEncoded = xmlEncoded,
                    data = data,
                )
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Builds one RawCompanionAd from a Companion element. Its size and framework attributes are
     * read first, and then each known child fills one field. A repeated single-valued child such
     * as AltText overwrites the earlier value.
     */
    private fun XmlPullParser.parseCompanionAd(): RawCompanionAd? {
        return try {
            with(XmlParserExt) {
                val id = getAttr("id")
                val width = getAttrInt("width")
                val height = getAttrInt("height")
                val assetWidth = getAttrInt("assetWidth")
                val assetHeight = getAttrInt("assetHeight")
                val expandedWidth = getAttrInt("expandedWidth")
                val expandedHeight = getAttrInt("expandedHeight")
                val apiFramework = getAttr("apiFramework")
                val adSlotId = getAttr("adSlotID")

                // All eight attributes are read before this check. A wrong tag throws, and the
                // whole companion becomes null.
                requireStartTag("Companion")
                var staticResource: RawStaticResource? = null
                var iFrameResource: String? = null
                var htmlResource: String? = null
                var adParameters: RawAdParameters? = null
                var altText: String? = null
                var companionClickThrough: String? = null
                var companionClickTracking: String? = null
                var trackingEvents: MutableList<RawTracking>? = null

                // Walks the direct children of Companion. Resource and parameter children are
                // handled by their own parsers, each of which returns null on failure without
                // ending this loop.
                while (next() != XmlPullParser.END_TAG) {
                    if (eventType != XmlPullParser.START_TAG) continue

                    when (name) {
                        "StaticResource" -> staticResource = parseStaticResource()
                        "IFrameResource" -> iFrameResource = parseIFrameResource()
                        "HTMLResource" -> htmlResource = parseHtmlResource()
                        "AdParameters" -> adParameters = parseAdParameters()
                        "AltText" -> altText = try {
                            // Inline text children get their own try, so a failure in one of them
                            // sets only that field to null and leaves the other fields intact.
                            requireStartTag("AltText")
                            readText()
                        } catch (e: Exception) {
                            null
                        }
                        "TrackingEvents" -> trackingEvents = parseTrackingEvents()
                        "CompanionClickThrough" -> companionClickThrough = try {
                            requireStartTag("CompanionClickThrough")
                            readText()
                        } catch (e: Exception) {
                            null
                        }
                        "CompanionClickTracking" -> companionClickTracking = try {
                            requireStartTag("CompanionClickTracking")
                            readText()
                        } catch (e: Exception) {
                            null
                        }
                        else -> skip()
                    }
                }

                // Passed positionally, so this argument order must match the RawCompanionAd
                // constructor exactly. Swapping two same-typed fields, such as the width and
                // height pairs, would still compile.
                RawCompanionAd(
                    id,
                    width,
                    height,
                    assetWidth,
                    assetHeight,
                    expandedWidth,
                    expandedHeight,
                    apiFramework,
                    adSlotId,
                    staticResource,
                    iFrameResource,
                    htmlResource,
                    adParameters,
                    altText,
                    companionClickThrough,
                    companionClickTracking,
                    trackingEvents
                )
            }
        } catch (e: Exception) {
            // A failure after some children were read discards them all, and the companion is then
            // dropped from the list in parseCompanionAds.
            null
        }
    }

    /**
     * Collects the Companion children of a CompanionAds element, keeping only the ones that
     * parsed. The required attribute is kept as raw text.
     */
    private fun XmlPullParser.parseCompanionAds(): RawCompanionAds? {
        return try {
            with(XmlParserExt) {
                // Read while the parser still sits on the CompanionAds start tag.
                val required = getAttr("required")

                requireStartTag("CompanionAds")
                var companions: MutableList<RawCompanionAd>? = null

                while (next() != XmlPullParser.END_TAG) {
                    if (eventType != XmlPullParser.START_TAG) continue

                    when (name) {
                        "Companion" -> companions = getUpdatedList(parseCompanionAd(), companions)
                        else -> skip()
                    }
                }

                // companions stays null when there was no Companion child or every one failed.
                RawCompanionAds(
                    companions = companions,
                    required = required
                )
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Builds a RawCreative from a Creative element. The Linear, CompanionAds and NonLinearAds
     * children are each parsed by their own method, and CreativeExtensions is collected here as a
     * list of raw texts.
     */
    private fun XmlPullParser.parseCreative(): RawCreative? {
        return try {
            with(XmlParserExt) {
                val id = getAttr("id")
                val sequence = getAttrInt("sequence")
                val adId = getAttr("adID")
                val apiFramework = getAttr("apiFramework")

                // The four attributes are taken before this check moves nothing. A wrong tag
                // throws, and the creative becomes null.
                requireStartTag("Creative")
                var creativeExtensions: MutableList<String>? = null
                var linear: RawLinear? = null
                var companionAds: RawCompanionAds? = null
                var nonLinearAds: RawNonLinearAds? = null

                while (next() != XmlPullParser.END_TAG) {
                    if (eventType != XmlPullParser.START_TAG) continue

                    when (name) {
                        "CreativeExtensions" -> creativeExtensions = try {
                            // The nested loop below walks the CreativeExtension children with the
                            // same END_TAG rule as the outer loop, so it stops on
                            // CreativeExtensions' own end tag.
                            requireStartTag("CreativeExtensions")
                            var list: MutableList<String>? = null

                            while (next() != XmlPullParser.END_TAG) {
                                if (eventType != XmlPullParser.START_TAG) continue

                                when (name) {
                                    "CreativeExtension" -> {
                                        // Each extension body is kept only as text from readText;
                                        // its markup is not parsed into objects, and a null text
                                        // is dropped.
                                        list = getUpdatedList(readText(), list)
                                    }
                                    else -> skip()
                                }
                            }

                            // A failure anywhere in this block sets only creativeExtensions to
                            // null, while the rest of the Creative keeps parsing.
                            list
                        } catch (e: Exception) {
                            null
                        }
                        "CompanionAds" -> companionAds = parseCompanionAds()
                        "Linear" -> linear = parseLinear()
                        "NonLinearAds" -> nonLinearAds = parseNonLinearAds()
                        else -> skip()
                    }
                }

                // Any child that was absent or failed stays null here. The whole creative is
                // discarded only when an exception escapes to the outer catch.
                RawCreative(
                    id = id,
                    sequence = sequence,
                    adID = adId,
                    apiFramework = apiFramework,
                    creativeExtensions = creativeExtensions,
                    linear = linear,
                    companionAds = companionAds,
                    nonLinearAds = nonLinearAds
                )
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Returns the Creatives that parsed, in document order, or null when there were none or when
     * the container itself failed.
     */
    private fun XmlPullParser.parseCreatives(): MutableList<RawCreative>? {
        return try {
            with(XmlParserExt) {
                requireStartTag("Creatives")
                var creatives: MutableList<RawCreative>? = null

                while (next() != XmlPullParser.END_TAG) {
                    if (eventType != XmlPullParser.START_TAG) continue

                    when (name) {
                        "Creative" -> creatives = getUpdatedList(parseCreative(), creatives)
                        else -> skip()
                    }
                }

                // Null rather than empty when no Creative child produced a value.
                creatives
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Collects Extension children as type and text pairs, dropping every entry missing either one.
     */
    private fun XmlPullParser.parseExtensions(): MutableList<RawExtension>? {
        return try {
            with(XmlParserExt) {
                requireStartTag("Extensions")
                var extensions: MutableList<RawExtension>? = null

                while (next() != XmlPullParser.END_TAG) {
                    if (eventType != XmlPullParser.START_TAG) continue

                    when (name) {
                        "Extension" -> {
                            // The type attribute is read before requireStartTag and readText move
                            // the parser, and any failure turns this single entry into null.
                            val item = try {
                                val type = getAttr("type")
                                requireStartTag("Extension")
                                val data = readText()

                                RawExtension(
                                    type = type,
                                    data = data
                                )
                            } catch (e: Exception) {
                                null
                            }

                            // An entry is kept only when both type and data are non-null. For
                            // example, <Extension>x</Extension> without a type is dropped, and so
                            // is a typed extension whose text is null.
                            if (item?.type != null && item.data != null) {
                                extensions = getUpdatedList(item, extensions)
                            }
                        }
                        else -> skip()
                    }
                }
                // Null when no Extension passed the filter.
                extensions
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Returns the HTMLResource text as is, or null if the tag check or the read throws.
     */
    private fun XmlPullParser.parseHtmlResource(): String? {
        return try {
            with(XmlParserExt) {
                requireStartTag("HTMLResource")
                readText()
            }
        } catch (e: Exception) {
            null
        }
    }
    /**
     * Returns the IFrameResource text as is, or null on any failure.
     */
    private fun XmlPullParser.parseIFrameResource(): String? {
        return try {
            with(XmlParserExt) {
                // The parser here will be in the iframe resourse tag
                requireStartTag("IFrameResource")
                readText()
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Builds a RawIcon from an Icon element. Position, duration and offset attributes are kept as
     * raw strings, and only width and height go through getAttrInt.
     */
    private fun XmlPullParser.parseIcon(): RawIcon? {
        return try {
            with(XmlParserExt) {
                val program = getAttr("program")
                val width = getAttrInt("width")
                val height = getAttrInt("height")
                val xPosition = getAttr("xPosition")
                val yPosition = getAttr("yPosition")
                val duration = getAttr("duration")
                val offset = getAttr("offset")
                val apiFramework = getAttr("apiFramework")

                // All attributes must be captured before this point, because the child loop below
                // moves the parser away from the Icon start tag.
                requireStartTag("Icon")
                var staticResource: RawStaticResource? = null
                var iFrameResource: String? = null
                var htmlResource: String? = null
                var iconClickThrough: RawIconClicks? = null
                var iconViewTracking: String? = null

                while (next() != XmlPullParser.END_TAG) {
                    if (eventType != XmlPullParser.START_TAG) continue

                    when (name) {
                        "StaticResource" -> staticResource = parseStaticResource()
                        "IFrameResource" -> iFrameResource = parseIFrameResource()
                        "HTMLResource" -> htmlResource = parseHtmlResource()
                        "IconClicks" -> iconClickThrough = parseIconClicks()
                        "IconViewTracking" -> iconViewTracking = try {
                            // Only the last IconViewTracking text is kept, because each occurrence
                            // overwrites the previous one.
                            requireStartTag("IconViewTracking")
                            readText()
                        } catch (e: Exception) {
                            null
                        }
                        else -> skip()
                    }
                }

                // The local iconClickThrough actually holds the whole RawIconClicks object and is
                // passed as iconClicks.
                RawIcon(
                    program = program,
                    width = width,
                    height = height,
                    xPosition = xPosition,
                    yPosition = yPosition,
                    duration = duration,
                    offset = offset,
                    apiFramework = apiFramework,
                    staticResource = staticResource,
                    iFrameResource = iFrameResource,
                    htmlResource = htmlResource,
                    iconClicks = iconClickThrough,
                    iconViewTracking = iconViewTracking
                )
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Reads the click-through and click-tracking texts of an IconClicks element. If a child
     * repeats, only its last value is kept.
     */
    private fun XmlPullParser.parseIconClicks(): RawIconClicks? {
        return try {
            with(XmlParserExt) {
                requireStartTag("IconClicks")
                var iconClickThrough: String? = null
                var iconClickTracking: String? = null

                while (next() != XmlPullParser.END_TAG) {
                    if (eventType != XmlPullParser.START_TAG) continue

                    // These children call readText directly without requireStartTag, so unlike the
                    // other text fields, no tag-name check is made before reading.
                    when (name) {
                        "IconClickThrough" -> iconClickThrough = readText()
                        "IconClickTracking" -> iconClickTracking = readText()
                        else -> skip()
                    }
                }

                RawIconClicks(
                    iconClickThrough = iconClickThrough,
                    iconClickTracking = iconClickTracking,
                )
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Builds a RawInLine from an InLine element. Scalar children overwrite on repeat, while
     * Impression and Error accumulate into lists in document order.
     */
    private fun XmlPullParser.parseInLine(): RawInLine? {
        return try {
            with(XmlParserExt) {
                requireStartTag("InLine")
                var adSystem: RawAdSystem? = null
                var adTitle: String? = null
                var description: String? = null
                var advertiser: String? = null
                var pricing: RawPricing? = null
                var survey: String? = null
                var error: MutableList<String>? = null
                var impression: MutableList<String>? = null
                var creatives: MutableList<RawCreative>? = null
                var extensions: MutableList<RawExtension>? = null

                while (next() != XmlPullParser.END_TAG) {
                    if (eventType != XmlPullParser.START_TAG) continue

                    // The when branch runs for each child start tag, and each handler is
                    // responsible for consuming the child through its end tag.
                    when (name) {
                        "Impression" -> impression = getUpdatedList(readText(), impression)
                        "Creatives" -> creatives = parseCreatives()
                        "AdSystem" -> parseAttrAndText("version") { version, text ->
                            adSystem = RawAdSystem(
                                content = text,
                                version = version
                            )
                        }
                        "AdTitle" -> adTitle = readText()
                        "Description" -> description = readText()
                        "Advertiser" -> advertiser = readText()
                        "Pricing" -> pricing = try {
                            // Pricing reads its two attributes and then its text in one try. If
                            // that fails, only pricing becomes null, and the InLine keeps parsing.
                            val model = getAttr("model")
                            val currency = getAttr("currency")
                            // readText runs after both attribute reads, because the attributes are
                            // no longer readable once the parser leaves the start tag.
                            val data = readText()

                            RawPricing(
                                data = data,
                                model = model,
                                currency = currency
                            )
                        } catch (e: Exception) {
                            null
                        }
                        "Error" -> error = getUpdatedList(readText(), error)
                        "Extensions" -> extensions = parseExtensions()
                        "Survey" -> survey = readText()
                        else -> skip()
                    }
                }

                // Each field stays null when its child was missing, failed, or in the list case,
                // produced no non-null text.
                RawInLine(
                    adSystem = adSystem,
                    adTitle = adTitle,
                    description = description,
                    advertiser = advertiser,
                    pricing = pricing,
                    survey = survey,
                    errors = error,
                    impression = impression,
                    creatives = creatives,
                    extensions = extensions
                )
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Builds a RawLinear from a Linear element. Its MediaFiles and Icons containers are unrolled
     * inline into lists, and tracking, clicks and parameters come from their own parsers.
     */
    private fun XmlPullParser.parseLinear(): RawLinear? {
        return try {
            with(XmlParserExt) {
                // skipoffset is kept as its raw attribute string, with no time conversion here.
                val skipOffset = getAttr("skipoffset")

                requireStartTag("Linear")
                var duration: String? = null
                var mediaFiles: MutableList<RawMediaFile>? = null
                var videoClicks: RawVideoClick? = null
                var trackingEvents: MutableList<RawTracking>? = null
                var adParameters: RawAdParameters? = null
                var icons: MutableList<RawIcon>? = null

                while (next() != XmlPullParser.END_TAG) {
                    if (eventType != XmlPullParser.START_TAG) continue

                    when (name) {
                        "Duration" -> duration = readText()
                        "MediaFiles" -> mediaFiles = try {
                            // A failure in the MediaFiles block sets only mediaFiles to null, and
                            // MediaFile children that failed on their own are left out by
                            // getUpdatedList.
                            requireStartTag("MediaFiles")
                            var list: MutableList<RawMediaFile>? = null

                            while (next() != XmlPullParser.END_TAG) {
                                if (eventType != XmlPullParser.START_TAG) continue

                                when (name) {
                                    "MediaFile" -> list = getUpdatedList(parseMediaFile(), list)
                                    else -> skip()
                                }
                            }

                            list
                        } catch (e: Exception) {
                            null
                        }
                        "VideoClicks" -> videoClicks = parseVideoClicks()
                        "TrackingEvents" -> trackingEvents = parseTrackingEvents()
                        "AdParameters" -> adParameters = parseAdParameters()
                        "Icons" -> icons = try {
                            // Icons are collected the same way as media files: only the icons that
                            // parsed are kept, and the list is null when none did.
                            requireStartTag("Icons")
                            var list: MutableList<RawIcon>? = null

                            while (next() != XmlPullParser.END_TAG) {
                                if (eventType != XmlPullParser.START_TAG) continue

                                when (name) {
                                    "Icon" -> list = getUpdatedList(parseIcon(), list)
                                    else -> skip()
                                }
                            }

                            list
                        } catch (e: Exception) {
                            null
                        }
                        else -> skip()
                    }
                }

                // The local videoClicks is passed to the singular videoClick parameter.
                RawLinear(
                    skipOffset = skipOffset,
                    duration = duration,
                    mediaFiles = mediaFiles,
                    videoClick = videoClicks,
                    trackingEvents = trackingEvents,
                    adParameters = adParameters,
                    icons = icons
                )
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Builds one RawMediaFile from its attributes and the URL text. Bitrates, scalable and
     * maintainAspectRatio are kept as raw strings, and only width and height go through
     * getAttrInt.
     */
    private fun XmlPullParser.parseMediaFile(): RawMediaFile? {
        return try {
            with(XmlParserExt) {
                val id = getAttr("id")
                val delivery = getAttr("delivery")
                val type = getAttr("type")
                val width = getAttrInt("width")
                val height = getAttrInt("height")
                val bitrate = getAttr("bitrate")
                val minBitrate = getAttr("minBitrate")
                val maxBitrate = getAttr("maxBitrate")
                val scalable = getAttr("scalable")
                val maintainAspectRatio = getAttr("maintainAspectRatio")
                val codec = getAttr("codec")
                val apiFramework = getAttr("apiFramework")

                // All twelve attributes are read before this check, while the START_TAG event
                // still exposes them.
                requireStartTag("MediaFile")
                val url = readText()
                // Called after the text read; if it throws, the whole MediaFile becomes null and
                // is dropped from the list in parseLinear.
                requireEndTag("MediaFile")

                RawMediaFile(
                    id = id,
                    delivery = delivery,
                    type = type,
                    width = width,
                    height = height,
                    bitrate = bitrate,
                    minBitrate = minBitrate,
                    maxBitrate = maxBitrate,
                    scalable = scalable,
                    maintainAspectRatio = maintainAspectRatio,
                    codec = codec,
                    apiFramework = apiFramework,
                    url = url
                )
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Builds a RawNonLinear from a NonLinear element. Unlike RawMediaFile, scalable and
     * maintainAspectRatio go through getAttrBool here.
     */
    private fun XmlPullParser.parseNonLinear(): RawNonLinear? {
        return try {
            with(XmlParserExt) {
                val id = getAttr("id")
                val width = getAttrInt("width")
                val height = getAttrInt("height")
                val expandedWidth = getAttrInt("expandedWidth")
                val expandedHeight = getAttrInt("expandedHeight")
                val scalable = getAttrBool("scalable")
                val maintainAspectRatio = getAttrBool("maintainAspectRatio")
                val minSuggestedDuration = getAttr("minSuggestedDuration")
                val apiFramework = getAttr("apiFramework")

                // A wrong tag throws, and the whole NonLinear becomes null and is left out of the
                // list by parseNonLinearAds.
                requireStartTag("NonLinear")
                var staticResource: RawStaticResource? = null
                var iframeResource: String? = null
                var htmlResource: String? = null
                var nonLinearClickTracking: String? = null
                var nonLinearClickThrough: String? = null
                var adParameters: RawAdParameters? = null

                while (next() != XmlPullParser.END_TAG) {
                    if (eventType != XmlPullParser.START_TAG) continue

                    when (name) {
                        "StaticResource" -> staticResource = parseStaticResource()
                        "IFrameResource" -> iframeResource = parseIFrameResource()
                        "HTMLResource" -> htmlResource = parseHtmlResource()
                        "NonLinearClickThrough" -> nonLinearClickThrough = try {
                            requireStartTag("NonLinearClickThrough")
                            readText()
                        } catch (e: Exception) {
                            null
                        }
                        "NonLinearClickTracking" -> nonLinearClickTracking = try {
                            requireStartTag("NonLinearClickTracking")
                            readText()
                        } catch (e: Exception) {
                            null
                        }
                        "AdParameters" -> adParameters = parseAdParameters()
                        else -> skip()
                    }
                }

                RawNonLinear(
                    id = id,
                    width = width,
                    height = height,
                    expandedWidth = expandedWidth,
                    expandedHeight = expandedHeight,
                    scalable = scalable,
                    maintainAspectRatio = maintainAspectRatio,
                    minSuggestedDuration = minSuggestedDuration,
                    apiFramework = apiFramework,
                    staticResource = staticResource,
                    iFrameResource = iframeResource,
                    htmlResource = htmlResource,
                    nonLinearClickThrough = nonLinearClickThrough,
                    nonLinearClickTracking = nonLinearClickTracking,
                    adParameters = adParameters,
                )
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Collects the NonLinear children together with an optional TrackingEvents list. A repeated
     * TrackingEvents element replaces the earlier list instead of merging with it.
     */
    private fun XmlPullParser.parseNonLinearAds(): RawNonLinearAds? {
        return try {
            with(XmlParserExt) {
                requireStartTag("NonLinearAds")
                var list: MutableList<RawNonLinear>? = null
                var trackingEvents: MutableList<RawTracking>? = null

                while (next() != XmlPullParser.END_TAG) {
                    if (eventType != XmlPullParser.START_TAG) continue

                    when (name) {
                        "NonLinear" -> list = getUpdatedList(parseNonLinear(), list)
                        "TrackingEvents" -> trackingEvents = parseTrackingEvents()
                        else -> skip()
                    }
                }

                // nonLinears is null when no NonLinear child parsed.
                RawNonLinearAds(
                    nonLinears = list,
                    trackingEvents = trackingEvents
                )
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Builds a RawStaticResource whose url is the element text and whose creativeType is the raw
     * attribute.
     */
    private fun XmlPullParser.parseStaticResource(): RawStaticResource? {
        return try {
            with(XmlParserExt) {
                // The attribute is read while the parser is still on the StaticResource start tag,
                // before readText moves it.
                val type = getAttr("creativeType")
                requireStartTag("StaticResource")
                val data = readText()

                RawStaticResource(
                    creativeType = type,
                    url = data,
                )
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Collects Tracking children into RawTracking entries, keeping only those with both an event
     * and a URL.
     */
    private fun XmlPullParser.parseTrackingEvents(): MutableList<RawTracking>? {
        return try {
            with(XmlParserExt) {
                requireStartTag("TrackingEvents")
                var list: MutableList<RawTracking>? = null

                while (next() != XmlPullParser.END_TAG) {
                    if (eventType != XmlPullParser.START_TAG) continue

                    when (name) {
                        "Tracking" -> {
                            // Each Tracking child gets its own try, so one bad entry becomes null
                            // without ending the loop over its siblings.
                            val item = try {
                                val event = getAttr("event")
                                requireStartTag("Tracking")
                                val url = readText()

                                RawTracking(
                                    event = event,
                                    url = url
                                )
                            } catch (e: Exception) {
                                null
                            }

                            // For example, <Tracking event="start">u</Tracking> is kept, while a
                            // Tracking element with no event attribute or with null text is
                            // skipped.
                            if (item?.event != null && item.url != null) {
                                list = getUpdatedList(item, list)
                            }
                        }
                        else -> skip()
                    }
                }
                // Null rather than empty when no Tracking entry passed the filter.
                list
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Builds the RawVast root. Each Ad child is parsed on its own, so one failed Ad is dropped
     * while the others are kept, and top-level Error texts accumulate in order.
     */
    private fun XmlPullParser.parseVast(): RawVast? {
        return try {
            with(XmlParserExt) {
                val version = getAttr("version")
                // parse has already moved to the first start tag; if that tag is not VAST, this
                // throws and the result is null.
                requireStartTag("VAST")
                var ads: MutableList<RawAd>? = null
                var error: MutableList<String>? = null

                while (next() != XmlPullParser.END_TAG) {
                    if (eventType != XmlPullParser.START_TAG) continue

                    when (name) {
                        "Ad" -> ads = getUpdatedList(parseAd(), ads)
                        "Error" -> error = getUpdatedList(readText(), error)
                        else -> skip()
                    }
                }

                // ads and errors stay null when nothing usable was found, so callers must treat
                // null as no ads.
                RawVast(
                    version = version,
                    errors = error,
                    ads = ads
                )
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Builds a RawVideoClick. ClickThrough is single-valued, so the last one wins, while
     * ClickTracking and CustomClick accumulate in document order.
     */
    private fun XmlPullParser.parseVideoClicks(): RawVideoClick? {
        return try {
            with(XmlParserExt) {
                var clickThrough: RawVideoClickItem? = null
                var clickTracking: MutableList<RawVideoClickItem>? = null
                var customClick: MutableList<RawVideoClickItem>? = null

                requireStartTag("VideoClicks")

                while (next() != XmlPullParser.END_TAG) {
                    if (eventType != XmlPullParser.START_TAG) continue

                    // Unlike tracking events, entries here are added even when the id or URL text
                    // is null. Only a failed read, which skips the action, leaves an entry out.
                    when (name) {
                        "ClickThrough" -> parseAttrAndText("id") { id, text ->
                            clickThrough = RawVideoClickItem(
                                id = id,
                                url = text
                            )
                        }
                        "ClickTracking" -> parseAttrAndText("id") { id, text ->
                            clickTracking =
                                getUpdatedList(
                                    RawVideoClickItem(
                                        id = id,
                                        url = text
                                    ),
                                    clickTracking
                                )
                        }
                        "CustomClick" -> parseAttrAndText("id") { id, text ->
                            customClick =
                                getUpdatedList(
                                    RawVideoClickItem(
                                        id = id,
                                        url = text
                                    ),
                                    customClick
                                )
                        }
                        else -> skip()
                    }
                }

                // clickTracking and customClick stay null when there was no matching child, or
                // when every read failed.
                RawVideoClick(
                    clickThrough = clickThrough,
                    clickTracking = clickTracking,
                    customClick = customClick
                )
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Builds a RawWrapper from a Wrapper element. Impression texts are stored as the wrapper's
     * impression list, and VASTAdTagURI is kept as raw text.
     */
    private fun XmlPullParser.parseWrapper(): RawWrapper? {
        return try {
            with(XmlParserExt) {
                requireStartTag("Wrapper")
                var adSystem: RawAdSystem? = null
                var adTagUri: String? = null
                var trackingUrl: MutableList<String>? = null
                var error: MutableList<String>? = null
                var creatives: MutableList<RawCreative>? = null
                var extensions: MutableList<RawExtension>? = null

                while (next() != XmlPullParser.END_TAG) {
                    if (eventType != XmlPullParser.START_TAG) continue

                    // The single-valued VASTAdTagURI and AdSystem keep their last occurrence,
                    // while Impression and Error texts accumulate.
                    when (name) {
                        "Creatives" -> creatives = parseCreatives()
                        "AdSystem" -> parseAttrAndText("version") { version, text ->
                            adSystem = RawAdSystem(
                                content = text,
                                version = version
                            )
                        }
                        "VASTAdTagURI" -> adTagUri = readText()
                        "Impression" -> trackingUrl = getUpdatedList(readText(), trackingUrl)
                        "Error" -> error = getUpdatedList(readText(), error)
                        "Extensions" -> extensions = parseExtensions()
                        else -> skip()
                    }
                }

                // trackingUrl is passed as impression; it is the only list filled from Impression
                // children.
                RawWrapper(
                    adSystem = adSystem,
                    vastAdTagUri = adTagUri,
                    impression = trackingUrl,
                    errors = error,
                    creatives = creatives,
                    extensions = extensions
                )
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Public entry point. Reads one VAST document from the stream, closes the stream, and returns
     * the parsed tree, or null if the document could not be read or its root failed.
     */
    fun parse(inputStream: InputStream): RawVast? {
        // Declared outside use so the value assigned inside the lambda is still available after
        // the stream is closed.
        var rawVast: RawVast? = null

        // use closes the stream once parsing ends, whether it finished or threw.
        inputStream.use {
            try {
                // A null encoding lets the parser detect the encoding from the document itself.
                parser.setInput(inputStream, null)
                // nextTag skips leading whitespace and stops on the root start tag, so parseVast
                // begins on the element it checks.
                parser.nextTag()
                // parseVast catches its own exceptions, so the outer catch covers only failures
                // from setInput and nextTag.
                rawVast = parser.parseVast()
            } catch (e: Exception) {
                // Unreadable input leaves the result null
            }
        }

        // Null when the input could not be read or the root element was not a parsable VAST tag.
        return rawVast
    }
}
