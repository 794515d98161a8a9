/*
 * Turns a parsed raw VAST tree into validated domain models, dropping any element whose required
 * fields are missing or unparsable and turning lists that end up empty into null. validateVast
 * walks each raw ad through its inLine or wrapper, their creatives, the linear part and its media
 * files, and calls the smaller helpers for ad systems, icons, tracking events, extensions and
 * video clicks. Invalid children are filtered out rather than failing their parent, unless the
 * parent needs them. The surviving ad list and the raw version then decide between a Success
 * holding a Vast and an Error carrying a failure kind and error URLs.
 */
package tech.galvatix.player.components.advert.domain.validator

import tech.galvatix.player.components.advert.data.raw_model.RawAdSystem
import tech.galvatix.player.components.advert.data.raw_model.RawExtension
import tech.galvatix.player.components.advert.data.raw_model.RawIcon
import tech.galvatix.player.components.advert.data.raw_model.RawTracking
import tech.galvatix.player.components.advert.data.raw_model.RawVast
import tech.galvatix.player.components.advert.data.raw_model.RawVideoClick
import tech.galvatix.player.components.advert.data.raw_model.RawVideoClickItem
import tech.galvatix.player.components.advert.domain.interactor.VastResult
import tech.galvatix.player.components.advert.domain.model.Ad
import tech.galvatix.player.components.advert.domain.model.AdParameters
import tech.galvatix.player.components.advert.domain.model.AdSystem
import tech.galvatix.player.components.advert.domain.model.Creative
import tech.galvatix.player.components.advert.domain.model.CreativeWrapper
import tech.galvatix.player.components.advert.domain.model.EmptyVast
import tech.galvatix.player.components.advert.domain.model.Extension
import tech.galvatix.player.components.advert.domain.model.ExtensionsType
import tech.galvatix.player.components.advert.domain.model.Icon
import tech.galvatix.player.components.advert.domain.model.IconClicks
import tech.galvatix.player.components.advert.domain.model.InLine
import tech.galvatix.player.components.advert.domain.model.Linear
import tech.galvatix.player.components.advert.domain.model.LinearWrapper
import tech.galvatix.player.components.advert.domain.model.MediaFile
import tech.galvatix.player.components.advert.domain.model.NoDisplayAds
import tech.galvatix.player.components.advert.domain.model.NotSupportedAdTypes
import tech.galvatix.player.components.advert.domain.model.NotSupportedVastVersion
import tech.galvatix.player.components.advert.domain.model.SkipOffset
import tech.galvatix.player.components.advert.domain.model.StaticResource
import tech.galvatix.player.components.advert.domain.model.Tracking
import tech.galvatix.player.components.advert.domain.model.TrackingEvents
import tech.galvatix.player.components.advert.domain.model.UnexpectedLinearity
import tech.galvatix.player.components.advert.domain.model.ValidationError
import tech.galvatix.player.components.advert.domain.model.Vast
import tech.galvatix.player.components.advert.domain.model.VideoClick
import tech.galvatix.player.components.advert.domain.model.VideoClickItem
import tech.galvatix.player.components.advert.domain.model.Wrapper

/**
 * Holds no fields, so one instance can validate any number of documents and the helpers can be
 * called in any order.
 */
@Suppress("TooManyFunctions", "LongMethod", "CognitiveComplexMethod")
internal class UmaValidator {

