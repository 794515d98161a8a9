/*
 * Declares the contract that ad-side JavaScript calls into, with one method per ad event it
 * reports and getAdParameters, the only member that returns a value to the script. Results leave
 * through two nested interfaces: InternalCallback for ad control (skipping and supplying
 * parameters) and Callback for event listeners. Every Callback method has an empty default body,
 * so an implementer overrides only the events it needs.
 */
package tech.galvatix.player.internal.feature.ads.vpaid.events

internal interface JsInterface {

    fun adClickThru(url: String?, id: String?)

    fun adDurationChange()

    fun adError()

    fun adExpandedChange()

    fun adImpression()

    fun adLinearChange()

    fun adLoaded()

    fun adLog()

    /**
     * The URL may be null while the method list may not; both are handed to the listener
     * unchanged.
     */
    fun adNotIncludeMethods(url: String?, listMethods: String)

    fun adPaused()

    fun adPlaying()

    fun adRemainingTimeChange()

    fun adSizeChange()

    fun adSkipCreative(url: String?)

    fun adSkippableStateChange()

    fun adSkipped()

    fun adStopped()

    fun adUserClose()

    fun adVideoComplete()

    fun adVideoFirstQuartile()

    fun adVideoMidpoint()

    fun adVideoStart()

    fun adVideoThirdQuartile()

    fun adVolumeChange(adVolume: Int)

    fun getAdParameters(): String

    /**
     * Обратная связь от [JsInterface] для управляющих функций рекламы
     */
    interface InternalCallback {

        fun adSkip()

        /**
         * Предоставление параметров рекламы для отрисовки рекламы
         */
        fun getAdParameters(): String

    }

    interface Callback {

        /**
         * The URL is non-null here although adClickThru accepts null, so an implementation must
         * drop null URLs before forwarding.
         */
        fun onAdClickThru(url: String, id: String?) {}

        fun onAdCreativeSkip(url: String?) {}

        fun onAdDurationChange() {}

        fun onAdError() {}

        fun onAdExpandedChange() {}

        fun onAdImpression() {}

        fun onAdLinearChange() {}

        fun onAdLoaded() {}

        fun onAdLog() {}

        fun onAdNotIncludeMethods(url: String?, listMethods: String) {}

        fun onAdPaused() {}

        fun onAdPlaying() {}

        fun onAdRemainingTimeChange() {}

        fun onAdSizeChange() {}

        fun onAdSkippableStateChange() {}

        fun onAdSkipped() {}

        fun onAdStopped() {}

        fun onAdUserClose() {}

        fun onAdVideoComplete() {}

        fun onAdVideoFirstQuartile() {}

        fun onAdVideoMidpoint() {}

        fun onAdVideoStart() {}

        fun onAdVideoThirdQuartile() {}

        fun onAdVolumeChange(adVolume: Int) {}

    }
}
