/*
 * Receives ad events from JavaScript and hands each one to the main thread by posting it to a
 * Handler, where a private dispatch method forwards it to the matching Callback method. Every
 * event goes through the same main-looper Handler, so listeners see events one at a time in the
 * order they were posted. The JavaScript call returns before the listener runs. getAdParameters is
 * the exception and answers synchronously from InternalCallback. The skipped event is the only one
 * that also reaches InternalCallback, where it triggers adSkip after the listener.
 */
package tech.galvatix.player.internal.feature.ads.vpaid.events

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface

/**
 * Implementation of [JsInterface] that dispatch javascript events from webView
 * as calculated events for each happened situation
 *
 * JavaScript interacts with the native environment on non-UI thread [JavascriptInterface].
 * We should transfer all every incoming request direct to the UI thread and handle them sequentially.
 *
 * @param [callback] callback for [JsInterface] events
 * @param [internalCallback] callback for advertisement management
 */
internal class JsInterfaceImpl(
    private val callback: JsInterface.Callback,
    private val internalCallback: JsInterface.InternalCallback
) : JsInterface {

    /**
     * Bound to the main looper whatever thread creates this object, so all listener calls land on
     * the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    @JavascriptInterface
    override fun adClickThru(url: String?, id: String?) {
        // Null or empty URLs are dropped here, before posting, so the listener is never called;
        // the check also smart-casts url to String for dispatchClickThru. For example,
        // adClickThru("", "7") produces no event.
        if (url.isNullOrEmpty()) return

        mainHandler.post { dispatchClickThru(url, id) }
    }

    @JavascriptInterface
    override fun adDurationChange() {
        // Posting a method reference defers the call; if the main thread is busy, the event waits
        // in the queue behind earlier ones.
        mainHandler.post(::dispatchDurationChange)
    }

    @JavascriptInterface
    override fun adError() {
        mainHandler.post(::dispatchError)
    }

    @JavascriptInterface
    override fun adExpandedChange() {
        mainHandler.post(::dispatchExpandedChange)
    }

    @JavascriptInterface
    override fun adImpression() {
        mainHandler.post(::dispatchImpression)
    }

    @JavascriptInterface
    override fun adLinearChange() {
        mainHandler.post(::dispatchLinearChange)
    }

    @JavascriptInterface
    override fun adLoaded() {
        mainHandler.post(::dispatchLoaded)
    }

    @JavascriptInterface
    override fun adLog() {
        mainHandler.post(::dispatchLog)
    }

    @JavascriptInterface
    override fun adNotIncludeMethods(url: String?, listMethods: String) {
        // Unlike the click-through and creative-skip events, a null or empty URL is not filtered
        // and reaches the listener as is.
        mainHandler.post { dispatchNotIncludeMethods(url, listMethods) }
    }

    @JavascriptInterface
    override fun adPaused() {
        mainHandler.post(::dispatchPaused)
    }

    @JavascriptInterface
    override fun adPlaying() {
        mainHandler.post(::dispatchPlaying)
    }

    @JavascriptInterface
    override fun adRemainingTimeChange() {
        mainHandler.post(::dispatchRemainingTimeChange)
    }

    @JavascriptInterface
    override fun adSizeChange() {
        mainHandler.post(::dispatchSizeChange)
    }

    @JavascriptInterface
    override fun adSkipCreative(url: String?) {
        // Same guard as adClickThru: only a non-empty URL is posted, so onAdCreativeSkip never
        // receives null from this class.
        if (url.isNullOrEmpty()) return

        mainHandler.post { dispatchCreativeSkip(url) }
    }

    @JavascriptInterface
    override fun adSkippableStateChange() {
        mainHandler.post(::dispatchSkippableStateChange)
    }

    @JavascriptInterface
    override fun adSkipped() {
        mainHandler.post(::dispatchSkipped)
    }

    @JavascriptInterface
    override fun adStopped() {
        mainHandler.post(::dispatchStopped)
    }

    @JavascriptInterface
    override fun adUserClose() {
        mainHandler.post(::dispatchUserClose)
    }

    @JavascriptInterface
    override fun adVideoComplete() {
        mainHandler.post(::dispatchVideoComplete)
    }

    @JavascriptInterface
    override fun adVideoFirstQuartile() {
        mainHandler.post(::dispatchVideoFirstQuartile)
    }

    @JavascriptInterface
    override fun adVideoMidpoint() {
        mainHandler.post(::dispatchVideoMidpoint)
    }

    @JavascriptInterface
    override fun adVideoStart() {
        mainHandler.post(::dispatchVideoStart)
    }

    @JavascriptInterface
    override fun adVideoThirdQuartile() {
        mainHandler.post(::dispatchVideoThirdQuartile)
    }

    @JavascriptInterface
    override fun adVolumeChange(adVolume: Int) {
        // The lambda captures the volume when JavaScript calls in and delivers it later unchanged.
        mainHandler.post { dispatchVolumeChange(adVolume) }
    }

    @JavascriptInterface
    override fun getAdParameters(): String = internalCallback.getAdParameters()

    private fun dispatchClickThru(url: String, id: String?) {
        callback.onAdClickThru(url, id)
    }

    private fun dispatchDurationChange() {
        callback.onAdDurationChange()
    }

    private fun dispatchError() {
        callback.onAdError()
    }

    private fun dispatchExpandedChange() {
        callback.onAdExpandedChange()
    }

    private fun dispatchImpression() {
        callback.onAdImpression()
    }

    private fun dispatchLinearChange() {
        callback.onAdLinearChange()
    }

    private fun dispatchLoaded() {
        callback.onAdLoaded()
    }

    private fun dispatchLog() {
        callback.onAdLog()
    }

    private fun dispatchNotIncludeMethods(url: String?, listMethods: String) {
        callback.onAdNotIncludeMethods(url, listMethods)
    }

    private fun dispatchPaused() {
        callback.onAdPaused()
    }

    private fun dispatchPlaying() {
        callback.onAdPlaying()
    }

    private fun dispatchRemainingTimeChange() {
        callback.onAdRemainingTimeChange()
    }

    private fun dispatchSizeChange() {
        callback.onAdSizeChange()
    }

    private fun dispatchCreativeSkip(url: String) = callback.onAdCreativeSkip(url)

    private fun dispatchSkippableStateChange() {
        callback.onAdSkippableStateChange()
    }

    private fun dispatchSkipped() {
        // The listener is told first, then adSkip runs in the same main-thread turn, so no other
        // posted event can run between them.
        callback.onAdSkipped()
        internalCallback.adSkip()
    }

    private fun dispatchStopped() {
        callback.onAdStopped()
    }

    private fun dispatchUserClose() {
        callback.onAdUserClose()
    }

    private fun dispatchVideoComplete() {
        callback.onAdVideoComplete()
    }

    private fun dispatchVideoFirstQuartile() {
        callback.onAdVideoFirstQuartile()
    }

    private fun dispatchVideoMidpoint() {
        callback.onAdVideoMidpoint()
    }

    private fun dispatchVideoStart() {
        callback.onAdVideoStart()
    }

    private fun dispatchVideoThirdQuartile() {
        callback.onAdVideoThirdQuartile()
    }

    private fun dispatchVolumeChange(adVolume: Int) = callback.onAdVolumeChange(adVolume)
}
