/*
 * Turns a VAST 3.0 XML stream into a tree of Raw model objects by walking it once, top to bottom,
 * with a single pull parser. parse points the parser at the stream and hands off to readVast. From
 * there, control goes down through readAd, readInLine or readWrapper, readCreatives and
 * readCreative, and on to the leaf readers. Each reader expects the shared parser to be sitting on
 * its own start tag, and it returns once its loop reaches that element's end tag, so readers must
 * be called in document order. Unknown elements are skipped, and an exception inside a reader
 * turns only that element into null, leaving siblings intact. Repeated elements are gathered with
 * getUpdatedList, while single-valued elements keep their last occurrence.
 */
package tech.galvatix.player.components.advert.domain.parser

import android.util.Xml
import java.io.InputStream
import org.xmlpull.v1.XmlPullParser
import tech.galvatix.player.components.advert.data.raw_model.RawAd
import tech.galvatix.player.components.advert.data.raw_model.RawAdParameters
import tech.galvatix.player.components.advert.data.raw_model.RawAdSystem
import tech.galvatix.player.components.advert.data.raw_model.RawCompanionAd
import tech.galvatix.player.components.advert.data.raw_model.RawCompanionAds
import tech.galvatix.player.components.advert.data.raw_model.RawCreative
import tech.galvatix.player.components.advert.data.raw_model.RawExtension
import tech.galvatix.player.components.advert.data.raw_model.RawIcon
import tech.galvatix.player.components.advert.data.raw_model.RawIconClicks
import tech.galvatix.player.components.advert.data.raw_model.RawInLine
import tech.galvatix.player.components.advert.data.raw_model.RawLinear
import tech.galvatix.player.components.advert.data.raw_model.RawMediaFile
import tech.galvatix.player.components.advert.data.raw_model.RawNonLinear
import tech.galvatix.player.components.advert.data.raw_model.RawNonLinearAds
import tech.galvatix.player.components.advert.data.raw_model.RawPricing
import tech.galvatix.player.components.advert.data.raw_model.RawStaticResource
import tech.galvatix.player.components.advert.data.raw_model.RawTracking
import tech.galvatix.player.components.advert.data.raw_model.RawVast
import tech.galvatix.player.components.advert.data.raw_model.RawVideoClick
import tech.galvatix.player.components.advert.data.raw_model.RawVideoClickItem
import tech.galvatix.player.components.advert.data.raw_model.RawWrapper
import tech.galvatix.player.components.advert.domain.parser.XmlParserExt.getAttr
import tech.galvatix.player.components.advert.domain.parser.XmlParserExt.getAttrBool
import tech.galvatix.player.components.advert.domain.parser.XmlParserExt.getAttrInt
import tech.galvatix.player.components.advert.domain.parser.XmlParserExt.readText
import tech.galvatix.player.components.advert.domain.parser.XmlParserExt.requireEndTag
import tech.galvatix.player.components.advert.domain.parser.XmlParserExt.requireStartTag
import tech.galvatix.player.components.advert.domain.parser.XmlParserExt.skip

/**
 * Parses VAST 3.0 tags.
 */
class VastParserV3 {

    /**
     * The one pull parser that every reader advances. Because they all share its cursor, an
     * instance can walk only one stream at a time, and each call to parse replaces its input.
     */
    @JvmField
    val parser: XmlPullParser

    /**
     * Configures the parser once per instance, before any stream is set.
     */
    init {
        parser = Xml.newPullParser()
        // With namespace processing off, parser.name is the raw tag text including any prefix. A
        // prefixed element such as x:Ad therefore matches none of the plain names in the when
        // branches and falls through to skip.
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
    }

