/*
 * Bridges VPAID creative events from JavaScript in a WebView to a Kotlin VPaidEventListener.
 * registerEvents injects a global JS callback for each event, plus a subscribe call on the ad
 * object held in vpaidJsVar, so it must run only after that object has been assigned. The
 * callbacks then reach the @JavascriptInterface methods here through the object registered under
 * jsNsVpaidEvents, and each method forwards to the listener method for the same event. Most events
 * carry no arguments; click-through and error are wired separately because their callbacks pass
 * values.
 */
package ru.valvoro.ctc_android_adsdk.view

import android.annotation.SuppressLint
import android.webkit.JavascriptInterface
import android.webkit.WebView
import ru.valvoro.extensions.executeJs
import ru.valvoro.models.VPAIDEvents

/**
 * Name under which a VPaidEventController has to be added with addJavascriptInterface; the
 * generated callbacks call methods on this global, so the two names must agree.
 */
val jsNsVpaidEvents = "androidVpaidEvents"

/**
 * Holds the WebView that scripts are run in and the listener that receives every forwarded event;
 * it keeps no state of its own.
 */
class VPaidEventController(
    private val webView: WebView,
    private val eventListener: VPaidEventListener
) {
    @JavascriptInterface
    fun onAdClickThruEvent(url: String?, id: String?, playerHandles: String?) {
        // toBoolean is true only for the text "true" in any letter case, so null, "1" or any other
        // value means the player does not handle the click.
        eventListener.onAdClickThru(url, id, playerHandles?.toBoolean() ?: false)
    }

    @JavascriptInterface
    fun onAdDurationChangeEvent() {
        eventListener.onAdDurationChange()
    }

    @JavascriptInterface
    fun onAdErrorEvent(message: String) {
        // The JS side passes the error through JSON.stringify, but only the fact that an error
        // happened reaches the listener.
        eventListener.onAdError()
    }

    @JavascriptInterface
    fun onAdExpandedChangeEvent() {
        eventListener.onAdExpandedChange()
    }

    @JavascriptInterface
    fun onAdImpressionEvent() {
        eventListener.onAdImpression()
    }

    @JavascriptInterface
    fun onAdInteractionEvent() {
        eventListener.onAdInteraction()
    }

    @JavascriptInterface
    fun onAdLoadedEvent() {
        eventListener.onAdLoaded()
    }

    @JavascriptInterface
    fun onAdPausedEvent() {
        eventListener.onAdPaused()
    }

    @JavascriptInterface
    fun onAdPlayingEvent() {
        eventListener.onAdPlaying()
    }

    @JavascriptInterface
    fun onAdRemainingTimeChangedEvent() {
        eventListener.onAdRemainingTimeChanged()
    }

    @JavascriptInterface
    fun onAdSkippedEvent() {
        eventListener.onAdSkipped()
    }

    @JavascriptInterface
    fun onAdStartedEvent() {
        eventListener.onAdStarted()
    }

    @JavascriptInterface
    fun onAdStoppedEvent() {
        eventListener.onAdStopped()
    }

    @JavascriptInterface
    fun onAdUserAcceptInvitationEvent() {
        eventListener.onAdUserAcceptInvitation()
    }

    @JavascriptInterface
    fun onAdUserCloseEvent() {
        eventListener.onAdUserClose()
    }

    @JavascriptInterface
    fun onAdUserMinimizeEvent() {
        eventListener.onAdUserMinimize()
    }

    @JavascriptInterface
    fun onAdVideoCompleteEvent() {
        eventListener.onAdVideoComplete()
    }

    @JavascriptInterface
    fun onAdVideoFirstQuartileEvent() {
        eventListener.onAdVideoFirstQuartile()
    }

    @JavascriptInterface
    fun onAdVideoMidpointEvent() {
        eventListener.onAdVideoMidpoint()
    }

    @JavascriptInterface
    fun onAdVideoThirdQuartileEvent() {
        eventListener.onAdVideoThirdQuartile()
    }

    @JavascriptInterface
    fun onAdVolumeChangeEvent() {
        eventListener.onAdVolumeChange()
    }

    @SuppressLint("AddJavascriptInterface")
    fun registerEvents() {
        VPAIDEvents.run {
            subscribeToEvent(AD_LOADED)
            subscribeToEvent(AD_STOPPED)
            subscribeToEvent(AD_SKIPPED)
            subscribeToEvent(AD_PAUSED)
            subscribeToEvent(AD_PLAYING)
            subscribeToEvent(AD_STARTED)
            subscribeToEvent(AD_USER_CLOSE)
            subscribeToEvent(AD_VIDEO_FIRST_QUARTILE)
            subscribeToEvent(AD_VIDEO_MID_POINT)
            subscribeToEvent(AD_VIDEO_THIRD_QUARTILE)
            subscribeToEvent(AD_VIDEO_COMPLETE)
            subscribeToEvent(AD_USER_ACCEPT_INVITATION)
            subscribeToEvent(AD_USER_MINIMIZE)
            subscribeToEvent(AD_EXPAND_CHANGE)
            subscribeToEvent(AD_DURATION_CHANGE)
            subscribeToEvent(AD_IMPRESSION)
            subscribeToEvent(AD_VOLUME_CHANGE)
            subscribeToEvent(AD_REMAINING_TIME_CHANGED)
            subscribeToEvent(AD_INTERACTION)
        }

        // Declaring the callback with var at the top level of the injected script makes it a
        // global, so the separate subscribe call below can refer to it; the third subscribe
        // argument is the listener scope, left null.
        val adClickThruCallback = """
            var onAdClickThruCallback = function(url, id, playerHandles){
                $jsNsVpaidEvents.onAdClickThruEvent(url, id, playerHandles)
            }
            """
        webView.executeJs(adClickThruCallback)
        webView.executeJs("$vpaidJsVar.subscribe(onAdClickThruCallback, \"AdClickThru\", null)")

        val adErrorCallback = """
            var onAdErrorCallback = function(message){
                $jsNsVpaidEvents.onAdErrorEvent(JSON.stringify(message));
            }
            """
        webView.executeJs(adErrorCallback)
        webView.executeJs("$vpaidJsVar.subscribe(onAdErrorCallback, \"AdError\", null)")
    }

    // Defines a JS callback forwarding the VPAID event to the Java bridge and subscribes it
    fun subscribeToEvent(eventName: String) {
        // For an event name such as AdPaused this defines onAdPausedCallback, which calls
        // onAdPausedEvent on the bridge, and subscribes it to "AdPaused"; the call resolves only
        // when this class has a method named on<name>Event.
        val callback = """
            var on${eventName}Callback = function(){
                $jsNsVpaidEvents.on${eventName}Event()
            }
            """
        webView.executeJs(callback)
        webView.executeJs("$vpaidJsVar.subscribe(on${eventName}Callback, \"${eventName}\", null)")
    }
}
