/*
 * Shows a VPAID interactive ad inside a WebView and drives its lifecycle for the host player.
 * prepare() builds the WebView, registers this view and a VPaidEventController as JavaScript
 * interfaces, and loads an HTML page whose slot holds the creative; when the page finishes,
 * startJs() initialises the ad object, and the creative's events come back through the
 * VPaidEventListener overrides and the @JavascriptInterface methods. play() asks for startAd (at
 * once, or later from onAdLoaded) and then suspends until remainingTime reaches NO_TIME, which the
 * countdown or any stop, skip, close or error path sets. prepare() must run before any other call,
 * since model, webView, eventController and vastEventMap are lateinit.
 */
package ru.valvoro.tvis.views

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.view.KeyEvent
import android.webkit.ConsoleMessage
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

import androidx.annotation.RequiresApi

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import ru.valvoro.tvis.adstate.AdMeta
import ru.valvoro.tvis.adstate.VastAdMeta
import ru.valvoro.tvis.extensions.MulticastDelegate
import ru.valvoro.tvis.extensions.executeJs
import ru.valvoro.tvis.extensions.prepareUrl
import ru.valvoro.tvis.interfaces.AdView
import ru.valvoro.tvis.models.Extension
import ru.valvoro.tvis.models.FileType
import ru.valvoro.tvis.models.GeneralNonLinearAdsError
import ru.valvoro.tvis.models.GeneralVpaidError
import ru.valvoro.tvis.models.TrackingEvent
import ru.valvoro.tvis.models.UnableFetchNonLinearAds
import ru.valvoro.tvis.models.UndefinedVastError
import ru.valvoro.tvis.models.VPAIDEvents
import ru.valvoro.tvis.models.VPaidModel
import ru.valvoro.tvis.settings.ComplexSettings