    /**
     * Builds the validated ad list first and only then picks the result, so the version check in
     * the when below takes precedence even over a document whose ads are all valid.
     */
    fun validateVast(rawVast: RawVast): VastResult {
        // Null when the raw document has no ads list or when every ad is rejected, because the
        // final step maps an empty list to null.
        val ads = rawVast.ads?.map { rawAd ->
            val inLine = rawAd.inLine?.let { rawInLine ->
                val adSystem = rawInLine.adSystem?.let { validateAdSystem(it) }
                // A creative is kept only when its linear part validates, so a creative carrying
                // just companion or non-linear ads is dropped here; the error branch later looks
                // at the raw data to report those cases.
                val creatives = rawInLine.creatives?.map { rawCreative ->
                    val linear = rawCreative.linear?.let { rawLinear ->
                        // Skip offset is either a time value or a percentage
                        val skipOffset = rawLinear.skipOffset?.let {
                            // A time value is tried first, so "00:00:05" becomes SkipOffset(5000,
                            // null) and never reaches the percentage parsing.
                            val duration = validateStringTime(it)
                            if (duration != null) {
                                SkipOffset(duration, null)
                            } else {
                                try {
                                    // Everything before the first "%" must be an integer: "25%"
                                    // gives SkipOffset(null, 25), a bare "10" also counts as 10
                                    // percent, and "abc" throws and leaves the skip offset null
                                    // without rejecting the linear.
                                    val percent = it.split("%").first().toInt()
                                    SkipOffset(null, percent)
                                } catch (e: Exception) {
                                    null
                                }
                            }
                        }
                        // Duration is required below, so an unparsable duration such as "5s" makes
                        // validateStringTime return null and discards the whole linear.
                        val duration = rawLinear.duration?.let { validateStringTime(it) }
                        // Delivery, type, width, height and URL are required per media file;
                        // bitrates go through toIntOrNull, so a malformed bitrate just becomes
                        // null and does not reject the file.
                        val mediaFiles = rawLinear.mediaFiles?.map { rawMediaFile ->
                            val scalable = rawMediaFile.scalable?.let { validateStringToBool(it) }
                            val maintainAspectRatio =
                                rawMediaFile.maintainAspectRatio?.let { validateStringToBool(it) }
                            if (rawMediaFile.delivery != null &&
                                rawMediaFile.type != null &&
                                rawMediaFile.width != null &&
                                rawMediaFile.height != null &&
                                rawMediaFile.url != null
                            ) {
                                MediaFile(
                                    id = rawMediaFile.id,
                                    delivery = rawMediaFile.delivery,
                                    type = rawMediaFile.type,
                                    width = rawMediaFile.width,
                                    height = rawMediaFile.height,
                                    bitrate = rawMediaFile.bitrate?.toIntOrNull(),
                                    minBitrate = rawMediaFile.minBitrate?.toIntOrNull(),
                                    maxBitrate = rawMediaFile.maxBitrate?.toIntOrNull(),
                                    scalable = scalable,
                                    maintainAspectRatio = maintainAspectRatio,
                                    codec = rawMediaFile.codec,
                                    apiFramework = rawMediaFile.apiFramework,
                                    url = rawMediaFile.url
                                )
                            } else {
                                null
                            }
                        }?.let { getNotEmptyListOrNull(it.filterNotNull()) }
                        val videoClick = rawLinear.videoClick?.let { validateVideoClick(it) }
                        // Tracking events, video click, ad parameters and icons are all optional;
                        // a null from their validators does not affect whether the linear is kept.
                        val trackingEvents = validateTrackingEvents(rawLinear.trackingEvents)
                        // Ad parameters without data are dropped, while the xmlEncoded flag is
                        // copied as given.
                        val adParameters = rawLinear.adParameters?.let { rawAdParameters ->
                            if (rawAdParameters.data != null) {
                                AdParameters(
                                    xmlEncoded = rawAdParameters.xmlEncoded,
                                    data = rawAdParameters.data
                                )
                            } else {
                                null
                            }
                        }
                        val icons = validateIcons(rawLinear.icons)
                        // A linear needs a parsed duration and at least one valid media file,
                        // since getNotEmptyListOrNull turns an empty media list into null.
                        if (duration != null && mediaFiles != null) {
                            Linear(
                                skipOffset = skipOffset,
                                duration = duration,
                                mediaFiles = mediaFiles,
                                videoClick = videoClick,
                                trackingEvents = trackingEvents,
                                adParameters = adParameters,
                                icons = icons
                            )
                        } else {
                            null
                        }
                    }
                    // The creative's own attributes are copied unchecked; only the presence of a
                    // valid linear decides whether it is kept.
                    if (linear != null) {
                        Creative(
                            id = rawCreative.id,
                            sequence = rawCreative.sequence,
                            adID = rawCreative.adID,
                            apiFramework = rawCreative.apiFramework,
                            linear = linear
                        )
                    } else {
                        null
                    }
                }?.let { getNotEmptyListOrNull(it.filterNotNull()) }
                val extensions = rawInLine.extensions?.let { validateExtensions(it) }
                // An inline ad needs an ad system with content, a title, an impression and at
                // least one valid creative; errors and extensions may be null.
                if (adSystem != null &&
                    rawInLine.adTitle != null &&
                    rawInLine.impression != null &&
                    creatives != null
                ) {
                    InLine(
                        adSystem = adSystem,
                        adTitle = rawInLine.adTitle,
                        errors = rawInLine.errors,
                        impression = rawInLine.impression,
                        creatives = creatives,
                        extensions = extensions
                    )
                } else {
                    null
                }
            }
            // The wrapper branch checks less than the inline one: no duration or media files,
            // because a wrapper points to another VAST document through its tag URI.
            val wrapper = rawAd.wrapper?.let { rawWrapper ->
                val adSystem = rawWrapper.adSystem?.let { validateAdSystem(it) }
                val creatives = rawWrapper.creatives?.map { rawCreative ->
                    val linear = rawCreative.linear?.let { rawLinear ->
                        val videoClick = rawLinear.videoClick?.let { validateVideoClick(it) }
                        val trackingEvents = validateTrackingEvents(rawLinear.trackingEvents)
                        val icons = validateIcons(rawLinear.icons)
                        // A wrapper linear with only icons is rejected; at least one valid video
                        // click or one supported tracking event must survive.
                        if (videoClick != null || trackingEvents != null) {
                            LinearWrapper(
                                videoClick = videoClick,
                                trackingEvents = trackingEvents,
                                icons = icons
                            )
                        } else {
                            null
                        }
                    }
                    if (linear != null) {
                        CreativeWrapper(
                            id = rawCreative.id,
                            sequence = rawCreative.sequence,
                            adID = rawCreative.adID,
                            linear = linear
                        )
                    } else {
                        null
                    }
                }?.let { getNotEmptyListOrNull(it.filterNotNull()) }
                val extensions = rawWrapper.extensions?.let { validateExtensions(it) }
                // Besides the checks made for inline ads, a wrapper needs a VAST ad tag URI, which
                // becomes the Wrapper's url.
                if (adSystem != null &&
                    rawWrapper.vastAdTagUri != null &&
                    rawWrapper.impression != null &&
                    creatives != null
                ) {
                    Wrapper(
                        adSystem = adSystem,
                        url = rawWrapper.vastAdTagUri,
                        errors = rawWrapper.errors,
                        impression = rawWrapper.impression,
                        creatives = creatives,
                        extensions = extensions
                    )
                } else {
                    null
                }
            }
            // An ad is valid only if exactly one of inLine and wrapper is present
            if (inLine == null && wrapper == null || inLine != null && wrapper != null) {
                null
            } else {
                // Reached only when exactly one side is non-null, so an Ad never holds both an
                // inline and a wrapper.
                Ad(
                    id = rawAd.id,
                    sequence = rawAd.sequence,
                    inLine = inLine,
                    wrapper = wrapper
                )
            }
        }?.let { getNotEmptyListOrNull(it.filterNotNull()) }

        // Branch order matters: unsupported version, then missing version or no valid ads, then
        // success.
        return when {
            // The version error reports the document-level errors, not the per-ad URLs that the
            // other failures use.
            !Vast.isSupportedVersion(rawVast.version) -> {
                VastResult.Error(NotSupportedVastVersion, rawVast.errors)
            }
            // With a missing version but valid ads, none of the inner "ads == null" conditions
            // hold, so the result falls to the last branch and is NoDisplayAds or EmptyVast.
            rawVast.version == null || ads == null -> {
                when {
                    // Only the first raw ad's inline creatives are inspected; companion ads are
                    // checked before non-linear ads, so a creative with both yields
                    // NotSupportedAdTypes.
                    ads == null && rawVast.ads?.firstOrNull()?.inLine?.creatives?.any {
                        it.companionAds != null
                    } == true -> {
                        VastResult.Error(NotSupportedAdTypes, rawVast.getErrorUrls())
                    }
                    ads == null && rawVast.ads?.firstOrNull()?.inLine?.creatives?.any {
                        it.nonLinearAds != null
                    } == true -> {
                        VastResult.Error(UnexpectedLinearity, rawVast.getErrorUrls())
                    }
                    // Raw ads existed but none survived and no more specific cause matched, for
                    // example an inline ad lacking an impression.
                    ads == null && rawVast.ads != null -> {
                        VastResult.Error(ValidationError, rawVast.getErrorUrls())
                    }
                    else -> {
                        // With no raw ads at all, the presence of document-level error URLs
                        // decides the kind: present gives NoDisplayAds, absent gives EmptyVast.
                        VastResult.Error(if (rawVast.errors != null) {
                            NoDisplayAds
                        } else {
                            EmptyVast
                        }, rawVast.errors)
                    }
                }
            }
            else -> {
                // Reached only with a non-null version and at least one valid ad.
                VastResult.Success(
                    Vast(
                        version = rawVast.version,
                        errors = rawVast.errors,
                        ads = ads
                    )
                )
            }
        }
    }

