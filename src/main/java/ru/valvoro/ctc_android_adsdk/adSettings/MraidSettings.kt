package ru.valvoro.ctc_android_adsdk.adSettings

import ru.valvoro.ctc_android_adsdk.mraid.mraidProperties.MraidState
import ru.valvoro.ctc_android_adsdk.mraid.mraidProperties.PlacementType
import ru.valvoro.ctc_android_adsdk.mraid.mraidProperties.SupportedNativeFeature

import tv.valvoro.ads.listeners.AdProcessingEvent

/**
 * Settings of MRAID ads: the features and placement told to the ad's script, its state, and the
 * handlers of the links and videos it opens.
 */
interface MraidSettings : AdSettings {
    val supportedFeature: Array<SupportedNativeFeature>
    var adState: MraidState
    var forceFullScreen: Boolean
    var placementType: PlacementType
    val showUrlHandler: (String) -> Unit
    val playVideoHandler: (String) -> Unit

    /** Opens a link of the ad once the user has confirmed it: through [showUrlHandler]. */
    val openMRAIDAdUrl: ((String) -> Unit)?
        get() = showUrlHandler

    /** Called when the ad has closed itself; reported as a close of the ad. */
    suspend fun onAdClosed() {
        adProcessingEventBus?.post(AdProcessingEvent.Close)
    }
}
