/*
 * Collects every setting the ad SDK reads into one object that implements the MRAID, VAST and Nsk
 * settings interfaces at once, so a single instance can be passed to each player type. Only
 * inlineView and activityContext have no defaults. Both are lambdas, so the host ViewGroup and
 * Context are looked up each time they are called rather than captured at construction. The
 * default sessionId is a new random UUID for each instance, so instances built with defaults get
 * different sessions unless one is passed in.
 */
package ru.valvoro.ctc_android_adsdk.adSettings

import android.content.Context
import android.content.Intent
import android.view.ViewGroup

import androidx.core.net.toUri

import java.util.UUID

import ru.valvoro.ctc_android_adsdk.mraid.mraidProperties.MraidState
import ru.valvoro.ctc_android_adsdk.mraid.mraidProperties.PlacementType
import ru.valvoro.ctc_android_adsdk.mraid.mraidProperties.SupportedNativeFeature
import ru.valvoro.interfaces.SlotLengthInterface
import ru.valvoro.models.FileType
import ru.valvoro.models.HttpClientSettings

import tv.valvoro.ads.entries.CreativeQuality
import tv.valvoro.ads.listeners.AdOverlayTrackingEventBus
import tv.valvoro.ads.listeners.AdProcessingEventBus
import tv.valvoro.ads.listeners.AdViewEventBus
import tv.valvoro.ads.listeners.AdsBlockEventBus

/**
 * The event buses, inlineView, activityContext, adState, forceFullScreen, placementType and
 * adShowConfirmation are var and can be replaced after construction, while the rest are fixed.
 * With defaults, fileTypes accepts VPAID, VIDEO and MRAID creatives, and the connect, write and
 * read timeouts are each 10 000 ms.
 */
class ComplexSettings(
    override var adProcessingEventBus: AdProcessingEventBus? = null,
    override var adsBlockEventBus: AdsBlockEventBus? = null,
    override var adViewEventBus: AdViewEventBus? = null,
    override var adOverlayTrackingEvent: AdOverlayTrackingEventBus? = null,
    override var inlineView: () -> ViewGroup,
    override var activityContext: () -> Context,
    override val supportedFeature: Array<SupportedNativeFeature> = arrayOf(),
    override val fileTypes: Array<FileType> = arrayOf(FileType.VPAID, FileType.VIDEO, FileType.MRAID),
    override var adState: MraidState = MraidState.loading,
    override var forceFullScreen: Boolean = false,
    override var placementType: PlacementType = PlacementType.inline,
    override val showUrlHandler: (String) -> Unit = { linkUrl -> // обработка по умолчанию, если не передается свой showUrlHandler
        val uri = linkUrl.toUri()
        activityContext().run {
            // runCatching absorbs any exception from startActivity, such as
            // ActivityNotFoundException when no app can open the URI, so a broken click-through
            // link does not crash the ad.
            runCatching {
                // ACTION_VIEW with the parsed URI lets Android pick the app that opens the link,
                // usually a browser for http and https links.
                startActivity(Intent(Intent.ACTION_VIEW, uri))
            }
        }
    },
    override val playVideoHandler: (String) -> Unit = {},
    override val customQueryParams: () -> Map<String, String> = { mapOf() },
    override val adLoadingOverlayProducer: (() -> AdLoadingOverlay)? = null,
    override val httpClientSettings: HttpClientSettings? = HttpClientSettings(),
    override val isTvPlayer: Boolean = false,
    override val isMultiVastProcessing: Boolean = false,
    override val isAdSkippable: Boolean = true,
    override var adShowConfirmation: (((Boolean) -> Unit) -> Unit)? = null,
    override val vastViewOverlayProducer: (() -> VastViewOverlay)? = null,
    override val valuesForMustaches: Map<String, String>? = null,
    override val valuesForBrackets: Map<String, String>? = null,
    override val isSoftwareRender: Boolean = false,
    override val sessionId: String = UUID.randomUUID().toString(),
    override val creativeQuality: CreativeQuality = CreativeQuality(),
    override val vastWrapperNestingLimit: Int? = null,
    override val slotLengthInterface: SlotLengthInterface? = null,
    override val isDebugEnvironment: Boolean = false,
    override val connectTimeoutMs: Int = 10_000,
    override val writeTimeoutMs: Int = 10_000,
    override val readTimeoutMs: Int = 10_000,
    override val gaid: String? = null,
    override val ruid: String? = null,
) : MraidSettings, VastSettings, NskAdSettings // К настройкам VAST прилагаем настройки MRAID // К настройкам VAST прилагаем настройки Nsk