class VPaidView constructor(context: Context) : FrameLayout(context), AdView, VPaidEventListener,
    CoroutineScope {

    companion object {
        /**
         * Sentinel for remainingTime that ends the wait in awaitRemainingTime and so lets play()
         * return.
         */
        const val NO_TIME = 0
    }

    /**
     * Created in prepare(); release() checks isInitialized because prepare() may never have run or
     * may have been given a model of another type.
     */
    private lateinit var webView: WebView
    private lateinit var model: VPaidModel
    private lateinit var eventController: VPaidEventController
    /**
     * adLoaded and playRequested together decide who calls startAd: whichever of onAdLoaded and
     * play() comes second.
     */
    private var adLoaded: Boolean = false
    /**
     * Last volume reported by the creative, compared in onVolumeData to detect mute and unmute
     * transitions.
     */
    private var volume: Double = 0.0
    private var playRequested: Boolean = false
    /**
     * Whether the ad is currently playing; AdStarted/AdPaused/AdPlaying update it in normal mode,
     * the interactive show/hide events in display-long-time mode.
     */
    private var playing: Boolean = false
    private var settings: ComplexSettings? = null
    /**
     * Set when window focus is lost during playback so the ad resumes once the view is attached
     * again.
     */
    private var resumeOnAttach: Boolean = false

    /**
     * Substitutes the configured mustache values into the URL, then runs get() on the IO
     * dispatcher so the caller's thread does not wait; launching in this scope means release()
     * cancels requests still pending.
     */
    private fun sendTracking(uri: Uri) {
        val prepared = Uri.parse(uri.toString().prepareUrl(settings?.valuesForMustaches))
        launch(Dispatchers.IO) {
            prepared.get()
        }
    }

    init {
        // Lets the container take focus so onKeyDown receives remote-control keys.
        isFocusableInTouchMode = true
        requestFocus()
    }

    // разница между System.currentTimeMillis() и позицией воспроизведения, отдается в JS через getMediaPlayHead()
    private var mediaPlayHeadOffset: Long = 0

    /**
     * Called by the creative through window.getMediaPlayHead; adds the time elapsed since
     * setMediaPlayHead to the stored playhead, e.g. playhead 2000 set at clock 10000 gives offset
     * 8000, and a call at clock 13000 returns 5000.
     */
    @JavascriptInterface
    fun getMediaPlayHead(): Long {
        return System.currentTimeMillis() - mediaPlayHeadOffset
    }

    /**
     * Read from the TVISDisplayLongTime extension in prepare(); when true, play() skips the
     * before/after start callbacks and playing follows the interactive show/hide events.
     */
    private var displayLongTime = false
    /**
     * Seconds left to show the ad; prepare() replaces the initial value with the model's
     * minSuggestedDuration and the creative can overwrite it via onAdRemainingTimeChanged.
     */
    private var remainingTime = 10

    /**
     * Pauses the creative first, then opens the link only through the host's adShowConfirmation
     * callback; when settings or that callback is null the link is not opened and the ad stays
     * paused.
     */
    private fun handleClick(uri: Uri) {
        pauseAd3()
        settings?.adShowConfirmation?.invoke {
            openLink(uri)
        }
    }

    /**
     * Fires the click trackers from AddClick extensions and videoClicksTracking, then hands the
     * URL to the host's showUrlHandler or, failing that, an ACTION_VIEW intent.
     */
    private fun openLink(uri: Uri) {
        model.extensions.filterIsInstance<Extension.AddClick>().forEach {
            sendTracking(it.value)
        }
        model.videoClicksTracking.filterNotNull().forEach {
            sendTracking(it)
        }
        val showUrlHandler = settings?.showUrlHandler
        if (showUrlHandler != null) {
            showUrlHandler(uri.toString())
        } else {
            val intent = Intent().apply {
                action = Intent.ACTION_VIEW
                data = uri
            }
            // With no activity able to handle the URL the method returns here, so neither the
            // CloseAct check nor the final pause below runs.
            intent.resolveActivity(context.packageManager) ?: return
            context.startActivity(intent)
        }
        // A CloseAct extension ends the ad after a click: zeroing remainingTime releases play()
        // and stopAd asks the creative to stop.
        val closeAct = model.extensions.filterIsInstance<Extension.CloseAct>().firstOrNull()?.value ?: false
        if (closeAct) {
            remainingTime = 0
            webView.executeJs("$vpaidJsVar.stopAd()")
            return
        }
        pauseAd3()
    }

    /**
     * The order of scripts matters: the ad object and event registration come first, and
     * creativeData, window.getMediaPlayHead and environmentVars must exist before initAd
     * references them.
     */
    private fun startJs() {
        webView.executeJs("$vpaidJsVar = window.getVPAIDAd()")
        eventController.registerEvents()

        // Strips every space, newline and tab from the ad parameters so they fit in a
        // single-quoted JavaScript string literal; spaces inside values are removed as well.
        webView.executeJs(
            "var creativeData = { AdParameters: '${
                model.params.filterNot { ch -> ch == ' ' || ch == '\n' || ch == '\t' }
            }'}"
        )
        webView.executeJs(
            """
            window.getMediaPlayHead = function() { 
                return $jsNsVpaidView.getMediaPlayHead(); 
            };
            """
        )
        // переменная environmentVars - предоставляет элементы container и video, используемые для отображения рекламного ролика
        // video - это видеоэлемент из которого загружаются и воспроизводятся медиафайлы
        webView.executeJs(
            """
            var environmentVars = { 
                slot: document.getElementById('vpaid-slot'),
                videoSlot: document.getElementById('video-slot'),
                videoSlotCanAutoPlay: true,
                mediaplayheadUpdateCallback: window.getMediaPlayHead
            };"""
        )

        val initScript = """
            $vpaidJsVar.initAd(
                ${model.width}, 
                ${model.height}, 
                "${model.vpaidViewMode.value}", 
                ${model.bitrate}, 
                creativeData, 
                environmentVars
            );
        """.trimIndent()
        // initAd gets the model's size, view mode and bitrate; the creative is expected to answer
        // with AdLoaded, which reaches onAdLoaded.
        webView.executeJs(initScript)

        // Tells a scalable creative the real slot size right after initialisation, since the
        // model's width and height may differ from the WebView's.
        resizeToSlot()
    }

    fun pauseAd3() {
        webView.executeJs("$vpaidJsVar.pauseAd()")
    }

    fun resumeAd3() {
        webView.executeJs("$vpaidJsVar.resumeAd()")
    }

    /**
     * Only scalable creatives are resized; the JavaScript guard skips the call while the ad object
     * is not yet set, since the layout listener can fire before startJs runs.
     */
    fun resizeToSlot() {
        if (model.scalable) {
            webView.executeJs(
                """
                if ($vpaidJsVar) {
                    var box = document.querySelector('#vpaid-slot');
                    $vpaidJsVar.resizeAd(box.clientWidth, box.clientHeight, "normal");
                }
            """.trimIndent()
            )
        }
    }

    // ждём, пока не истечёт оставшееся время показа (уменьшается раз в секунду)
    private suspend fun awaitRemainingTime() {
        // Negative values are not decremented, so the wait then lasts until a stop, skip, close or
        // error path sets NO_TIME; e.g. 3 leaves the loop after three one-second delays.
        while (remainingTime != NO_TIME) {
            if (remainingTime > 0) {
                remainingTime--
            }
            delay(1000)
        }
    }

    /**
     * Any navigation attempt from the page is treated as an ad click and blocked, and network
     * failures are reported to the host as ad errors.
     */
    private val webViewClient = object : WebViewClient() {

        // Once a navigation has been intercepted, later onPageFinished calls no longer start the
        // creative, so it is initialised at most once per page.
        private var handled = false

        @Deprecated("Deprecated api")
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            with(Uri.parse(url)) {
                handleClick(this)
            }
            handled = true
            // Returning true keeps the WebView on the ad page instead of loading the clicked URL.
            return true
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            with(request.url) {
                handleClick(this)
            }
            handled = true
            return true
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            if (handled) return
            // Only a first parameter of type JS is a VPAID script that needs startJs; video, image
            // and iframe slots play from the HTML alone.
            val js = model.parameters.firstOrNull()?.fileType == FileType.JS
            if (js) { // запускаем ролик
                startJs()
            }
        }

        @RequiresApi(Build.VERSION_CODES.M)
        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            // Favicon requests made by the WebView are ignored so they do not count as ad
            // failures.
            if ("${request?.url}".endsWith("/favicon.ico")) return
            // The error text picks the reported type: refused connection gives GeneralVpaidError,
            // an ORB block UndefinedVastError, anything else UnableFetchNonLinearAds.
            if ("${error?.description}" == "net::ERR_CONNECTION_REFUSED") {
                launch { }
                settings?.vastProcessingListener?.onAdError(GeneralVpaidError())
            } else if ("${error?.description}" == "net::ERR_BLOCKED_BY_ORB") {
                launch { }
                settings?.vastProcessingListener?.onAdError(UndefinedVastError())
            } else {
                launch { }
                settings?.vastProcessingListener?.onAdError(
                    UnableFetchNonLinearAds()
                )
            }
        }

        @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
        override fun onReceivedHttpError(
            view: WebView,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse
        ) {
            // Внимание! здесь не currentVastUrl. здесь тот url откуда грузится VPAID
            val uri = try {
                // Without a parameter URL there is nothing to compare against, and a parse failure
                // is treated the same way.
                model.parameters.firstOrNull()?.url?.let { Uri.parse(it) } ?: return
            } catch (e: Exception) {
                return
            }
            // Only an HTTP error on the creative's own URL ends the ad; failures of other
            // resources on the page are ignored here.
            if (request?.url == uri) {
                launch { }
                settings?.vastProcessingListener?.onAdError(UnableFetchNonLinearAds())
                multicast {
                    onAdStopped()
                }
                // Releases the wait in play() so the player moves on after the creative failed to
                // load.
                remainingTime = 0
            }
        }
    }

    /**
     * Built in prepare() from the model's tracking events, keyed by VPAIDEvents values; reading it
     * before prepare() throws.
     */
    private lateinit var vastEventMap: Map<String, TrackingEvent>

    /**
     * Looks up the VPAID event name and, when it maps to a tracking event, sends every tracking
     * URL of the model whose type matches; because only the type is used, duplicate tracking
     * events of one type are all sent even though the map keeps one per key.
     */
    private fun trackVastEvent(vpaidEvent: String) {
        vastEventMap[vpaidEvent]?.type?.let { eventType ->
            model.trackingEvents.filter { it?.type == eventType }.mapNotNull {
                Uri.parse(it?.trackUrl)
            }.forEach {
                sendTracking(it)
            }
        }
    }

    /**
     * The creative finished loading; start it now only if play() has already asked, otherwise
     * play() will start it.
     */
    override fun onAdLoaded() {
        adLoaded = true
        if (playRequested) {
            webView.executeJs("$vpaidJsVar.startAd()")
        }
    }

    @JavascriptInterface
    fun onAdRemainingTimeChanged(time: Int) {
        if (time == -1) {
            return
        }
        remainingTime = time
    }

    override fun onAdDurationChange() {
        // Asks the creative for its remaining time and feeds the answer back through the
        // onAdRemainingTimeChanged interface.
        webView.executeJs("$jsNsVpaidView.onAdRemainingTimeChanged($vpaidJsVar.getAdRemainingTime())")
    }

    override fun onAdExpandedChange() {
        webView.executeJs("$jsNsVpaidView.onAdExpanded($vpaidJsVar.getAdExpanded())")

        trackVastEvent("onAdExpandedChange")
    }

    override fun onAdStarted() {
        if (!displayLongTime) {
            playing = true
        }
        // Without an activity from settings or with a hidden decor view the ad is paused at once,
        // so it does not play while the host screen is not visible.
        val decorViewIsShown =
            (settings?.activityContext?.invoke() as? Activity)?.window?.decorView?.isShown ?: false
        if (!decorViewIsShown) {
            pauseAd3()
        }
        // Reads the initial volume so later volume changes can be compared in onVolumeData.
        webView.executeJs("$jsNsVpaidView.onVolumeData($vpaidJsVar.getAdVolume())")
        trackVastEvent("AdStarted")
    }

    override fun onAdStopped() {
        // Ends the wait in play() so the player continues.
        remainingTime = 0
    }

    override fun onAdSkipped() {
        model.extensions.filterIsInstance<Extension.SkipAd>().forEach {
            it.value?.let { uri -> sendTracking(uri) }
        }
        trackVastEvent("AdSkipped")
        remainingTime = 0
    }

    /**
     * Sends CustomTracking extension URLs and the model's impression URLs together, each once per
     * impression event.
     */
    override fun onAdImpression() {
        model.extensions.mapNotNull { (it as? Extension.CustomTracking)?.value }
            .plus(model.impressions.mapNotNull { Uri.parse(it) }).forEach {
                sendTracking(it)
            }
    }

    override fun onAdVideoFirstQuartile() {
        trackVastEvent("AdVideoFirstQuartile")
    }

    override fun onAdVideoMidPoint() {
        trackVastEvent("AdVideoMidPoint")
    }

    override fun onAdVideoThirdQuartile() {
        trackVastEvent("AdVideoThirdQuartile")
    }

    override fun onAdVideoComplete() {
        // Notifies listeners before the completion trackers are sent.
        multicast {
            onAdStop()
        }
        trackVastEvent("AdVideoComplete")
    }

    /**
     * Only handles clicks the player is asked to handle; a usable URL from the creative wins,
     * otherwise the first VAST video click URL is used, or an empty URI when that entry has none.
     */
    override fun onAdClickThru(url: String?, id: String?, playerHandles: Boolean) {
        if (!playerHandles) return

        if (url != "undefined" && !url.isNullOrEmpty()) {
            with(Uri.parse(url)) {
                handleClick(this)
            }
            return
        }

        if (model.videoClicks.isNotEmpty()) {
            handleClick(model.videoClicks.first()?.clickUrl ?: Uri.parse(""))
        }
    }

    override fun onAdUserAcceptInvitation() {
        trackVastEvent("AdUserAcceptInvitation")
    }

    override fun onAdUserMinimize() {
        trackVastEvent("AdUserMinimize")
    }

    override fun onAdUserClose() {
        trackVastEvent("AdUserClose")
        remainingTime = 0
    }

    override fun onAdPaused() {
        if (!displayLongTime) {
            playing = false
        }
        trackVastEvent("AdPaused")
    }

    override fun onAdPlaying() {
        if (!displayLongTime) {
            playing = true
        }
        trackVastEvent("AdPlaying")
    }

    @JavascriptInterface
    fun onAdExpanded(isExpanded: Boolean) {
        if (isExpanded) {
            settings?.vastTrackingListener?.onExpanded()

            val w = model.extensions.filterIsInstance<Extension.TVISIFrameExpandedWidthInPlayerPercents>().firstOrNull()?.value ?: 100.0
            val h = model.extensions.filterIsInstance<Extension.TVISIFrameExpandedHeightInPlayerPercents>().firstOrNull()?.value ?: 100.0
            val y = model.extensions.filterIsInstance<Extension.TVISIFrameExpandedTopInPlayerPercents>().firstOrNull()?.value ?: 0.0
            val x = model.extensions.filterIsInstance<Extension.TVISIFrameExpandedLeftInPlayerPercents>().firstOrNull()?.value ?: 0.0

            settings?.vastTrackingListener?.onSizeChanged(x, y, w, h)
            // The slot changes size with the frame, so the creative is told its new dimensions.
            resizeToSlot()
        } else {
            val w = model.extensions.filterIsInstance<Extension.TVISIFrameWidthInPlayerPercents>().firstOrNull()?.value ?: 100.0
            val h = model.extensions.filterIsInstance<Extension.TVISIFrameHeightInPlayerPercents>().firstOrNull()?.value ?: 100.0
            val y = model.extensions.filterIsInstance<Extension.TVISIFrameTopInPlayerPercents>().firstOrNull()?.value ?: 0.0
            val x = model.extensions.filterIsInstance<Extension.TVISIFrameLeftInPlayerPercents>().firstOrNull()?.value ?: 0.0

            settings?.vastTrackingListener?.onSizeChanged(x, y, w, h)
            resizeToSlot()
        }
    }

    /**
     * Reports a non-linear ad error, tells listeners the ad stopped and releases play().
     */
    override fun onAdError() {
        launch { }
        settings?.vastProcessingListener?.onAdError(GeneralNonLinearAdsError())
        multicast {
            onAdStopped()
        }
        remainingTime = 0
    }

    override fun onAdInteractiveShow() {
        // In display-long-time mode showing the interactive part counts as playing; the playing
        // check keeps repeated show events from notifying twice.
        if (displayLongTime && !playing) {
            playing = true
            multicast {
                onAdPlay()
            }
        }
    }

    override fun onAdInteractiveHide() {
        if (displayLongTime && playing) {
            playing = false
            multicast {
                onAdPause()
            }
        }
    }

    @JavascriptInterface
    fun onVolumeData(volume: Double) {
        if (this.volume > 0.0 && volume == 0.0) {
            trackVastEvent("AdMute")
        }
        if (this.volume == 0.0 && volume > 0.0) {
            trackVastEvent("AdUnMute")
        }
        this.volume = volume
    }

    override fun onAdVolumeChange() {
        // Pulls the new volume from the creative into onVolumeData.
        webView.executeJs("$jsNsVpaidView.onVolumeData($vpaidJsVar.getAdVolume())")
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Resumes only when the pause came from losing window focus, and clears the flag so it
        // happens once.
        if (resumeOnAttach) {
            resumeAd3()
            resumeOnAttach = false
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The centre key moves focus into the WebView so the creative receives the following key
        // events; the key is still passed on to the default handling.
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            webView.requestFocus()
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        // Losing focus while playing pauses the ad and marks it for resume on attach; regaining
        // focus resumes it whether or not it was playing before.
        if (!hasWindowFocus && playing) {
            resumeOnAttach = true
            pauseAd3()
        }
        if (hasWindowFocus) {
            resumeAd3()
        }
    }

    /**
     * Suspends until remainingTime reaches NO_TIME, so the caller's coroutine is held for the
     * whole ad; the after callbacks run only once the countdown or a stop path ends it.
     */
    override suspend fun play() {
        multicast {
            onAdBeforePlay()
        }
        if (!displayLongTime) {
            multicast {
                onAdBeforeStart()
            }
        }
        playRequested = true
        // If the creative is not yet loaded, onAdLoaded starts it later because playRequested is
        // already set.
        if (adLoaded) {
            webView.executeJs("$vpaidJsVar.startAd()")
        }
        awaitRemainingTime()
        if (!displayLongTime) {
            multicast {
                onAdAfterStart()
            }
        }
        multicast {
            onAdAfterPlay()
        }
    }

    /**
     * Data that is not a VPaidModel is ignored, leaving the view unprepared.
     */
    override fun prepare(data: Any?, adSettings: ComplexSettings) {
        (data as? VPaidModel)?.let {
            model = it
            this.settings = adSettings

            displayLongTime = model.extensions.filterIsInstance<Extension.TVISDisplayLongTime>()
                .firstOrNull()?.value ?: false

            val w = model.extensions.filterIsInstance<Extension.TVISIFrameWidthInPlayerPercents>().firstOrNull()?.value ?: 100.0
            val h = model.extensions.filterIsInstance<Extension.TVISIFrameHeightInPlayerPercents>().firstOrNull()?.value ?: 100.0
            val y = model.extensions.filterIsInstance<Extension.TVISIFrameTopInPlayerPercents>().firstOrNull()?.value ?: 0.0
            val x = model.extensions.filterIsInstance<Extension.TVISIFrameLeftInPlayerPercents>().firstOrNull()?.value ?: 0.0

            // Tells the host where to place the frame, as percentages of the player, before the ad
            // loads.
            settings?.vastTrackingListener?.onSizeChanged(x, y, w, h)

            // The suggested minimum duration starts the countdown awaited by play().
            remainingTime = model.minSuggestedDuration

            vastEventMap = mutableMapOf<String, TrackingEvent>().apply {
                model.trackingEvents.forEach { event ->
                    event ?: return@forEach
                    // Maps each VAST tracking type to the VPAID event that triggers it; other
                    // types get no entry, and a later event with the same key replaces an earlier
                    // one.
                    val vpaid = when (event.type) {
                        TrackingEvent.EventType.creativeView -> VPAIDEvents.AD_STARTED
                        TrackingEvent.EventType.skip -> VPAIDEvents.AD_SKIPPED
                        TrackingEvent.EventType.start -> VPAIDEvents.AD_VIDEO_START
                        TrackingEvent.EventType.firstQuartile -> VPAIDEvents.AD_VIDEO_FIRST_QUARTILE
                        TrackingEvent.EventType.midpoint -> VPAIDEvents.AD_VIDEO_MID_POINT
                        TrackingEvent.EventType.thirdQuartile -> VPAIDEvents.AD_VIDEO_THIRD_QUARTILE
                        TrackingEvent.EventType.complete -> VPAIDEvents.AD_VIDEO_COMPLETE
                        TrackingEvent.EventType.acceptInvitation -> VPAIDEvents.AD_USER_ACCEPT_INVITATION
                        TrackingEvent.EventType.collapse -> VPAIDEvents.AD_USER_MINIMIZE
                        TrackingEvent.EventType.close -> VPAIDEvents.AD_USER_CLOSE
                        TrackingEvent.EventType.pause -> VPAIDEvents.AD_PAUSED
                        TrackingEvent.EventType.resume -> VPAIDEvents.AD_PLAYING
                        TrackingEvent.EventType.mute -> VPAIDEvents.AD_MUTE
                        TrackingEvent.EventType.unmute -> VPAIDEvents.AD_UNMUTE
                        else -> null
                    }
                    vpaid?.let {
                        put(it, event)
                    }
                }
            }.toMap()

            webView = WebView(context).apply {
                setBackgroundColor(Color.TRANSPARENT)
                setLayerType(LAYER_TYPE_HARDWARE, null)
                // The controller gets the WebView and this view as its listener and is exposed to
                // JavaScript under its own name next to this view.
                eventController = VPaidEventController(this, this@VPaidView)
                addJavascriptInterface(this@VPaidView, jsNsVpaidView)
                addJavascriptInterface(eventController, jsNsVpaidEvents)
                // перехватываем ресайз webView
                addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                    resizeToSlot()
                }
                webChromeClient = object : WebChromeClient() {
                    override fun getDefaultVideoPoster(): Bitmap? {
                        // Returns a small blank bitmap as the default video poster.
                        return Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)
                    }

                    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
                        // Returning true marks console messages as handled.
                        return true
                    }
                }
                this.clearCache(true)
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
                isFocusable = true
                isFocusableInTouchMode = true
                isScrollContainer = false
                isVerticalScrollBarEnabled = false
                isHorizontalScrollBarEnabled = false
                setInitialScale(1)
                id = Math.random().toInt()

                // Uses the shared client above so clicks, page finish and load errors are all
                // routed into this view.
                webViewClient = this@VPaidView.webViewClient

                setOnTouchListener { _, _ ->
                    false
                }

                settings.apply {
                    javaScriptEnabled = true
                    mediaPlaybackRequiresUserGesture = false
                    allowUniversalAccessFromFileURLs = false
                    allowFileAccessFromFileURLs = false
                    loadWithOverviewMode = true
                    useWideViewPort = true
                    // The creative is loaded without the cache, matching clearCache above, so each
                    // ad fetches fresh content.
                    cacheMode = WebSettings.LOAD_NO_CACHE
                    setSupportZoom(false)
                    domStorageEnabled = true
                    allowFileAccess = false
                    allowContentAccess = false
                    mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
                    mediaPlaybackRequiresUserGesture = false
                }
            }
            addView(webView)

            val paramUrl = model.parameters.firstOrNull()?.url.toString().trim()
            val regex = Regex("[a-zA-Z0-9\\-._~:/?#\\[\\]@!\$&'()*+,;=]")
            // проверяем по спецификации
            val invalid = regex.replace(paramUrl, "")
            val scheme = model.parameters.firstOrNull()?.url?.let { url -> Uri.parse(url) }?.scheme?.trim()
            val validUrl = (scheme == "https") && (invalid.length <= 0)
            val slot = if (validUrl) {
                model.parameters.firstOrNull()?.let { param ->
                    val paramValue = param.url.toString().trim()
                    // The first parameter's file type decides the markup: script, autoplaying
                    // video, image or iframe; other types leave the slot empty.
                    when (param.fileType) {
                        FileType.JS -> "<script src=\"$paramValue\"></script>"
                        FileType.VIDEO -> "<video autoplay><source src=\"$paramValue\"></video>"
                        FileType.IMAGE -> "<img src=\"$paramValue\"/>"
                        FileType.HTML -> "<iframe id=\"iframe-slot\" src=\"$paramValue\"></iframe>"
                        else -> ""
                    }
                } ?: ""
            } else ""

            // The page provides the video-slot and vpaid-slot elements that environmentVars and
            // resizeToSlot look up by id, each stretched over the whole viewport.
            val html = """
        <html>
            <head>
                <meta name="viewport" content="
                    width=device-width
                    height=device-height
                    initial-scale=1.0, 
                    minimum-scale=1.0, 
                    maximum-scale=1.0, 
                    user-scalable=no"></meta>
                <style>
                    html {
                        display: block;
                        overflow: hidden;
                        margin: 0;
                        padding: 0;
                        width: 100vw !important;
                        height: 100vh !important;
                    }
                    body {
                        display: block;
                        overflow: hidden;
                        position: relative;
                        width: 100vw !important;
                        height: 100vh !important;
                        outline: 10px solid #666;
                        margin: 0;
                        padding: 0;
                    }
                    #vpaid-slot {
                        display: block;
                        overflow: hidden;
                        margin: 0 !important;
                        padding: 0 !important;
                        width: 100vw !important;
                        height: 100vh !important;
                        position: absolute;
                        top: 0vh !important;
                        left: 0 !important;
                    }
                    
                    #video-slot {
                        display: block;
                        overflow: hidden;
                        margin: 0 !important;
                        padding: 0 !important;
                        width: 100vw !important;
                        height: 100vh !important;
                        position: absolute;
                        top: 0vh !important;
                        left: 0 !important;
                    }
                    
                    .valvoro-expanded {
                        width: 100vw !important;
                        height: 100vh !important;
                        position: absolute;
                        top: 0 !important;
                        left: 0 !important;
                    }
                    
                    #iframe-slot {
                        width: 100%;
                        height: 100%
                    }
                    
                </style>
            </head>
            <body>
                <video id="video-slot"></video>
                <div id="vpaid-slot">
                    $slot
                </div>
            </body>
        </html>
    """

            // Loading with an http base URL gives the inline page a non-file origin;
            // onPageFinished then starts the creative.
            webView.loadDataWithBaseURL(
                "http://localhost/", html, "text/html", null, null
            )
        }

    }

    /**
     * Stores the offset between the device clock and the given playhead so getMediaPlayHead can
     * extrapolate it.
     */
    override suspend fun setMediaPlayHead(mediaPlayHead: Long) {
        mediaPlayHeadOffset = System.currentTimeMillis() - mediaPlayHead
    }

    /**
     * Cancelling the scope stops pending tracking requests and keeps later launches from running.
     */
    override fun release() {
        if (::webView.isInitialized) {
            webView.destroy()
        }
        coroutineContext.cancel()
    }

    /**
     * A supervisor job keeps one failing tracking request from cancelling the other coroutines of
     * this view.
     */
    private val job: CompletableJob = SupervisorJob()
    override val coroutineContext: CoroutineContext = Dispatchers.Main + job
    override var multicast: MulticastDelegate<AdViewListener> = MulticastDelegate()

    override suspend fun getMeta(): AdMeta? {
        // The ad counts as exclusive only when an Exclusive extension says so; without one it is
        // false.
        val isExclusive = model.extensions.filterIsInstance<Extension.Exclusive>().firstOrNull()?.value
                ?: false
        return VastAdMeta(isExclusive)
    }
}
