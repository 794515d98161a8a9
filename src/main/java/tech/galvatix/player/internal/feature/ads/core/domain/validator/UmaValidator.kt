/*
 * Turns a raw VAST tree into validated domain models and then picks a single VastResult.
 * validateVast maps each raw ad to either an InLine or a Wrapper. Any element missing a required
 * field is dropped, and nullIfEmpty turns every list left with no valid entries into null. The
 * version and the raw tree are checked only after all ads are built, to choose between success and
 * a specific error. The private helpers map extensions, icons, trackings and video clicks, and
 * parse duration and flag strings. The class keeps no fields, so calls do not affect one another.
 */
package tech.galvatix.player.internal.feature.ads.core.domain.validator

import tech.galvatix.player.internal.feature.ads.core.data.raw_model.RawExtension
import tech.galvatix.player.internal.feature.ads.core.data.raw_model.RawIcon
import tech.galvatix.player.internal.feature.ads.core.data.raw_model.RawTracking
import tech.galvatix.player.internal.feature.ads.core.data.raw_model.RawVast
import tech.galvatix.player.internal.feature.ads.core.data.raw_model.RawVideoClick
import tech.galvatix.player.internal.feature.ads.core.data.raw_model.RawVideoClickItem
import tech.galvatix.player.internal.feature.ads.core.domain.interactor.VastResult
import tech.galvatix.player.internal.feature.ads.core.domain.model.Ad
import tech.galvatix.player.internal.feature.ads.core.domain.model.AdParameters
import tech.galvatix.player.internal.feature.ads.core.domain.model.AdSystem
import tech.galvatix.player.internal.feature.ads.core.domain.model.AdvertError
import tech.galvatix.player.internal.feature.ads.core.domain.model.Creative
import tech.galvatix.player.internal.feature.ads.core.domain.model.CreativeWrapper
import tech.galvatix.player.internal.feature.ads.core.domain.model.EmptyVast
import tech.galvatix.player.internal.feature.ads.core.domain.model.Extension
import tech.galvatix.player.internal.feature.ads.core.domain.model.ExtensionsType
import tech.galvatix.player.internal.feature.ads.core.domain.model.Icon
import tech.galvatix.player.internal.feature.ads.core.domain.model.IconClicks
import tech.galvatix.player.internal.feature.ads.core.domain.model.InLine
import tech.galvatix.player.internal.feature.ads.core.domain.model.Linear
import tech.galvatix.player.internal.feature.ads.core.domain.model.LinearWrapper
import tech.galvatix.player.internal.feature.ads.core.domain.model.MediaFile
import tech.galvatix.player.internal.feature.ads.core.domain.model.NoDisplayAds
import tech.galvatix.player.internal.feature.ads.core.domain.model.NotSupportedAdTypes
import tech.galvatix.player.internal.feature.ads.core.domain.model.NotSupportedVastVersion
import tech.galvatix.player.internal.feature.ads.core.domain.model.SkipOffset
import tech.galvatix.player.internal.feature.ads.core.domain.model.StaticResource
import tech.galvatix.player.internal.feature.ads.core.domain.model.Tracking
import tech.galvatix.player.internal.feature.ads.core.domain.model.TrackingEvents
import tech.galvatix.player.internal.feature.ads.core.domain.model.UnexpectedLinearity
import tech.galvatix.player.internal.feature.ads.core.domain.model.ValidationError
import tech.galvatix.player.internal.feature.ads.core.domain.model.Vast
import tech.galvatix.player.internal.feature.ads.core.domain.model.VideoClick
import tech.galvatix.player.internal.feature.ads.core.domain.model.VideoClickItem
import tech.galvatix.player.internal.feature.ads.core.domain.model.Wrapper

/**
 * Multipliers that parseDuration applies to the hour, minute and second fields to get
 * milliseconds.
 */
private const val HOUR_IN_MILLIS = 3_600_000L
private const val MIN_IN_MILLIS = 60_000L
private const val SEC_IN_MILLIS = 1_000L

internal class UmaValidator {

    /**
     * Looks only at the first ad. It uses the inline error list when that is non-null, otherwise
     * the wrapper's list. It returns null when there are no ads or neither list exists.
     */
    private fun getErrors(vast: RawVast): List<String>? {
        return vast.ads?.firstOrNull()?.inLine?.errors ?: vast.ads?.firstOrNull()?.wrapper?.errors
    }

