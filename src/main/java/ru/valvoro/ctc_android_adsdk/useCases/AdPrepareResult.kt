/*
 * Sealed outcomes of ad preparation, matched exhaustively with when; most cases carry the AdData
 * involved.
 */
package ru.valvoro.ctc_android_adsdk.useCases

import ru.valvoro.models.Ad
import ru.valvoro.models.ErrorTracking
import tv.valvoro.ads.entries.AdData

sealed class AdPrepareResult {
    /**
     * Singleton with no payload, so all Empty values are equal.
     */
    object Empty: AdPrepareResult()

    data class GotWrapperAd(
        val adData: AdData
    ): AdPrepareResult()

    data class EndProcessingAd(
        val adData: AdData
    ): AdPrepareResult()

    data class AdError(
        val adData: AdData,
        val exception: ErrorTracking
    ): AdPrepareResult()

    data class NoBannerWhileUnwrap(
        val adData: AdData
    ): AdPrepareResult()

    data class ErrorWhileUnwrap(
        val adData: AdData,
        val exception: ErrorTracking
    ): AdPrepareResult()

    /**
     * Only case holding the raw Ad.InLine instead of AdData.
     */
    data class AdInline(
        val inLine: Ad.InLine
    ): AdPrepareResult()
}