    // Error URLs of the first ad, taken from its inLine or else from its wrapper
    fun RawVast.getErrorUrls(): List<String>? =
        this.ads?.firstOrNull()?.inLine?.errors ?: this.ads?.firstOrNull()?.wrapper?.errors

    /**
     * Each icon needs program, width, height and both positions; a static resource or icon clicks
     * that fail their own checks become null without rejecting the icon, and the final list is
     * null when no icon survives.
     */
    fun validateIcons(rawIcons: List<RawIcon>?): List<Icon>? {
        return rawIcons?.map { rawIcon ->
            val staticResource = rawIcon.staticResource?.let {
                if (it.creativeType != null && it.url != null) {
                    StaticResource(
                        creativeType = it.creativeType,
                        url = it.url
                    )
                } else {
                    null
                }
            }
            // Icon clicks need a click-through URL; the click-tracking value is copied as is and
            // may be null.
            val iconClicks = rawIcon.iconClicks?.let {
                if (it.iconClickThrough != null) {
                    IconClicks(
                        iconClickThrough = it.iconClickThrough,
                        iconClickTracking = it.iconClickTracking
                    )
                } else {
                    null
                }
            }

            // Duration, offset, API framework and the iframe and HTML resources are passed through
            // as given, with no parsing or checks.
            if (rawIcon.program != null &&
                rawIcon.width != null &&
                rawIcon.height != null &&
                rawIcon.xPosition != null &&
                rawIcon.yPosition != null
            ) {
                Icon(
                    program = rawIcon.program,
                    width = rawIcon.width.toInt(),
                    height = rawIcon.height.toInt(),
                    xPosition = rawIcon.xPosition,
                    yPosition = rawIcon.yPosition,
                    duration = rawIcon.duration,
                    offset = rawIcon.offset,
                    apiFramework = rawIcon.apiFramework,
                    staticResource = staticResource,
                    iFrameResource = rawIcon.iFrameResource,
                    htmlResource = rawIcon.htmlResource,
                    iconClicks = iconClicks,
                    iconViewTracking = rawIcon.iconViewTracking
                )
            } else {
                null
            }
        }?.let { getNotEmptyListOrNull(it.filterNotNull()) }
    }