    /**
     * Reads a given [inputStream] with VAST 3.0 tag and returns it in the form of a root class of the
     * RawVast model.
     *
     * @param inputStream [InputStream] with valid VAST 3.0 tag.
     * @return [RawVast] with values from given tag. Returns null if tag is empty
     * or it fails by some unknown reason.
     */
    fun parse(inputStream: InputStream): RawVast? =
        inputStream.use {
            // Covers setup as well as the whole walk, so input that is not XML, or that has no
            // reachable first tag, yields null instead of throwing. use closes the stream on both
            // paths.
            try {
                parser.apply {
                    // A null encoding lets the parser detect the charset from the stream itself.
                    setInput(inputStream, null)
                    // Moves from the document start to the root start tag, which is the position
                    // readVast requires.
                    nextTag()
                }
                // readVast also catches its own failures, so a null here can come from either
                // layer.
                readVast()
            } catch (ex: Exception) {
                null
            }
        }

    /**
     * Reads the root element. It must be named VAST, otherwise requireStartTag throws and the
     * result is null.
     */
    fun readVast(): RawVast? = try {
        // Attributes are only available while the parser sits on a start tag, so every reader
        // takes them before calling next or readText.
        val version = parser.getAttr("version")
        parser.requireStartTag("VAST")
        // Both lists stay null until a first element arrives, so a VAST with no Error or Ad
        // children gives null fields rather than empty lists.
        var error: MutableList<String>? = null
        var ads: MutableList<RawAd>? = null
        // The loop relies on each branch leaving the parser on its child's end tag. That way, the
        // first END_TAG seen at this level is the closing VAST tag. For example, in VAST
        // containing one Ad, readAd consumes through the Ad end tag, the next call to next returns
        // the VAST end tag, and the loop stops.
        while (parser.next() != XmlPullParser.END_TAG) {
            // Text, whitespace between tags and other non-start events are passed over without
            // being read.
            if (parser.eventType != XmlPullParser.START_TAG) continue
            when (parser.name) {
                "Error" -> error = getUpdatedList(elementToAdd = parser.readText(), list = error)
                "Ad" -> ads = getUpdatedList(elementToAdd = readAd(), list = ads)
                else -> parser.skip()
            }
        }
        // A null version is kept as is; nothing here checks that it says 3.0.
        RawVast(
            version = version,
            error = error,
            ads = ads,
        )
    } catch (ex: Exception) {
        null
    }

