package ru.valvoro.ctc_android_adsdk.adSettings

import android.content.Context
import android.view.ViewGroup

import ru.valvoro.interfaces.SlotLengthInterface
import ru.valvoro.models.HttpClientSettings

import tv.valvoro.ads.entries.CreativeQuality
import tv.valvoro.ads.listeners.AdOverlayTrackingEventBus
import tv.valvoro.ads.listeners.AdProcessingEventBus
import tv.valvoro.ads.listeners.AdViewEventBus
import tv.valvoro.ads.listeners.AdsBlockEventBus

/**
 * Settings shared by every kind of ad (VAST, MRAID, Nsk): the event buses the SDK reports to, the
 * views and context it shows ads in, and the parameters of its requests. ComplexSettings gives
 * them all at once.
 */
interface AdSettings {
    var adProcessingEventBus: AdProcessingEventBus?
    var adsBlockEventBus: AdsBlockEventBus?
    var adViewEventBus: AdViewEventBus?
    var adOverlayTrackingEvent: AdOverlayTrackingEventBus?
    val inlineView: () -> ViewGroup
    val activityContext: () -> Context
    val customQueryParams: () -> Map<String, String>
    val httpClientSettings: HttpClientSettings?
    val isTvPlayer: Boolean
    val isMultiVastProcessing: Boolean
    val isAdSkippable: Boolean

    /** Asks the user to confirm leaving for the advertiser's site; the argument opens it. */
    var adShowConfirmation: (((Boolean) -> Unit) -> Unit)?
    val valuesForMustaches: Map<String, String>?
    val valuesForBrackets: Map<String, String>?
    val sessionId: String
    val creativeQuality: CreativeQuality
    val slotLengthInterface: SlotLengthInterface?
    val isDebugEnvironment: Boolean
    val connectTimeoutMs: Int
    val writeTimeoutMs: Int
    val readTimeoutMs: Int
    val gaid: String?
    val ruid: String?
}
