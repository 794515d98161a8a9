/*
 * Bridges VPAID ad events from JavaScript in a WebView to a VPaidEventListener. registerEvents
 * runs script that defines one callback per event and subscribes it on the object named by
 * vpaidJsVar. Each callback calls a method on the JavaScript object named jsNsVpaidEvents, and the
 * @JavascriptInterface methods here forward those calls to the listener. The callbacks reach these
 * methods only if this object is exposed to the page under that name. The ad object must also
 * exist in the page when registerEvents runs.
 */
package ru.valvoro.tvis.views

import android.annotation.SuppressLint
import android.webkit.JavascriptInterface
import android.webkit.WebView
import ru.valvoro.tvis.extensions.executeJs
import ru.valvoro.tvis.models.VPAIDEvents

class VPaidEventController(
    private val webView: WebView,
    private val eventListener: VPaidEventListener,
) {
    @SuppressLint("AddJavascriptInterface")
    fun registerEvents() {
        // Each of these events is subscribed with a no-argument callback.
        subscribeToEvent(VPAIDEvents.AD_LOADED)
        subscribeToEvent(VPAIDEvents.AD_STOPPED)
        subscribeToEvent(VPAIDEvents.AD_SKIPPED)
        subscribeToEvent(VPAIDEvents.AD_PAUSED)
        subscribeToEvent(VPAIDEvents.AD_PLAYING)
        subscribeToEvent(VPAIDEvents.AD_STARTED)
        subscribeToEvent(VPAIDEvents.AD_USER_CLOSE)
        subscribeToEvent(VPAIDEvents.AD_VIDEO_FIRST_QUARTILE)
        subscribeToEvent(VPAIDEvents.AD_VIDEO_MID_POINT)
        subscribeToEvent(VPAIDEvents.AD_VIDEO_THIRD_QUARTILE)
        subscribeToEvent(VPAIDEvents.AD_VIDEO_COMPLETE)
        subscribeToEvent(VPAIDEvents.AD_USER_ACCEPT_INVITATION)
        subscribeToEvent(VPAIDEvents.AD_USER_MINIMIZE)
        subscribeToEvent(VPAIDEvents.AD_EXPAND_CHANGE)
        subscribeToEvent(VPAIDEvents.AD_DURATION_CHANGE)
        subscribeToEvent(VPAIDEvents.AD_IMPRESSION)
        subscribeToEvent(VPAIDEvents.AD_VOLUME_CHANGE)
        subscribeToEvent(VPAIDEvents.AD_INTERACTIVE_SHOW)
        subscribeToEvent(VPAIDEvents.AD_INTERACTIVE_HIDE)

        // AdClickThru and AdError are wired by hand because their callbacks pass arguments, which
        // the generic subscribeToEvent callback does not.
        val onAdClickThru = """
            var onAdClickThruCallback = function(url, id, playerHandles){
                $jsNsVpaidEvents.onAdClickThruEvent(url, id, playerHandles)
            }
            """
        webView.executeJs(onAdClickThru)
        webView.executeJs(vpaidJsVar + ".subscribe(onAdClickThruCallback, \"AdClickThru\", null)")
        // The message is turned into a JSON string because the bridge method takes a String
        // parameter.
        val onAdError = """
            var onAdErrorCallback = function(message){
                $jsNsVpaidEvents.onAdErrorEvent(JSON.stringify(message));
            }
            """
        webView.executeJs(onAdError)
        webView.executeJs(vpaidJsVar + ".subscribe(onAdErrorCallback, \"AdError\", null)")
    }

    private fun subscribeToEvent(event: String) {
        val js = """
            var on${event}Callback = function(){
                $jsNsVpaidEvents.on${event}Event()
            }
            """
        // The callback must be defined first, because the subscribe call names it.
        webView.executeJs(js)
        webView.executeJs("$vpaidJsVar.subscribe(on${event}Callback, \"${event}\", null)")
    }

    /**
     * Android calls JavascriptInterface methods on a WebView background thread, not the main
     * thread, so each listener method here runs off the UI thread.
     */
    @JavascriptInterface
    fun onAdLoadedEvent() = eventListener.onAdLoaded()


    @JavascriptInterface
    fun onAdStoppedEvent() = eventListener.onAdStopped()


    @JavascriptInterface
    fun onAdSkippedEvent() = eventListener.onAdSkipped()


    @JavascriptInterface
    fun onAdPausedEvent() = eventListener.onAdPaused()


    @JavascriptInterface
    fun onAdPlayingEvent() = eventListener.onAdPlaying()


    @JavascriptInterface
    fun onAdStartedEvent() = eventListener.onAdStarted()


    @JavascriptInterface
    fun onAdUserCloseEvent() = eventListener.onAdUserClose()


    @JavascriptInterface
    fun onAdVideoFirstQuartileEvent() = eventListener.onAdVideoFirstQuartile()


    @JavascriptInterface
    fun onAdVideoMidPointEvent() = eventListener.onAdVideoMidPoint()


    @JavascriptInterface
    fun onAdVideoThirdQuartileEvent() = eventListener.onAdVideoThirdQuartile()


    @JavascriptInterface
    fun onAdVideoCompleteEvent() = eventListener.onAdVideoComplete()


    @JavascriptInterface
    fun onAdUserAcceptInvitationEvent() = eventListener.onAdUserAcceptInvitation()


    @JavascriptInterface
    fun onAdUserMinimizeEvent() = eventListener.onAdUserMinimize()


    /**
     * The message is dropped, so the listener gets no error details.
     */
    @JavascriptInterface
    fun onAdErrorEvent(message: String) = eventListener.onAdError()


    /**
     * toBoolean gives true only for the string "true" in any letter case. Null or any other text
     * gives false.
     */
    @JavascriptInterface
    fun onAdClickThruEvent(url: String?, id: String?, playerHandles: String?) :Unit= eventListener.onAdClickThru(url, id, playerHandles.toBoolean())

    @JavascriptInterface
    fun onAdExpandedChangeEvent() = eventListener.onAdExpandedChange()

    @JavascriptInterface
    fun onAdDurationChangeEvent() = eventListener.onAdDurationChange()

    @JavascriptInterface
    fun onAdImpressionEvent() = eventListener.onAdImpression()

    @JavascriptInterface
    fun onAdVolumeChangeEvent() = eventListener.onAdVolumeChange()

    @JavascriptInterface
    fun onAdInteractiveShowEvent() = eventListener.onAdInteractiveShow()

    @JavascriptInterface
    fun onAdInteractiveHideEvent() = eventListener.onAdInteractiveHide()
}