    /**
     * Filters out null entries and turns an empty result into null, so "nothing valid" and
     * "absent" look the same to callers; for example [null, a] gives [a] and [null] gives null.
     */
    private fun <T : Any> List<T?>.nullIfEmpty(): List<T>? = this.filterNotNull().ifEmpty { null }

    /**
     * Keeps an extension only when its type is non-null and supported and its data is non-null;
     * the list becomes null if none survive.
     */
    private fun List<RawExtension>.mapExtensions(): List<Extension>? {
        return this.map {
            if (it.type != null && ExtensionsType.isSupportedExtensionsType(it.type)) {
                it.data?.let { data ->
                    Extension(it.type, data)
                }
            } else {
                null
            }
        }.nullIfEmpty()
    }

    /**
     * Each icon needs program, width, height, xPosition and yPosition, and an icon missing any of
     * them is dropped. The static resource and click data are optional and become null when their
     * own required parts are absent.
     */
    private fun List<RawIcon>?.mapIcons(): List<Icon>? {
        return this?.map { rawIcon ->
            val icon = rawIcon.staticResource?.let { res ->
                res.creativeType?.let { type ->
                    res.url?.let { url ->
                        StaticResource(type, url)
                    }
                }
            }

            // IconClicks is built only when a click-through URL exists; the click-tracking list is
            // passed through unchanged, even when it is null.
            val iconClicks = rawIcon.iconClicks?.let { rawIconClicks ->
                rawIconClicks.iconClickThrough?.let { clickThrough ->
                    IconClicks(clickThrough, rawIconClicks.iconClickTracking)
                }
            }

            // The nested lets make this lambda yield null on the first missing field, and
            // nullIfEmpty then removes that icon from the list.
            rawIcon.program?.let { type ->
                rawIcon.width?.let { width ->
                    rawIcon.height?.let { height ->
                        rawIcon.xPosition?.let { xPosition ->
                            rawIcon.yPosition?.let { yPosition ->
                                Icon(
                                    type, 
                                    width.toInt(), 
                                    height.toInt(), 
                                    xPosition,
                                    yPosition,
                                    rawIcon.duration, 
                                    rawIcon.offset, 
                                    rawIcon.apiFramework, 
                                    icon, 
                                    rawIcon.iFrameResource, 
                                    rawIcon.htmlResource,
                                    iconClicks,
                                    rawIcon.iconViewTracking
                                )
                            }
                        }
                    }
                }
            }
        }?.nullIfEmpty()
    }

    /**
     * Parses HH:MM:SS with an optional part after the dot, read as a fraction of a second to
     * millisecond precision. For example, "01:02:03.250" gives 3_600_000 + 120_000 + 3_000 + 250 =
     * 3_723_250. Fewer than three fields or a non-numeric field returns null.
     */
    private fun parseDuration(str: String): Long? {
        return try {
            // The part after the first dot is the fractional second; any further dot-separated
            // parts are ignored.
            val extParts = str.split(".")
            // Only the first three colon fields are read, so "00:00:05:99" parses as five seconds.
            val parts = extParts[0].split(":")
            val hours = parts[0].toLong() * HOUR_IN_MILLIS
            val minutes = parts[1].toLong() * MIN_IN_MILLIS
            val seconds = parts[2].toLong() * SEC_IN_MILLIS
            // The fraction is right-padded and cut to three digits, so ".5" adds 500 ms and
            // ".12345" adds 123 ms.
            val extension = if (extParts.size > 1) extParts[1].padEnd(3, '0').take(3).toLong() else 0L
            hours + minutes + seconds + extension
        } catch (ignored: Exception) {
            null
        }
    }

    /**
     * Matches exact strings only, so "TRUE" or "yes" gives null rather than a boolean.
     */
    private fun parseBooleanFlag(str: String): Boolean? = when (str) {
        "1", "true" -> true
        "0", "false" -> false
        else -> null
    }

    /**
     * A tracking survives only with a non-null, supported event and a non-null URL; a null
     * receiver or no survivors yields null.
     */
    private fun List<RawTracking>?.mapTrackings(): List<Tracking>? {
        return this?.map {
            it.event?.let { event ->
                if (TrackingEvents.isSupportedTrackingEvents(event)) {
                    it.url?.let { url ->
                        Tracking(event, url)
                    }
                } else {
                    null
                }
            }
        }?.nullIfEmpty()
    }