    // Parses "HH:MM:SS" with an optional ".mmm" part into milliseconds
    fun validateStringTime(string: String): Long? {
        // Example "01:02:03.5": the dot split gives "01:02:03" and "5", the hours, minutes and
        // seconds add up to 3600000 + 120000 + 3000, and "5" pads to "500", giving 3723500. Any
        // failure is caught and gives null, for instance "05" with too few colon parts, or a
        // non-numeric part.
        return try {
            val milliseconds = string.split(".")
            val time = milliseconds.first().split(":")
            val hours = time[0].toLong() * 3600 * 1000
            val minutes = time[1].toLong() * 60 * 1000
            val seconds = time[2].toLong() * 1000
            // The text after the first dot is read as a fraction of a second, to milliseconds.
            val ms =
                if (milliseconds.size > 1) milliseconds[1].padEnd(3, '0').take(3).toLong() else 0L
            hours + minutes + seconds + ms
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Only these four exact spellings are accepted; "TRUE", "yes" or " 1" give null, which the
     * media file then stores as null.
     */
    fun validateStringToBool(string: String): Boolean? {
        return when (string) {
            "true", "1" -> true
            "false", "0" -> false
            else -> null
        }
    }

    /**
     * An event is kept only when its name passes TrackingEvents.isSupportedTrackingEvents and it
     * has a URL; a null input list or one in which nothing passes both gives null.
     */
    fun validateTrackingEvents(rawTrackingEvents: List<RawTracking>?): List<Tracking>? {
        return rawTrackingEvents?.map { rawTracking ->
            if (rawTracking.event != null &&
                TrackingEvents.isSupportedTrackingEvents(rawTracking.event) &&
                rawTracking.url != null
            ) {
                Tracking(
                    event = rawTracking.event,
                    url = rawTracking.url
                )
            } else {
                null
            }
        }?.let { getNotEmptyListOrNull(it.filterNotNull()) }
    }

    /**
     * Same filtering as tracking events: a supported type and non-null data are required, and an
     * all-rejected list becomes null.
     */
    fun validateExtensions(extensions: List<RawExtension>): List<Extension>? {
        return extensions.map { rawExtension ->
            if (rawExtension.type != null &&
                ExtensionsType.isSupportedExtensionsType(rawExtension.type) &&
                rawExtension.data != null
            ) {
                Extension(
                    type = rawExtension.type,
                    data = rawExtension.data
                )
            } else {
                null
            }
        }.let { getNotEmptyListOrNull(it.filterNotNull()) }
    }

    /**
     * The content is the only required field; a missing version is allowed and copied as null.
     */
    fun validateAdSystem(rawAdSystem: RawAdSystem): AdSystem? {
        return if (rawAdSystem.content != null) {
            AdSystem(
                version = rawAdSystem.version,
                content = rawAdSystem.content
            )
        } else {
            null
        }
    }

    /**
     * Returns null only when the click-through, click-tracking and custom-click parts are all
     * absent or invalid, so one valid part is enough to keep the others as null.
     */
    fun validateVideoClick(rawVideoClick: RawVideoClick): VideoClick? {
        val clickThrough = rawVideoClick.clickThrough?.let { validateVideoClickItem(it) }
        val clickTracking = rawVideoClick.clickTracking?.let { validateVideoClickItems(it) }
        val customClick = rawVideoClick.customClick?.let { validateVideoClickItems(it) }

        // This null is what lets a wrapper linear with only icons be rejected above.
        return if (clickThrough != null || clickTracking != null || customClick != null) {
            VideoClick(
                clickThrough = clickThrough,
                clickTracking = clickTracking,
                customClick = customClick
            )
        } else {
            null
        }
    }

    /**
     * The id is optional and copied as is; only the URL decides whether the item is kept.
     */
    fun validateVideoClickItem(rawVideoClickItem: RawVideoClickItem): VideoClickItem? {
        return if (rawVideoClickItem.url != null) {
            VideoClickItem(
                id = rawVideoClickItem.id,
                url = rawVideoClickItem.url
            )
        } else {
            null
        }
    }

    /**
     * Items without a URL are dropped, and an input whose items all lack URLs gives null, not an
     * empty list.
     */
    fun validateVideoClickItems(rawVideoClickItem: List<RawVideoClickItem>): List<VideoClickItem>? {
        return rawVideoClickItem.map { validateVideoClickItem(it) }.let {
            getNotEmptyListOrNull(it.filterNotNull())
        }
    }

    /**
     * Collapsing empty lists to null lets every caller test "!= null" to mean "at least one valid
     * element", which the required-field checks above rely on.
     */
    fun <T> getNotEmptyListOrNull(list: List<T>?): List<T>? {
        return if (list != null && list.isNotEmpty()) list else null
    }
}
