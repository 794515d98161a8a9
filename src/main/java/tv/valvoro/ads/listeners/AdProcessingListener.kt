/*
 * Callback base with one method per AdProcessingEvent variant, taking that variant's data, and
 * every method does nothing by default, so a subclass overrides only the callbacks it needs.
 */
package tv.valvoro.ads.listeners

import tv.valvoro.ads.entries.AdData

open class AdProcessingListener {

    open fun onSkip() = Unit
    open fun onTrackingFailed(ad: AdData, error: Throwable?) = Unit
    open fun onGoTo() = Unit
    open fun onClose() = Unit

    /**
     * The deprecation message says some errors also arrive through onAdError, so overriding both
     * methods may handle one error twice.
     */
    @Deprecated(
        "Use new onAdError(ad: AdData, error: Throwable) method. Some errors will be duplicated with onAdError",
        replaceWith = ReplaceWith("onAdError(ad, error)"),
    )
    open fun onGotErrorWhileUnwrap(ad: AdData, error: Throwable) = Unit
    open fun onAdError(ad: AdData, error: Throwable) = Unit
    open fun onGotNoBannerWhileUnwrap(ad: AdData) = Unit
    open fun onGotWrapperAd(ad: AdData) = Unit
    open fun onEndProcessingAd(ad: AdData) = Unit
    open fun onStartPlayingAd(ad: AdData) = Unit
    open fun onEndPlayingAd(ad: AdData) = Unit
    open fun onCreativeLoaded(ad: AdData) = Unit
}