    private fun RawVideoClick.mapVideoClick(): VideoClick? {
        // The click-through is kept only when it has a URL, and its id may be null.
        val clickThrough = clickThrough?.let { rawClickThrough ->
            rawClickThrough.url?.let { url ->
                VideoClickItem(rawClickThrough.id, url)
            }
        }
        val clickTracking = clickTracking?.mapVideoClickItems()
        val customClick = customClick?.mapVideoClickItems()
        // Returns null instead of an empty VideoClick when none of the three parts produced
        // anything.
        return if (clickThrough == null && clickTracking == null && customClick == null) {
            null
        } else {
            VideoClick(clickThrough, clickTracking, customClick)
        }
    }

    /**
     * Items without a URL are dropped, and the list becomes null when all are dropped.
     */
    private fun List<RawVideoClickItem>.mapVideoClickItems(): List<VideoClickItem>? {
        return this.map {
            it.url?.let { url -> VideoClickItem(it.id, url) }
        }.nullIfEmpty()
    }

    @Suppress("ComplexMethod")
    fun validateVast(rawVast: RawVast): VastResult {
        val ads = rawVast.ads?.map { rawAd ->
            val inLine = rawAd.inLine?.let { rawInLine ->
                val adSystem = rawInLine.adSystem?.let { rawAdSystem ->
                    rawAdSystem.content?.let { content ->
                        AdSystem(rawAdSystem.version, content)
                    }
                }
                // A creative whose linear part fails validation maps to null and is removed, so
                // creatives is null when no linear creative is valid.
                val creatives = rawInLine.creatives?.map { rawCreative ->
                    val linear = rawCreative.linear?.let { rawLinear ->
                        val skipOffset = rawLinear.skipOffset?.let skipOffset@{
                            // The skip offset is tried first as a time value, for example
                            // "00:00:05" gives 5000 ms.
                            val duration = parseDuration(it)
                            if (duration != null) return@skipOffset SkipOffset(duration, null)
                            // If the time parse fails, the text before "%" is read as an integer
                            // percent: "25%" gives SkipOffset(null, 25). Text with no "%" that is
                            // a plain integer, such as "25", is also read as 25 percent.
                            try {
                                val percent = it.split("%")
                                return@skipOffset SkipOffset(null, percent[0].toInt())
                            } catch (ignored: Exception) {
                            }
                            // An unparseable skip offset becomes null, but the linear is still
                            // built.
                            null
                        }
                        // A missing or malformed duration makes the whole linear invalid (see the
                        // check below).
                        val duration = rawLinear.duration?.let { parseDuration(it) }
                        val mediaFiles = rawLinear.mediaFiles?.map {
                            val scalable = it.scalable
                            // An unrecognised scalable or maintainAspectRatio string becomes null
                            // but does not drop the media file.
                            val parseScalable = if (scalable != null) {
                                parseBooleanFlag(scalable)
                            } else {
                                null
                            }
                            val maintainAspectRatio = it.maintainAspectRatio
                            val parseMaintainAspectRatio = if (maintainAspectRatio != null) {
                                parseBooleanFlag(maintainAspectRatio)
                            } else {
                                null
                            }
                            // A media file needs delivery, type, width, height and URL. The
                            // bitrate fields use toIntOrNull, so non-numeric bitrates become null
                            // instead of rejecting the file.
                            it.delivery?.let { delivery ->
                                it.type?.let { type ->
                                    it.width?.let { width ->
                                        it.height?.let { height ->
                                            it.url?.let { url ->
                                                MediaFile(
                                                    id = it.id,
                                                    delivery = delivery,
                                                    type = type,
                                                    width = width.toInt(),
                                                    height = height.toInt(),
                                                    bitrate = it.bitrate?.toIntOrNull(),
                                                    minBitrate = it.minBitrate?.toIntOrNull(),
                                                    maxBitrate = it.maxBitrate?.toIntOrNull(),
                                                    scalable = parseScalable,
                                                    maintainAspectRatio = parseMaintainAspectRatio,
                                                    codec = it.codec,
                                                    apiFramework = it.apiFramework,
                                                    url = url
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }?.nullIfEmpty()
                        val videoClick = rawLinear.videoClick?.mapVideoClick()
                        val trackings = rawLinear.trackingEvents?.mapTrackings()
                        // Ad parameters are kept only when their data is present; xmlEncoded
                        // passes through as is.
                        val adParameters = rawLinear.adParameters?.let {
                            if (it.data != null) AdParameters(it.xmlEncoded, it.data) else null
                        }
                        val icons = rawLinear.icons?.mapIcons()
                        // Duration and at least one valid media file are the only hard
                        // requirements for a linear; every other part is optional.
                        if (duration == null || mediaFiles == null) {
                            null
                        } else {
                            Linear(skipOffset, duration, mediaFiles, videoClick, trackings, adParameters, icons)
                        }
                    }
                    linear?.let {
                        Creative(
                            rawCreative.id,
                            rawCreative.sequence,
                            rawCreative.adID,
                            rawCreative.apiFramework,
                            it
                        )
                    }
                }?.nullIfEmpty()
                // Extensions are optional, and their absence does not invalidate the inline.
                val extensions = rawInLine.extensions?.mapExtensions()
                // An InLine needs an ad system with content, a title and at least one valid
                // creative. A missing impression list is replaced with a list holding one empty
                // string.
                adSystem?.let {
                    rawInLine.adTitle?.let { adTitle ->
                        creatives?.let { creativeList ->
                            InLine(
                                it,
                                adTitle,
                                rawInLine.errors,
                                rawInLine.impression ?: listOf(""),
                                creativeList,
                                extensions
                            )
                        }
                    }
                }
            }
            // The wrapper follows the same pattern as the inline branch, with its own required
            // fields.
            val wrapper = rawAd.wrapper?.let { rawWrapper ->
                val adSystem = rawWrapper.adSystem?.let { rawAdSystem ->
                    rawAdSystem.content?.let { content ->
                        AdSystem(rawAdSystem.version, content)
                    }
                }
                val creatives = rawWrapper.creatives?.map { rawCreative ->
                    val linear = rawCreative.linear?.let {
                        val videoClick = it.videoClick?.mapVideoClick()
                        val trackings = it.trackingEvents?.mapTrackings()
                        val icons = it.icons?.mapIcons()
                        // A wrapper linear must carry a video click or trackings; icons alone are
                        // not enough to keep it.
                        if (videoClick == null && trackings == null) {
                            null
                        } else {
                            LinearWrapper(videoClick, trackings, icons)
                        }
                    }
                    linear?.let {
                        CreativeWrapper(
                            rawCreative.id,
                            rawCreative.sequence,
                            rawCreative.adID,
                            it)
                    }
                }?.nullIfEmpty()
                val extensions = rawWrapper.extensions?.mapExtensions()
                // A Wrapper needs an ad system with content, a vastAdTagUri, an impression list
                // and at least one valid creative wrapper.
                adSystem?.let {
                    rawWrapper.vastAdTagUri?.let { vastAdTagUri ->
                        rawWrapper.impression?.let { impression ->
                            creatives?.let { creativeList ->
                                Wrapper(
                                    it,
                                    vastAdTagUri,
                                    rawWrapper.errors,
                                    impression,
                                    creativeList,
                                    extensions
                                )
                            }
                        }
                    }
                }
            }

            // Each ad must resolve to exactly one of InLine or Wrapper; an ad where both or
            // neither validated is dropped.
            if ((inLine == null && wrapper == null) || (inLine != null && wrapper != null)) {
                null
            } else {
                Ad(rawAd.id, rawAd.sequence, inLine, wrapper)
            }
        }?.nullIfEmpty()

        // The version check comes first, so an unsupported version is reported even when every ad
        // is valid.
        return if (Vast.isSupportedVersion(rawVast.version).not()) {
            VastResult.Error(NotSupportedVastVersion, rawVast.errors)
        } else if (ads == null && rawVast.ads?.firstOrNull()?.inLine?.creatives?.any { it.companionAds != null } == true) {
            VastResult.Error(NotSupportedAdTypes, getErrors(rawVast))
        } else if (ads == null && rawVast.ads?.firstOrNull()?.inLine?.creatives?.any { it.nonLinearAds != null } == true) {
            VastResult.Error(UnexpectedLinearity, getErrors(rawVast))
        } else if (ads == null && rawVast.ads != null) {
            VastResult.Error(ValidationError, getErrors(rawVast))
        } else if (rawVast.version != null && ads != null) {
            VastResult.Success(Vast(rawVast.version, rawVast.errors, ads))
        } else {
            // Reached when there are no raw ads at all, or when valid ads exist but the version is
            // null. The result is EmptyVast when the root has no error list, otherwise
            // NoDisplayAds.
            val error: AdvertError = if (rawVast.errors == null) EmptyVast else NoDisplayAds
            VastResult.Error(error, rawVast.errors)
        }
    }

}