    /**
     * Reads one Ad element starting on its start tag. A failure anywhere inside makes the whole ad
     * null, and getUpdatedList in readVast then drops it.
     */
    fun readAd(): RawAd? = try {
        val id = parser.getAttr("id")
        val sequence = parser.getAttrInt("sequence")
        // id and sequence were read from the current tag before this check, so a wrong tag still
        // ends in null.
        parser.requireStartTag("Ad")
        var inLine: RawInLine? = null
        var wrapper: RawWrapper? = null
        // Both wrapper and inLine are filled if both children appear. If the same child appears
        // twice, the later one replaces the earlier.
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) continue
            when (parser.name) {
                "Wrapper" -> wrapper = readWrapper()
                "InLine" -> inLine = readInLine()
                else -> parser.skip()
            }
        }
        // Positional arguments, so their order must follow the RawAd constructor.
        RawAd(id, sequence, inLine, wrapper)
    } catch (ex: Exception) {
        null
    }

    /**
     * Reads an InLine element starting on its start tag. Single-valued children keep the last
     * occurrence, while Error and Impression accumulate across repeats.
     */
    fun readInLine(): RawInLine? = try {
        parser.requireStartTag("InLine")
        var adSystem: RawAdSystem? = null
        var adTitle: String? = null
        var description: String? = null
        var survey: String? = null
        var error: MutableList<String>? = null
        var advertiser: String? = null
        var pricing: RawPricing? = null
        var impression: MutableList<String>? = null
        // Creatives and Extensions are replaced wholesale by a later block of the same name rather
        // than merged.
        var creatives: List<RawCreative>? = null
        var extensions: List<RawExtension>? = null
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) continue
            when (parser.name) {
                "AdSystem" -> readAttrWithData("version") { version: String?, data: String? ->
                    adSystem = RawAdSystem(version, data)
                }
                "AdTitle" -> adTitle = parser.readText()
                "Description" -> description = parser.readText()
                "Survey" -> survey = parser.readText()
                "Creatives" -> creatives = readCreatives()
                "Extensions" -> extensions = readExtensions()
                "Error" -> error = getUpdatedList(elementToAdd = parser.readText(), list = error)
                "Impression" -> impression = getUpdatedList(elementToAdd = parser.readText(), list = impression)
                "Advertiser" -> advertiser = parser.readText()
                "Pricing" -> {
                    // Pricing has its own try, so a bad Pricing element only leaves pricing null
                    // and the rest of the InLine survives. Argument order matters: model and
                    // currency are read from the start tag before readText moves past it.
                    pricing = try {
                        RawPricing(
                            model = parser.getAttr("model"),
                            currency = parser.getAttr("currency"),
                            data = parser.readText(),
                        )
                    } catch (ex: Exception) {
                        null
                    }
                }
                else -> parser.skip()
            }
        }
        // The impression list is stored under the plural impressions field.
        RawInLine(
            adSystem = adSystem,
            adTitle = adTitle,
            description = description,
            advertiser = advertiser,
            pricing = pricing,
            survey = survey,
            error = error,
            impressions = impression,
            creatives = creatives,
            extensions = extensions,
        )
    } catch (ex: Exception) {
        null
    }

    /**
     * Reads a Wrapper element starting on its start tag. It follows the same pattern as
     * readInLine, but it keeps the VASTAdTagURI text, which points at the next VAST document, and
     * it has no title, description or pricing.
     */
    fun readWrapper(): RawWrapper? = try {
        parser.requireStartTag("Wrapper")
        var adSystem: RawAdSystem? = null
        var vastAdTagUri: String? = null
        var errors: MutableList<String>? = null
        var impressions: MutableList<String>? = null
        var creatives: List<RawCreative>? = null
        var extensions: List<RawExtension>? = null
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) continue
            when (parser.name) {
                "AdSystem" -> readAttrWithData("version") { version: String?, data: String? ->
                    adSystem = RawAdSystem(version, data)
                }
                "VASTAdTagURI" -> vastAdTagUri = parser.readText()
                "Error" -> errors = getUpdatedList(elementToAdd = parser.readText(), list = errors)
                "Impression" -> impressions = getUpdatedList(elementToAdd = parser.readText(), list = impressions)
                "Creatives" -> creatives = readCreatives()
                "Extensions" -> extensions = readExtensions()
                else -> parser.skip()
            }
        }
        // Any field whose element was absent stays null here.
        RawWrapper(
            adSystem = adSystem,
            vastAdTagUri = vastAdTagUri,
            errors = errors,
            impressions = impressions,
            creatives = creatives,
            extensions = extensions,
        )
    } catch (ex: Exception) {
        null
    }

    /**
     * Collects each Creative child in document order. The result is null rather than empty when no
     * Creative parses, and any single Creative that fails is left out.
     */
    fun readCreatives(): List<RawCreative>? = try {
        parser.requireStartTag("Creatives")
        var creatives: MutableList<RawCreative>? = null
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) continue
            when (parser.name) {
                "Creative" -> creatives = getUpdatedList(elementToAdd = readCreative(), list = creatives)
                else -> parser.skip()
            }
        }
        creatives
    } catch (ex: Exception) {
        null
    }

    /**
     * Collects Extension children as pairs of type and text, in document order.
     */
    fun readExtensions(): List<RawExtension>? = try {
        parser.requireStartTag("Extensions")
        var extensions: MutableList<RawExtension>? = null
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) continue
            when (parser.name) {
                "Extension" -> {
                    // The inner try keeps a broken Extension from aborting the whole list. The
                    // type attribute is read before readText leaves the start tag.
                    val extension = try {
                        RawExtension(
                            type = parser.getAttr("type"),
                            data = parser
                                .apply { requireStartTag("Extension") }
                                .readText(),
                        )
                    } catch (ex: Exception) {
                        null
                    }
                    // Only extensions that have both a type and text are kept. For example, an
                    // Extension without a type attribute produces a type of null and is dropped.
                    if (extension?.type != null && extension.data != null) {
                        extensions = getUpdatedList(elementToAdd = extension, list = extensions)
                    }
                }
                else -> parser.skip()
            }
        }
        extensions
    } catch (ex: Exception) {
        null
    }

    /**
     * Reads one Creative element. Its attributes are taken first, then at most one each of Linear,
     * CompanionAds and NonLinearAds, with the last occurrence winning.
     */
    fun readCreative(): RawCreative? = try {
        val id = parser.getAttr("id")
        val sequence = parser.getAttrInt("sequence")
        val adId = parser.getAttr("adID")
        val apiFramework = parser.getAttr("apiFramework")
        parser.requireStartTag("Creative")
        var linear: RawLinear? = null
        var companionAds: RawCompanionAds? = null
        var nonLinearAds: RawNonLinearAds? = null
        var creativeExtensions: MutableList<String>? = null
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) continue
            when (parser.name) {
                "Linear" -> linear = readLinear()
                "CompanionAds" -> companionAds = readCompanionAds()
                "NonLinearAds" -> nonLinearAds = readNonLinearAds()
                "CreativeExtensions" -> creativeExtensions = try {
                    // CreativeExtensions is read inline with its own try, so a failure there
                    // leaves creativeExtensions null without losing the rest of the Creative.
                    parser.requireStartTag("CreativeExtensions")
                    var creativeExtension: MutableList<String>? = null
                    // This is the same end-tag invariant as the outer loop, applied one level
                    // down, so it stops at the CreativeExtensions end tag.
                    while (parser.next() != XmlPullParser.END_TAG) {
                        if (parser.eventType != XmlPullParser.START_TAG) continue
                        when (parser.name) {
                            "CreativeExtension" -> creativeExtension = getUpdatedList(elementToAdd = parser.readText(), list = creativeExtension)
                            else -> parser.skip()
                        }
                    }
                    // Holds the text of each CreativeExtension child, or null if none were read.
                    creativeExtension
                } catch (ex: Exception) {
                    null
                }
                else -> parser.skip()
            }
        }
        // Positional arguments, so their order must follow the RawCreative constructor.
        RawCreative(id, sequence, adId, apiFramework, creativeExtensions, linear, companionAds, nonLinearAds)
    } catch (ex: Exception) {
        null
    }

    /**
     * Reads a Linear element. skipoffset is kept as the raw attribute string, with no parsing of
     * time or percent.
     */
    fun readLinear(): RawLinear? = try {
        val skipOffset = parser.getAttr("skipoffset")
        parser.requireStartTag("Linear")
        var duration: String? = null
        var adParameters: RawAdParameters? = null
        var videoClick: RawVideoClick? = null
        var mediaFiles: MutableList<RawMediaFile>? = null
        var tracking: List<RawTracking>? = null
        var icons: MutableList<RawIcon>? = null
        // Only direct children are handled here; MediaFiles and Icons get nested loops of their
        // own below.
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) continue
            when (parser.name) {
                "Duration" -> duration = parser.readText()
                "AdParameters" -> adParameters = readAdParameters()
                "TrackingEvents" -> tracking = readTrackingEvents()
                "VideoClicks" -> videoClick = readVideoClicks()
                "MediaFiles" -> mediaFiles = try {
                    // The inner try keeps a failed MediaFiles block from discarding duration,
                    // clicks and tracking that were already read.
                    parser.requireStartTag("MediaFiles")
                    var mediaFile: MutableList<RawMediaFile>? = null
                    while (parser.next() != XmlPullParser.END_TAG) {
                        if (parser.eventType != XmlPullParser.START_TAG) continue
                        when (parser.name) {
                            "MediaFile" -> mediaFile = getUpdatedList(elementToAdd = readMediaFile(), list = mediaFile)
                            else -> parser.skip()
                        }
                    }
                    // A MediaFile that fails in readMediaFile returns null and is left out of the
                    // list by getUpdatedList.
                    mediaFile
                } catch (ex: Exception) {
                    null
                }
                "Icons" -> icons = try {
                    // Icons are handled like MediaFiles: one list per block, and a later Icons
                    // block replaces an earlier one.
                    parser.requireStartTag("Icons")
                    var icon: MutableList<RawIcon>? = null
                    while (parser.next() != XmlPullParser.END_TAG) {
                        if (parser.eventType != XmlPullParser.START_TAG) continue
                        when (parser.name) {
                            "Icon" -> icon = getUpdatedList(elementToAdd = readIcon(), list = icon)
                            else -> parser.skip()
                        }
                    }
                    icon
                } catch (ex: Exception) {
                    null
                }
                else -> parser.skip()
            }
        }
        // Positional arguments, so their order must follow the RawLinear constructor.
        RawLinear(skipOffset, duration, mediaFiles, videoClick, tracking, adParameters, icons)
    } catch (ex: Exception) {
        null
    }

    /**
     * Reads NonLinearAds. Each NonLinear child is collected into a list, while TrackingEvents
     * keeps the last block seen.
     */
    fun readNonLinearAds(): RawNonLinearAds? = try {
        parser.requireStartTag("NonLinearAds")
        var tracking: List<RawTracking>? = null
        var nonLinears: MutableList<RawNonLinear>? = null
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) continue
            when (parser.name) {
                "TrackingEvents" -> tracking = readTrackingEvents()
                "NonLinear" -> nonLinears = getUpdatedList(elementToAdd = readNonLinear(), list = nonLinears)
                else -> parser.skip()
            }
        }
        // Nonlinears come first, then tracking, matching the RawNonLinearAds positional order.
        RawNonLinearAds(nonLinears, tracking)
    } catch (ex: Exception) {
        null
    }

    /**
     * Reads CompanionAds. The required attribute is kept as a string, and each Companion child is
     * read by readCompanionAd.
     */
    fun readCompanionAds(): RawCompanionAds? = try {
        val required = parser.getAttr("required")
        parser.requireStartTag("CompanionAds")
        var companions: MutableList<RawCompanionAd>? = null
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) continue
            when (parser.name) {
                "Companion" -> companions = getUpdatedList(elementToAdd = readCompanionAd(), list = companions)
                else -> parser.skip()
            }
        }
        // companionAds is null if no Companion child parsed.
        RawCompanionAds(
            required = required,
            companionAds = companions,
        )
    } catch (ex: Exception) {
        null
    }

    /**
     * Reads one MediaFile. Every attribute is taken before requireStartTag, because readText moves
     * the parser off the start tag. width and height go through getAttrInt, while the bitrate
     * values and flags stay as strings.
     */
    fun readMediaFile(): RawMediaFile? = try {
        val id = parser.getAttr("id")
        val delivery = parser.getAttr("delivery")
        val type = parser.getAttr("type")
        val width = parser.getAttrInt("width")
        val height = parser.getAttrInt("height")
        val bitrate = parser.getAttr("bitrate")
        val minBitrate = parser.getAttr("minBitrate")
        val maxBitrate = parser.getAttr("maxBitrate")
        val scalable = parser.getAttr("scalable")
        val maintainAspectRatio = parser.getAttr("maintainAspectRatio")
        val codec = parser.getAttr("codec")
        val apiFramework = parser.getAttr("apiFramework")
        parser.requireStartTag("MediaFile")
        // The element's text is the media URI.
        val data = parser.readText()
        // This checks that reading the text left the parser on the closing MediaFile tag, which
        // the caller's loop depends on. If not, the whole file becomes null.
        parser.requireEndTag("MediaFile")
        RawMediaFile(
            type = type,
            width = width,
            height = height,
            data = data,
            id = id,
            delivery = delivery,
            bitrate = bitrate,
            minBitrate = minBitrate,
            maxBitrate = maxBitrate,
            scalable = scalable,
            maintainAspectRatio = maintainAspectRatio,
            codec = codec,
            apiFramework = apiFramework,
        )
    } catch (ex: Exception) {
        null
    }

    /**
     * Collects Tracking children as event and URL pairs, in document order.
     */
    fun readTrackingEvents(): List<RawTracking>? = try {
        parser.requireStartTag("TrackingEvents")
        var trackings: MutableList<RawTracking>? = null
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) continue
            when (parser.name) {
                "Tracking" -> {
                    // The inner try isolates each Tracking element. event is read from the start
                    // tag before readText moves past it.
                    val tracking = try {
                        RawTracking(
                            event = parser.getAttr("event"),
                            url = parser
                                .apply { requireStartTag("Tracking") }
                                .readText(),
                        )
                    } catch (ex: Exception) {
                        null
                    }
                    // Only entries with both an event name and a URL are kept. For example, a
                    // Tracking element without an event attribute is dropped.
                    if (tracking?.event != null && tracking.url != null) {
                        trackings = getUpdatedList(elementToAdd = tracking, list = trackings)
                    }
                }
                else -> parser.skip()
            }
        }
        trackings
    } catch (ex: Exception) {
        null
    }

    /**
     * Reads one Icon. Its attributes come first, then the resources and click data. Of the numeric
     * attributes, only width and height are converted; position, duration and offset stay as raw
     * strings.
     */
    fun readIcon(): RawIcon? = try {
        val program = parser.getAttr("program")
        val width = parser.getAttrInt("width")
        val height = parser.getAttrInt("height")
        val xPosition = parser.getAttr("xPosition")
        val yPosition = parser.getAttr("yPosition")
        val duration = parser.getAttr("duration")
        val offset = parser.getAttr("offset")
        val apiFramework = parser.getAttr("apiFramework")
        parser.requireStartTag("Icon")
        var staticResource: RawStaticResource? = null
        var iFrameResource: String? = null
        var htmlResource: String? = null
        var iconClicks: RawIconClicks? = null
        var iconViewTracking: String? = null
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) continue
            when (parser.name) {
                "StaticResource" -> staticResource = readStaticResource()
                "IFrameResource" -> iFrameResource = readIFrameResource()
                "HTMLResource" -> htmlResource = readHTMLResource()
                "IconClicks" -> iconClicks = readIconClicks()
                "IconViewTracking" -> iconViewTracking = try {
                    // The tracking URL is read with its own try, so a failure here only nulls
                    // iconViewTracking.
                    parser
                        .apply { requireStartTag("IconViewTracking") }
                        .readText()
                } catch (ex: Exception) {
                    null
                }
                else -> parser.skip()
            }
        }
        // Any resource kind that is absent stays null, and more than one kind can be filled.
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
            iconClicks = iconClicks,
            iconViewTracking = iconViewTracking,
        )
    } catch (ex: Exception) {
        null
    }

    /**
     * Reads one NonLinear. Unlike readMediaFile, this reader turns scalable and
     * maintainAspectRatio into booleans through getAttrBool. minSuggestedDuration stays a string.
     */
    fun readNonLinear(): RawNonLinear? = try {
        val id = parser.getAttr("id")
        val width = parser.getAttrInt("width")
        val height = parser.getAttrInt("height")
        val expandedWidth = parser.getAttrInt("expandedWidth")
        val expandedHeight = parser.getAttrInt("expandedHeight")
        val scalable = parser.getAttrBool("scalable")
        val maintainAspectRatio = parser.getAttrBool("maintainAspectRatio")
        val minSuggestedDuration = parser.getAttr("minSuggestedDuration")
        val apiFramework = parser.getAttr("apiFramework")
        parser.requireStartTag("NonLinear")
        var staticResource: RawStaticResource? = null
        var iFrameResource: String? = null
        var htmlResource: String? = null
        var nonLinearClickTracking: String? = null
        var nonLinearClickThrough: String? = null
        var adParameters: RawAdParameters? = null
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) continue
            when (parser.name) {
                "StaticResource" -> staticResource = readStaticResource()
                "IFrameResource" -> iFrameResource = readIFrameResource()
                "HTMLResource" -> htmlResource = readHTMLResource()
                "AdParameters" -> adParameters = readAdParameters()
                "NonLinearClickTracking" -> nonLinearClickTracking = try {
                    parser
                        .apply { requireStartTag("NonLinearClickTracking") }
                        .readText()
                } catch (ex: Exception) {
                    null
                }
                "NonLinearClickThrough" -> nonLinearClickThrough = try {
                    parser
                        .apply { requireStartTag("NonLinearClickThrough") }
                        .readText()
                } catch (ex: Exception) {
                    null
                }
                else -> parser.skip()
            }
        }
        // Named arguments, so the order of fields here does not matter.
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
            iFrameResource = iFrameResource,
            htmlResource = htmlResource,
            adParameters = adParameters,
            nonLinearClickTracking = nonLinearClickTracking,
            nonLinearClickThrough = nonLinearClickThrough,
        )
    } catch (ex: Exception) {
        null
    }

    /**
     * Reads one Companion element, taking its size attributes and then its resources, click
     * targets and tracking.
     */
    fun readCompanionAd(): RawCompanionAd? = try {
        val id = parser.getAttr("id")
        val width = parser.getAttrInt("width")
        val height = parser.getAttrInt("height")
        val assetWidth = parser.getAttrInt("assetWidth")
        val assetHeight = parser.getAttrInt("assetHeight")
        val expandedWidth = parser.getAttrInt("expandedWidth")
        val expandedHeight = parser.getAttrInt("expandedHeight")
        val apiFramework = parser.getAttr("apiFramework")
        // The attribute name is adSlotID, and its value is stored under adSlotId.
        val adSLotID = parser.getAttr("adSlotID")
        parser.requireStartTag("Companion")
        var staticResource: RawStaticResource? = null
        var iFrameResource: String? = null
        var htmlResource: String? = null
        var altText: String? = null
        var adParameters: RawAdParameters? = null
        var companionClickThrough: String? = null
        var companionClickTracking: String? = null
        var tracking: List<RawTracking>? = null
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) continue
            when (parser.name) {
                "StaticResource" -> staticResource = readStaticResource()
                "IFrameResource" -> iFrameResource = readIFrameResource()
                "HTMLResource" -> htmlResource = readHTMLResource()
                "TrackingEvents" -> tracking = readTrackingEvents()
                "AltText" -> altText = try {
                    parser
                        .apply { requireStartTag("AltText") }
                        .readText()
                } catch (ex: Exception) {
                    null
                }
                "AdParameters" -> adParameters = readAdParameters()
                "CompanionClickThrough" -> companionClickThrough = try {
                    // CompanionClickThrough keeps the last occurrence, as do AltText and
                    // CompanionClickTracking.
                    parser
                        .apply { requireStartTag("CompanionClickThrough") }
                        .readText()
                } catch (ex: Exception) {
                    null
                }
                "CompanionClickTracking" -> companionClickTracking = try {
                    parser
                        .apply { requireStartTag("CompanionClickTracking") }
                        .readText()
                } catch (ex: Exception) {
                    null
                }
                else -> parser.skip()
            }
        }
        // tracking holds the list from the last TrackingEvents block.
        RawCompanionAd(
            id = id,
            width = width,
            height = height,
            assetWidth = assetWidth,
            assetHeight = assetHeight,
            expandedWidth = expandedWidth,
            expandedHeight = expandedHeight,
            apiFramework = apiFramework,
            adSlotId = adSLotID,
            staticResource = staticResource,
            iFrameResource = iFrameResource,
            htmlResource = htmlResource,
            adParameters = adParameters,
            altText = altText,
            companionClickThrough = companionClickThrough,
            companionClickTracking = companionClickTracking,
            tracking = tracking,
        )
    } catch (ex: Exception) {
        null
    }

    /**
     * Reads IconClicks. A repeated IconClickThrough or IconClickTracking replaces the earlier
     * value rather than adding to it.
     */
    fun readIconClicks(): RawIconClicks? = try {
        parser.requireStartTag("IconClicks")
        var iconClickThrough: String? = null
        var iconClickTracking: String? = null
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) continue
            when (parser.name) {
                "IconClickThrough" -> iconClickThrough = parser.readText()
                "IconClickTracking" -> iconClickTracking = parser.readText()
                else -> parser.skip()
            }
        }
        RawIconClicks(
            iconClickThrough = iconClickThrough,
            iconClickTracking = iconClickTracking,
        )
    } catch (ex: Exception) {
        null
    }

    /**
     * Pairs the creativeType attribute with the resource text. The attribute is read first,
     * because readText moves off the start tag.
     */
    fun readStaticResource(): RawStaticResource? = try {
        val creativeType = parser.getAttr("creativeType")
        parser.requireStartTag("StaticResource")
        val data = parser.readText()
        RawStaticResource(creativeType, data)
    } catch (ex: Exception) {
        null
    }

    /**
     * Returns the iframe resource text, or null if the tag does not match or reading fails.
     */
    fun readIFrameResource(): String? = try {
        parser
            .apply { requireStartTag("IFrameResource") }
            .readText()
    } catch (ex: Exception) {
        null
    }

    /**
     * Returns the HTML resource text, or null if the tag does not match or reading fails.
     */
    fun readHTMLResource(): String? = try {
        parser
            .apply { requireStartTag("HTMLResource") }
            .readText()
    } catch (ex: Exception) {
        null
    }

    /**
     * xmlEncoded is read as a boolean before the text. The text is stored as is, with nothing
     * decoded here.
     */
    fun readAdParameters(): RawAdParameters? = try {
        val xmlEncoded = parser.getAttrBool("xmlEncoded")
        parser.requireStartTag("AdParameters")
        val data = parser.readText()
        RawAdParameters(xmlEncoded, data)
    } catch (ex: Exception) {
        null
    }

    /**
     * Reads VideoClicks. ClickThrough keeps only its last occurrence, while ClickTracking and
     * CustomClick accumulate in document order.
     */
    fun readVideoClicks(): RawVideoClick? = try {
        parser.requireStartTag("VideoClicks")
        var clickThrough: RawVideoClickItem? = null
        var clickTracking: MutableList<RawVideoClickItem>? = null
        var customClick: MutableList<RawVideoClickItem>? = null
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) continue
            when (parser.name) {
                "ClickThrough" -> readAttrWithData("id") { id: String?, data: String? ->
                    clickThrough = RawVideoClickItem(id, data)
                }
                "ClickTracking" -> readAttrWithData("id") { id: String?, data: String? ->
                    clickTracking = getUpdatedList(elementToAdd = RawVideoClickItem(id, data), list = clickTracking)
                }
                "CustomClick" -> readAttrWithData("id") { id: String?, data: String? ->
                    customClick = getUpdatedList(elementToAdd = RawVideoClickItem(id, data), list = customClick)
                }
                else -> parser.skip()
            }
        }
        RawVideoClick(
            clickThrough = clickThrough,
            clickTracking = clickTracking,
            customClick = customClick,
        )
    } catch (ex: Exception) {
        null
    }

    /**
     * Passes the value of [attrName] and the text of the current tag to [callback].
     * Returns null if reading fails.
     */
    fun readAttrWithData(
        attrName: String,
        callback: (attrValue: String?, data: String?) -> Unit,
    ): Unit? = try {
        // The attribute has to be read while the parser is still on the start tag; after readText,
        // it is gone.
        val attrValue = parser.getAttr(attrName)
        val data = parser.readText()
        // callback runs only when both reads succeed. A failed ClickTracking, for example, adds
        // nothing, and its caller ignores the null result.
        callback(attrValue, data)
    } catch (ex: Exception) {
        null
    }

    /**
     * Appends in place and returns the list to assign back. A null element leaves the list
     * unchanged, and a null list is created on first use. For example, starting from null, adding
     * a gives the list containing a; adding null then returns that same list; adding b mutates it
     * to a followed by b.
     */
    fun <T> getUpdatedList(elementToAdd: T?, list: MutableList<T>?): MutableList<T>? {
        return when {
            // Failed child reads return null, so this is the branch that keeps them out of every
            // collected list.
            elementToAdd == null -> list
            // Creating the list lazily is what keeps a list field null, rather than empty, when
            // nothing was added.
            list == null -> mutableListOf(elementToAdd)
            else -> list.apply { add(elementToAdd) }
        }
    }
}
