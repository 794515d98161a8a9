/*
 * Turns one parsed VAST document into fields of a mutable Vast.VastData, plus a VastParsingResult
 * saying whether parsing ended, failed with a code, or must continue at a wrapper URL. parse first
 * rejects empty documents and documents with root errors. It then picks one Ad and branches on
 * whether its content is Inline or Wrapper. Both branches write error, impression and tracking
 * URLs into output, and write extension-derived fields only when isMain is true. output is changed
 * in place, so anything written before an early error return stays set.
 */
package ru.renritec.adsdk.sdk.internal.core.vast.repository.internal.parser

import androidx.annotation.WorkerThread
import ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.enuum.wrapper.VastErrorCode
import ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.time.Ms
import ru.renritec.adsdk.sdk.internal.common.util.takePayload
import ru.renritec.adsdk.sdk.internal.core.vast.datasource.model.Ad
import ru.renritec.adsdk.sdk.internal.core.vast.datasource.model.Error
import ru.renritec.adsdk.sdk.internal.core.vast.datasource.model.Inline
import ru.renritec.adsdk.sdk.internal.core.vast.datasource.model.InlineLinear
import ru.renritec.adsdk.sdk.internal.core.vast.datasource.model.VastXML
import ru.renritec.adsdk.sdk.internal.core.vast.datasource.model.Wrapper
import ru.renritec.adsdk.sdk.internal.core.vast.repository.internal.parser.internal.DurationParser
import ru.renritec.adsdk.sdk.internal.core.vast.repository.internal.parser.internal.ExtensionAdCtaParser
import ru.renritec.adsdk.sdk.internal.core.vast.repository.internal.parser.internal.ExtensionAdTitleParser
import ru.renritec.adsdk.sdk.internal.core.vast.repository.internal.parser.internal.ExtensionAdTuneParser
import ru.renritec.adsdk.sdk.internal.core.vast.repository.internal.parser.internal.ExtensionCampaignIdParser
import ru.renritec.adsdk.sdk.internal.core.vast.repository.internal.parser.internal.ExtensionOwnerIdParser
import ru.renritec.adsdk.sdk.internal.core.vast.repository.internal.parser.internal.SkipOffsetParser
import ru.renritec.adsdk.sdk.internal.core.vast.repository.internal.parser.model.VastParsingResult
import ru.renritec.adsdk.sdk.internal.core.vast.repository.model.Vast

/** Парсер VastXML */
class VastParserImpl : VastParser {

    companion object {
        private const val TAG = "VastParser"
    }

    /**
     * One instance of each extension, duration and skip offset sub-parser is built per
     * VastParserImpl and reused by every parse call.
     */
    private val adCtaParser = ExtensionAdCtaParser()
    private val adTuneParser = ExtensionAdTuneParser()
    private val adTitleParser = ExtensionAdTitleParser()
    private val ownerIdParser = ExtensionOwnerIdParser()
    private val campaignIdParser = ExtensionCampaignIdParser()
    private val durationParser = DurationParser()
    private val skipOffsetParser = SkipOffsetParser()

    /**
     * Returns Error with a code, End after a complete Inline ad, or Wrapper with the next
     * document's URL; output keeps every value read, even on paths that end in Error.
     */
    @WorkerThread
    override fun parse(xml: VastXML, output: Vast.VastData, isMain: Boolean): VastParsingResult {
        val vast = xml.vast
        // A null or empty root list means no ad, and any error URLs already in output are cleared
        // before returning.
        if (vast.isNullOrEmpty()) {
            output.errorUrls.clear()
            return VastParsingResult.Error(VastErrorCode(0)) //нет рекламы, 0 <error>-ов
        }

        // Root-level Error elements are checked before any Ad: if one has a usable URL, parsing
        // stops with code 0 even when Ads are present, and output.errorUrls is replaced by exactly
        // these URLs.
        val errorUrls = vast
            .asSequence()
            .filterIsInstance<Error>()
            .mapNotNull { it.url?.takePayload() }
            .toList()
        if (errorUrls.isNotEmpty()) {
            output.errorUrls.clear()
            output.errorUrls.addAll(errorUrls)
            return VastParsingResult.Error(VastErrorCode(0))
        }

        // Берём объявление с наименьшим sequence
        val ad = vast
            .asSequence()
            .filterIsInstance<Ad>()
            .minByOrNull { it.sequence?.toIntOrNull() ?: Int.MAX_VALUE }
            ?: return VastParsingResult.Error(VastErrorCode(101))

        // Only the main document sets the ad id; for other calls analyticsInfo keeps whatever it
        // already held.
        if (isMain) {
            output.analyticsInfo.adId = ad.id?.takePayload()
        }

        // Content that is neither Inline nor Wrapper, including null, yields code 101.
        when (val adContent = ad.content) {
            is Inline -> {
                // Error URLs are appended to output.errorUrls rather than replacing the entries
                // already there.
                adContent.errorUrls?.mapNotNullTo(output.errorUrls) { it.url?.takePayload() }
                if (isMain) {
                    output.analyticsInfo.ownerId = ownerIdParser.parse(adContent.extensions)
                    output.analyticsInfo.campaignId = campaignIdParser.parse(adContent.extensions)
                }
                // Each impression URL is stored under the fixed key "Impression".
                adContent.impressionUrls?.forEach { impression ->
                    impression.url?.takePayload()?.let { output.trackingEvents.put("Impression", it) }
                }
                // The creative with the smallest numeric sequence wins, a missing or non-numeric
                // sequence counts as Int.MAX_VALUE, and ties keep the first; for sequences "2",
                // null, "1" the third creative is chosen. If that creative has no linear part the
                // result is 101, even when another creative has one.
                val linear: InlineLinear = adContent.creatives
                    ?.asSequence()
                    ?.minByOrNull { creative -> creative.sequence?.toIntOrNull() ?: Int.MAX_VALUE }
                    ?.let { it.linear }
                    ?: return VastParsingResult.Error(VastErrorCode(101))

                // A duration that cannot be parsed or is negative fails with 101, while zero is
                // accepted.
                val duration: Ms = durationParser.parseDurationTime(linear.duration?.takePayload())
                    ?.takeIf { it.value >= 0L }
                    ?: return VastParsingResult.Error(VastErrorCode(101))

                output.duration = duration
                output.ctaUrl = linear.videoClicks?.clickTargetUrl?.takePayload()
                // Must follow the duration step, since the skip offset is parsed with
                // the duration.
                output.skipOffset = skipOffsetParser.parseSkipOffsetTime(linear.skipOffset?.takePayload(), duration)

                // Click tracking URLs all share the key "ClickTracking".
                linear.videoClicks?.clickTrackingUrls
                    ?.forEach { clickTracking ->
                        clickTracking.url?.takePayload()
                            ?.let { output.trackingEvents.put("ClickTracking", it) }
                    }

                // Other tracking events are keyed by their own eventType, and an entry lacking
                // either the type or the URL is skipped.
                linear.trackingEvents?.forEach { tracking ->
                    tracking.eventType
                        ?.takePayload()
                        ?.let { eventType ->
                            tracking.url
                                ?.takePayload()
                                ?.let { url -> output.trackingEvents.put(eventType, url) }
                        }
                }

                // A null or empty mediaFiles list fails with 401. Otherwise a file is added only
                // if it has a positive integer width and height, a URL and a MIME type, which is
                // lowercased. A missing, non-numeric or non-positive bitrate becomes 0, so bitrate
                // "-5" gives 0 while width "0" drops the file. Since mapNotNullTo returns
                // output.mediaFiles itself, a list whose files are all dropped does not reach the
                // 401 return.
                linear
                    .mediaFiles
                    ?.takeIf { it.isNotEmpty() }
                    ?.mapNotNullTo(output.mediaFiles) { file ->
                        Vast.MediaFile(
                            width = file.width?.takePayload()?.toIntOrNull()?.takeIf { it > 0 } ?: return@mapNotNullTo null,
                            height = file.height?.takePayload()?.toIntOrNull()?.takeIf { it > 0 } ?: return@mapNotNullTo null,
                            url = file.url?.takePayload() ?: return@mapNotNullTo null,
                            mimeType = file.mimeType?.takePayload()?.lowercase() ?: return@mapNotNullTo null,
                            bitrate = file.bitrate?.takePayload()?.toIntOrNull()?.takeIf { it > 0 } ?: 0
                        )
                    }
                    ?: return VastParsingResult.Error(VastErrorCode(401))

                // Extension fields are read last, after every failure check, so a failed Inline
                // never sets them.
                if (isMain) {
                    output.advertiserInfo = adTuneParser.parse(adContent.extensions)
                    output.title = adTitleParser.parse(adContent.extensions)
                    output.ctaText = adCtaParser.parse(adContent.extensions)
                }
                return VastParsingResult.End
            }
            is Wrapper -> {
                // The wrapper branch mirrors Inline for error URLs and analytics ids, but here
                // creatives are optional.
                adContent.errorUrls?.mapNotNullTo(output.errorUrls) { it.url?.takePayload() }
                if (isMain) {
                    output.analyticsInfo.ownerId = ownerIdParser.parse(adContent.extensions)
                    output.analyticsInfo.campaignId = campaignIdParser.parse(adContent.extensions)
                }
                // A wrapper without a next URL fails with 101 before its impressions are recorded,
                // although its error URLs and ids are already written.
                val vastUrl = adContent.nextVastUrl?.takePayload()
                    ?: return VastParsingResult.Error(VastErrorCode(101))

                adContent.impressionUrls?.forEach { impression ->
                    impression.url?.takePayload()?.let { output.trackingEvents.put("Impression", it) }
                }

                // The creative is chosen by the same smallest-sequence rule as in Inline; a
                // missing creative or linear part only skips the two tracking loops below.
                val linear = adContent
                    .creatives
                    ?.asSequence()
                    ?.minByOrNull { creative -> creative.sequence?.toIntOrNull() ?: Int.MAX_VALUE }
                    ?.linear

                linear?.videoClicks
                    ?.clickTrackingUrls
                    ?.forEach { clickTracking ->
                        clickTracking.url?.takePayload()
                            ?.let { output.trackingEvents.put("ClickTracking", it) }
                    }

                linear?.trackingEvents
                    ?.forEach { tracking ->
                        tracking.eventType
                            ?.takePayload()
                            ?.let { eventType ->
                                tracking.url
                                    ?.takePayload()
                                    ?.let { url -> output.trackingEvents.put(eventType, url) }
                            }
                    }

                // This is reached only once vastUrl exists, so a wrapper that fails never sets
                // these fields.
                if (isMain) {
                    output.advertiserInfo = adTuneParser.parse(adContent.extensions)
                    output.title = adTitleParser.parse(adContent.extensions)
                    output.ctaText = adCtaParser.parse(adContent.extensions)
                }

                // The caller receives the next document's URL, and this method does not fetch it.
                return VastParsingResult.Wrapper(vastUrl)
            }
            else -> return VastParsingResult.Error(VastErrorCode(101))
        }
    }

}
