/*
 * Hosts a VPAID creative. prepare builds a WebView, registers this view and a VPaidEventController
 * as JavaScript bridges, and loads an HTML page whose script tag pulls the creative from
 * model.content. When the page finishes loading, startJs fetches the ad object, subscribes to its
 * events, checks the handshake version and calls initAd; the AdLoaded event then triggers startAd.
 * Creative events come back through VPaidEventListener, while value queries such as volume or
 * remaining time are answered by JS that calls the annotated methods at the top of the class.
 * Events become VAST tracking hits, error pings and posts on the settings' buses, and close
 * removes the WebView and cancels the coroutine scope.
 */
package ru.valvoro.ctc_android_adsdk.view

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.KeyEvent
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

import androidx.annotation.RequiresApi

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import valvovia.TrackingFailureHandler2

import ru.valvoro.ctc_android_adsdk.adSettings.AdSettings
import ru.valvoro.ctc_android_adsdk.adSettings.ComplexSettings
import ru.valvoro.ctc_android_adsdk.adSettings.VastSettings
import ru.valvoro.extensions.clearEmptyParams
import ru.valvoro.extensions.executeJs
import ru.valvoro.extensions.prepareUrl
import ru.valvoro.extensions.processBrackets
import ru.valvoro.extensions.processMustaches
import ru.valvoro.interfaces.AdView
import ru.valvoro.interfaces.adstate.AdMeta
import ru.valvoro.interfaces.adstate.VastAdMeta
import ru.valvoro.models.AdViewState
import ru.valvoro.models.ErrorTracking
import ru.valvoro.models.Extension
import ru.valvoro.models.TrackingEvent
import ru.valvoro.models.TrackingEvent.EventType
import ru.valvoro.models.VPAIDEvents
import ru.valvoro.models.VPaidModel
import ru.valvoro.models.VideoClick

import tv.valvoro.ads.entries.AdData
import tv.valvoro.ads.listeners.AdOverlayTrackingEvent
import tv.valvoro.ads.listeners.AdProcessingEvent
import tv.valvoro.ads.listeners.AdViewEvent
import tv.valvoro.ads.utils.AdCounter

/**
 * Bridge name this view is registered under in prepare; JS snippets call onAdDuration,
 * onVolumeData and the other annotated methods through it.
 */
val jsNsVpaidView = "androidVpaidView"

/**
 * matches requires the whole string to fit and each group is one digit, so "2.0" and "2.0.1" pass
 * while "2.10" or "v2.0" fail.
 */
val validVpaidVersions: List<Regex> = listOf(
    Regex("\\d\\.\\d"),
    Regex("\\d\\.\\d\\.\\d")
)
/**
 * Global JS variable that startJs fills with window.getVPAIDAd(); every ad call in this class goes
 * through it.
 */
val vpaidJsVar = "window.vpaidAd"

/**
 * Acts as the Android view and as the VPAID listener, and is its own coroutine scope so tracking
 * and teardown work stops when release cancels it.
 */
internal class VPaidView(context: Context) : FrameLayout(context), AdView,
    VPaidEventListener, CoroutineScope {

    companion object {
        const val INITIAL_VALUE = 0
    }

    /**
     * With a SupervisorJob, one failed tracking coroutine does not cancel the others; release
     * cancels the job, which ends all work launched here.
     */
    private val job = SupervisorJob()
    /**
     * A plain launch runs on the main thread unless it names another dispatcher.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Main + job
    private val _state = MutableStateFlow<AdViewState>(AdViewState.Playing)

    override val state: StateFlow<AdViewState> = _state.asStateFlow()

    /**
     * These lateinit fields are set only by prepare when it receives a VPaidModel; reading them
     * before that throws UninitializedPropertyAccessException.
     */
    private lateinit var model: VPaidModel
    private lateinit var webView: WebView
    private lateinit var eventController: VPaidEventController
    /**
     * Maps event names to the VAST tracking entry whose type trackEvent should fire; built once in
     * prepare.
     */
    private lateinit var vastEventMap: Map<String, TrackingEvent?>
    /**
     * Last volume the creative reported, kept so onVolumeData can detect mute and unmute
     * transitions.
     */
    private var lastVolume: Double = INITIAL_VALUE.toDouble()
    private var isPlaying = false
    internal var settings: VastSettings? = null
    /**
     * Set when focus is lost during playback so that onAttachedToWindow knows to resume.
     */
    private var pendingResume = false
    /**
     * Duration as VPAID getAdDuration reports it, in seconds; getAdDuration multiplies it by 1000.
     * Seeded from the model, then replaced by onAdDuration.
     */
    private var duration: Int = INITIAL_VALUE
    private var remainingTime: Int = INITIAL_VALUE
    private var startTime: Long = INITIAL_VALUE.toLong()
    private var lastTime: Long = INITIAL_VALUE.toLong()
    private var isInteractive: Boolean = false
    private var requestNumber: Int = INITIAL_VALUE

    /**
     * Called from JS by onAdDurationChange with the creative's getAdDuration result.
     */
    @JavascriptInterface
    fun onAdDuration(duration: Int) {
        this.duration = duration
    }

    @JavascriptInterface
    fun onAdRemainingTimeChanged(remainingTime: Int) {
        // Only this Int overload is annotated, so JS reaches this one; the no-argument listener
        // method of the same name asks the creative for the value, which lands here and goes to
        // the overlay bus before it is stored.
        settings?.adOverlayTrackingEvent?.post(AdOverlayTrackingEvent.TimeUpdate(remainingTime))

        this.remainingTime = remainingTime
    }

    @JavascriptInterface
    fun onAdExpanded(expanded: Boolean) {
        // The expanded flag is not read; any change just fits the ad to the slot again.
        resizeAd2()
    }

    @JavascriptInterface
    fun onVolumeData(volume: Double) {
        // Example: lastVolume 0.5 then volume 0 tracks AdMute, lastVolume 0 then 0.3 tracks
        // AdUnMute, and 0.5 to 0.3 tracks nothing. Because lastVolume starts at 0, the first
        // positive reading, such as the one onAdStarted requests, also tracks AdUnMute.
        if (lastVolume > 0 && volume == INITIAL_VALUE.toDouble()) {
            trackEvent("AdMute")
        }
        if (lastVolume == INITIAL_VALUE.toDouble() && volume > INITIAL_VALUE) {
            trackEvent("AdUnMute")
        }
        lastVolume = volume
    }

    @JavascriptInterface
    fun onVpaidVersion(version: String) {
        // The version is the creative's reply to handshakeVersion('2.0') from startJs; a match
        // with any pattern accepts it.
        for (regex in validVpaidVersions) {
            if (regex.matches(version)) {
                return
            }
        }
        // Error URLs get the generic VPAID error code, while both bus events carry an error whose
        // message names the rejected version.
        reportErrors(ErrorTracking.GeneralVpaidError())

        val e = ErrorTracking.GeneralVpaidError("Incorrect VPAID version \"$version\"")
        settings?.adProcessingEventBus?.post(
            AdProcessingEvent.GotErrorWhileUnwrap(
                buildAdData(null, null),
                e
            )
        )
        settings?.adProcessingEventBus?.post(
            AdProcessingEvent.AdError(
                buildAdData(null, null),
                e
            )
        )
        launch {
            close()
        }
    }

    /**
     * Losing focus during playback pauses the ad and marks it for resume; regaining focus resumes
     * whether or not it was playing.
     */
    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if (!hasWindowFocus) {
            if (isPlaying) {
                pendingResume = true
                pauseAd2()
            }
        }
        if (hasWindowFocus) {
            resumeAd2()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A resume deferred by a focus loss is applied once the view is attached again, and the
        // flag is cleared so this happens only once.
        if (pendingResume == true) {
            resumeAd2()
            pendingResume = false
        }
    }

    /**
     * Every navigation inside the WebView is intercepted: the URL is not loaded but passed to
     * showAdConfirmation.
     */
    private val webViewClient: WebViewClient = object : WebViewClient() {

        // Once any navigation has been intercepted, later onPageFinished calls no longer start the
        // ad; nothing resets this flag.
        private var navigationHandled: Boolean = false

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            val uri = Uri.parse(url)
            showAdConfirmation(uri)
            navigationHandled = true
            // Returning true stops the WebView from loading the URL itself.
            return true
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            val uri = request.url
            showAdConfirmation(uri)
            navigationHandled = true
            return true
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // startJs has to wait until the page, and with it the creative script, has loaded so
            // that window.getVPAIDAd exists.
            if (!navigationHandled) {
                startJs()
            }
        }

        @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
        override fun onReceivedHttpError(
            view: WebView,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse
        ) {
            // A failure to parse the creative URL ends the handling, and the error is ignored.
            val uri: Uri? = try {
                Uri.parse(model.content)
            } catch (exception: Exception) {
                return
            }
            // Uri equality compares the encoded strings, so only a failure of the exact creative
            // script URL counts; HTTP errors for other resources are ignored.
            if (request?.url == uri) {
                // A 404 maps to media-file-not-found and any other status to an undefined VAST
                // error; both go to the error URLs and the processing bus before the view bus post
                // and close.
                if (errorResponse.statusCode == 404) {
                    reportErrors(ErrorTracking.MediaFileNotFoundError())

                    settings?.adProcessingEventBus?.post(
                        AdProcessingEvent.AdError(
                            buildAdData(null, null),
                            ErrorTracking.MediaFileNotFoundError()
                        )
                    )
                } else {
                    reportErrors(ErrorTracking.UndefinedVastError())

                    settings?.adProcessingEventBus?.post(
                        AdProcessingEvent.AdError(
                            buildAdData(null, null),
                            ErrorTracking.UndefinedVastError()
                        )
                    )
                }
                settings?.adViewEventBus?.post(
                    AdViewEvent.AdError(this@VPaidView)
                )
                close()
            }
        }
    }

    private fun startJs() {
        // Order matters: the ad object must be fetched before registerEvents subscribes to it, and
        // creativeData and environmentVars must exist as globals before initAd reads them.
        webView.executeJs("$vpaidJsVar = window.getVPAIDAd()")
        eventController.registerEvents()
        // Only spaces, line feeds and tabs are stripped from the creative data
        val creativeData = model.parameters.creativeData.filter { c -> c != ' ' && c != '\n' && c != '\t' }
        // AdParameters becomes a quoted JS string through toJsStringLiteral, so quotes and
        // backslashes in the data stay inside the literal.
        val script = """var creativeData = { AdParameters: ${toJsStringLiteral(creativeData)}}"""
        webView.executeJs(script)
        webView.executeJs(
            """
            var environmentVars = { 
                slot: document.getElementById('vpaid-slot'),
                videoSlot: document.getElementById('video-slot'),
                videoSlotCanAutoPlay: true
            };"""
        )
        // The handshake result goes straight into onVpaidVersion, which closes the ad if the
        // version is not supported.
        webView.executeJs("$jsNsVpaidView.onVpaidVersion($vpaidJsVar.handshakeVersion('2.0'));")

        // Arguments follow VPAID initAd: slot width and height, view mode, desired bitrate,
        // creative data and environment vars. The creative answers with AdLoaded, which onAdLoaded
        // handles.
        webView.executeJs(
            """
            var box = document.querySelector('#vpaid-slot');
            $vpaidJsVar.initAd(
                box.clientWidth, 
                box.clientHeight, 
                "${model.parameters.vpaidViewMode.value}", 
                ${model.parameters.bitrate}, 
                creativeData, 
                environmentVars
            );
        """.trimIndent()
        )
        resizeAd2()
    }

    private fun toJsStringLiteral(value: String): String {
        // Wraps the text in single quotes and escapes backslashes, both quote kinds, CR, LF, the
        // two Unicode line separators and other control characters; for example a'b becomes
        // 'a\'b'. The capacity starts at the length plus two for the quotes and grows when escapes
        // are added.
        val sb = StringBuilder(value.length + 2)
        sb.append('\'')
        for (c in value) {
            when (c) {
                '\\' -> sb.append("\\\\")
                '\'' -> sb.append("\\'")
                '"' -> sb.append("\\\"")
                '\n' -> sb.append("\\n")
                '\r' -> sb.append("\\r")
                '\u2028' -> sb.append("\\u2028")
                '\u2029' -> sb.append("\\u2029")
                else -> if (c < ' ') {
                    sb.append(String.format("\\u%04x", c.code))
                } else {
                    sb.append(c)
                }
            }
        }
        sb.append('\'')
        return sb.toString()
    }

    private fun openLink(uri: Uri) {
        // Each AddClick value is hit in its own coroutine; entries with a null value are skipped.
        model.extensions.filterIsInstance<Extension.AddClick>().forEach { click ->
            launch {
                click.value?.let { hitUrl(it, settings, onTrackingFailed) }
            }
        }

        // A handler supplied by the host takes precedence; otherwise an ACTION_VIEW intent is
        // used.
        val showUrlHandler = settings?.showUrlHandler
        if (showUrlHandler != null) {
            showUrlHandler(uri.toString())
        } else {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.data = uri
            // When no app can handle the intent, the method returns here and skips both the
            // CloseAct check and the pause.
            intent.resolveActivity(context.packageManager) ?: return
            context.startActivity(intent)
        }

        val closeAct = model.extensions.filterIsInstance<Extension.CloseAct>().firstOrNull()
        // A CloseAct value of true ends the ad after the click; a missing, null or false value
        // falls through to pauseAd2.
        if (closeAct?.value ?: false) {
            settings?.adViewEventBus?.post(AdViewEvent.AdFinished(this))
            stopVpaidAd()
            return
        }
        pauseAd2()
    }

    private fun close() {
        val handler = CoroutineExceptionHandler { _, exception ->
            exception.printStackTrace()
        }
        // Main.immediate runs the teardown in place when the caller is already on the main thread,
        // and the handler only prints exceptions, so a failure here does not reach the app as an
        // uncaught exception.
        launch(Dispatchers.Main.immediate + handler) {
            removeAllViews()
            // release cancels the scope, so coroutines launched through this view afterwards do
            // not start.
            release()
        }
    }

    internal fun buildAdData(
        trackingUrl: String?,
        errorCode: Int?
    ): AdData {
        // Builds a snapshot of the current ad for bus events from the model fields, the session id
        // in settings, the token of the first AdTune extension, the request number and the global
        // play counter. Every caller in this class passes null for trackingUrl and errorCode.
        val tune = model.extensions.filterIsInstance<Extension.AdTune>().firstOrNull()
        return AdData(
            model.adId,
            model.vastUrl,
            settings?.sessionId,
            model.content,
            model.contentType,
            model.bannerId,
            trackingUrl,
            errorCode,
            null,
            tune?.token,
            model.isAdPod,
            requestNumber,
            AdCounter.playAdCount
        )
    }

    private fun pauseAd2() {
        webView.executeJs("$vpaidJsVar.pauseAd()")
    }

    private fun resizeAd2() {
        // The if guard skips the call while vpaidJsVar is still unset, which happens when a layout
        // change fires before startJs.
        webView.executeJs(
            """
                if ($vpaidJsVar) {
                    var box = document.querySelector('#vpaid-slot');
                    $vpaidJsVar.resizeAd(box.clientWidth, box.clientHeight, "normal");
                    console.log(box.clientWidth);
                }
            """.trimIndent()
        )
    }

    private fun resumeAd2() {
        webView.executeJs("$vpaidJsVar.resumeAd()")
    }

    private fun showAdConfirmation(uri: Uri) {
        // The ad pauses first, and the link opens only if the host's confirmation invokes the
        // callback; with no confirmation handler nothing opens and the ad stays paused.
        pauseAd2()
        settings?.adShowConfirmation?.invoke { openLink(uri) }
    }

    override fun onAdClickThru(url: String?, id: String?, playerHandles: Boolean) {
        // GoTo is posted on every click-through, including ones the creative opens itself.
        settings?.adProcessingEventBus?.post(AdProcessingEvent.GoTo)

        // Every video click other than the click-through one is a tracking ping and is hit at
        // once; null entries and null URLs are dropped.
        model.videoClicks.filter { it?.type != VideoClick.ClickType.through }
            .mapNotNull { it?.clickUrl }
            .forEach { clickUrl ->
                launch {
                    hitUrl(clickUrl, settings, onTrackingFailed)
                }
            }

        // A link is opened here only when the creative asks the player to handle the click. The
        // text "undefined" counts as a missing URL; then the first click-through VideoClick is
        // used, with an empty Uri as the fallback, and nothing opens when the model has no video
        // clicks.
        if (playerHandles) {
            if ((url == "undefined" || url == null || url.isEmpty())) {
                if (model.videoClicks.isNotEmpty()) {
                    val videoClick =
                        model.videoClicks.firstOrNull { it?.type == VideoClick.ClickType.through }
                    val videoUri = videoClick?.clickUrl ?: Uri.parse("")
                    showAdConfirmation(videoUri)
                }
            } else {
                val clickUri = Uri.parse(url)
                showAdConfirmation(clickUri)
            }
        }
    }

    override fun onAdRemainingTimeChanged() {
        // Asks the creative for its remaining time; the answer comes back through the annotated
        // Int overload above.
        webView.executeJs("$jsNsVpaidView.onAdRemainingTimeChanged($vpaidJsVar.getAdRemainingTime())")
    }

    override fun onAdDurationChange() {
        webView.executeJs("$jsNsVpaidView.onAdDuration($vpaidJsVar.getAdDuration())")
    }

    override fun onAdError() {
        // Any creative error posts AdError on the view bus and tears the view down.
        settings?.adViewEventBus?.post(AdViewEvent.AdError(this))
        close()
    }

    override fun onAdExpandedChange() {
        webView.executeJs("$jsNsVpaidView.onAdExpanded($vpaidJsVar.getAdExpanded())")
        // Tracking fires only if vastEventMap holds this exact key, and prepare fills the map only
        // from the VPAIDEvents constants it lists.
        trackEvent("onAdExpandedChange")
    }

    override fun onAdImpression() {
        // Custom tracking URLs from the extensions are sent first, then the VAST impression URLs,
        // each through sendTrackingUrl so that macros are filled in.
        val url = model.extensions.filterIsInstance<Extension.CustomTracking>().mapNotNull {
            it.value
        }

        url.plus(model.impressions.mapNotNull { Uri.parse(it) }).forEach {
            sendTrackingUrl(it)
        }
    }

    override fun onAdInteraction() {
        // Interaction goes to whoever collects state; play sets the state back to Playing.
        _state.value = AdViewState.Interaction(true)
    }

    override fun onAdLoaded() {
        // In VPAID, startAd follows AdLoaded, so playback starts here and not in play.
        webView.executeJs("$vpaidJsVar.startAd()")
    }

    override fun onAdPaused() {
        // Clearing isPlaying stops a later focus loss from marking the ad for resume; the
        // remaining time is refreshed so the overlay shows the value at the pause.
        isPlaying = false
        webView.executeJs("$jsNsVpaidView.onAdRemainingTimeChanged($vpaidJsVar.getAdRemainingTime())")
        trackEvent("AdPaused")
    }

    override fun onAdPlaying() {
        isPlaying = true
        trackEvent("AdPlaying")
    }

    override fun onAdSkipped() {
        model.extensions.filterIsInstance<Extension.SkipAd>().mapNotNull { it.value }
            .forEach {
                launch {
                    hitUrl(it, settings, onTrackingFailed)
                }
            }
        trackEvent("AdSkipped")
        close()
    }

    override fun onAdStarted() {
        isPlaying = true
        // The ad pauses at once when the host activity's window is not showing. This includes
        // settings that are not ComplexSettings or that return no Activity, because a null result
        // also fails the true check.
        val activity = (settings as? ComplexSettings)?.activityContext?.invoke() as? Activity
        if (activity?.window?.decorView?.isShown != true) {
            pauseAd2()
        }
        // Reads the starting volume, which gives mute tracking its baseline.
        webView.executeJs("$jsNsVpaidView.onVolumeData($vpaidJsVar.getAdVolume())")
        startTime = System.currentTimeMillis()
        // In the map built by prepare, the AD_STARTED key holds the creativeView entry and
        // AD_VIDEO_START holds the start entry, so these literals fire only if they equal those
        // constants.
        trackEvent("AdStarted")
        trackEvent("AdVideoStart")
        settings?.adViewEventBus?.post(AdViewEvent.AdStart(this))
    }

    override fun onAdStopped() {
        // Whatever the creative's reason for stopping, the view tears itself down.
        close()
    }

    override fun onAdUserAcceptInvitation() {
        trackEvent("AdUserAcceptInvitation")
    }

    override fun onAdUserClose() {
        // Moving focus off the WebView lets D-pad left and right reach the bus again in onKeyDown.
        webView.clearFocus()
        trackEvent("AdUserClose")
        resumeAd2()
    }

    override fun onAdUserMinimize() {
        trackEvent("AdUserMinimize")
    }

    override fun onAdVideoComplete() {
        settings?.adViewEventBus?.post(AdViewEvent.AdFinished(this))
        trackEvent("AdVideoComplete")
    }

    override fun onAdVideoFirstQuartile() {
        trackEvent("AdVideoFirstQuartile")
        settings?.adViewEventBus?.post(AdViewEvent.AdFirstQuartile(this))
    }

    override fun onAdVideoMidpoint() {
        trackEvent("AdVideoMidpoint")
        settings?.adViewEventBus?.post(AdViewEvent.AdMidpoint(this))
    }

    override fun onAdVideoThirdQuartile() {
        trackEvent("AdVideoThirdQuartile")
        settings?.adViewEventBus?.post(AdViewEvent.AdThirdQuartile(this))
    }

    override fun onAdVolumeChange() {
        webView.executeJs("$jsNsVpaidView.onVolumeData($vpaidJsVar.getAdVolume())")
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The center key gives an interactive creative focus and reports interaction. Left and
        // right go to the host only while the WebView lacks focus, so a focused creative keeps
        // them. super is always called, so the result is the framework's.
        when (keyCode) {
            KeyEvent.KEYCODE_DPAD_CENTER -> {
                if (isInteractive) {
                    webView.requestFocus()
                    _state.value = AdViewState.Interaction(true)
                }
            }
            KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_LEFT -> {
                if (!webView.hasFocus()) {
                    settings?.adViewEventBus?.post(AdViewEvent.KeyPressed(keyCode, event))
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun trackEvent(eventType: String) {
        // The map supplies only the event type, and every model tracking entry of that type is
        // then sent, so duplicates of one type all fire even though the map kept only the last.
        // Names missing from the map are ignored.
        vastEventMap[eventType]?.type?.let { event ->
            val events = model.trackingEvents.filter { it?.type == event }
            events.mapNotNull { Uri.parse(it?.trackUrl) }
                .forEach {
                    sendTrackingUrl(it)
                }
        }
    }

    private fun sendTrackingUrl(uri: Uri) {
        // Mustache and bracket macros are filled in and empty query parameters removed before the
        // hit, which runs on the IO dispatcher.
        val clearUri = Uri.parse(
            uri.toString().prepareUrl(
                settings?.valuesForMustaches,
                settings?.valuesForBrackets
            ).clearEmptyParams()
        )
        launch(Dispatchers.IO) {
            hitUrl(clearUri, settings, onTrackingFailed)
        }
    }

    private fun reportErrors(
        errorTracking: ErrorTracking
    ) {
        // Bracket values are copied, so adding [ERRORCODE] leaves the settings map untouched, and
        // the error's code replaces any [ERRORCODE] given there.
        val valuesMap = mutableMapOf<String, String>()
        settings?.valuesForBrackets?.let { valuesMap.putAll(it) }
        valuesMap["[ERRORCODE]"] = errorTracking.getCode().toString()
        // Here brackets are filled before mustaches.
        val urlsWithValues = model.errors.map {
            it.processBrackets(valuesMap).processMustaches(settings?.valuesForMustaches).clearEmptyParams()
        }
        launch(Dispatchers.IO) {
            urlsWithValues.forEach {
                hitUrl(Uri.parse(it), settings, onTrackingFailed)
            }
        }
    }

    /**
     * Passed to every hitUrl call in this class; it is built with this view.
     */
    private val onTrackingFailed = TrackingFailureHandler2(this)

    init {
        // Being focusable in touch mode lets the view take focus and receive onKeyDown.
        isFocusableInTouchMode = true
        requestFocus()
    }

    /**
     * Nothing is loaded ahead of time; the creative loads in prepare.
     */
    override suspend fun beginCaching() {
    }

    override suspend fun prepare(data: kotlin.Any?, adSettings: AdSettings, requestNum: Int) {
        // Any other data is ignored and the lateinit fields stay unset, which release checks for.
        if (data !is VPaidModel) return

        model = data
        // Only a starting value; onAdDuration replaces it once the creative reports.
        duration = model.parameters.duration

        settings = adSettings as? VastSettings
        this.requestNumber = requestNum
        this.isInteractive = model.extensions.filterIsInstance<Extension.ValvoroTVIsInteractive>()
            .firstOrNull()?.value ?: false

        settings?.adOverlayTrackingEvent?.post(
            AdOverlayTrackingEvent.SizeChanged(
                0.0,
                0.0,
                100.0,
                100.0
            )
        )

        // Maps each supported VAST tracking type to the VPAID event name that triggers it. For a
        // repeated type the last entry wins, which trackEvent makes up for by reading all entries
        // of that type again; other types are dropped.
        val trackingEvents = mutableMapOf<String, TrackingEvent?>()
        val skippedEvents = model.trackingEvents

        for (event in skippedEvents) {
            val tracking = event ?: continue
            when (tracking.type) {
                EventType.creativeView -> trackingEvents[VPAIDEvents.AD_STARTED] = tracking
                EventType.skip -> trackingEvents[VPAIDEvents.AD_SKIPPED] = tracking
                EventType.start -> trackingEvents[VPAIDEvents.AD_VIDEO_START] = tracking
                EventType.firstQuartile -> trackingEvents[VPAIDEvents.AD_VIDEO_FIRST_QUARTILE] =
                    tracking
                EventType.midpoint -> trackingEvents[VPAIDEvents.AD_VIDEO_MID_POINT] = tracking
                EventType.thirdQuartile -> trackingEvents[VPAIDEvents.AD_VIDEO_THIRD_QUARTILE] =
                    tracking
                EventType.complete -> trackingEvents[VPAIDEvents.AD_VIDEO_COMPLETE] = tracking
                EventType.acceptInvitation -> trackingEvents[VPAIDEvents.AD_USER_ACCEPT_INVITATION] =
                    tracking
                EventType.collapse -> trackingEvents[VPAIDEvents.AD_USER_MINIMIZE] = tracking
                EventType.close -> trackingEvents[VPAIDEvents.AD_USER_CLOSE] = tracking
                EventType.pause -> trackingEvents[VPAIDEvents.AD_PAUSED] = tracking
                EventType.resume -> trackingEvents[VPAIDEvents.AD_PLAYING] = tracking
                EventType.mute -> trackingEvents[VPAIDEvents.AD_MUTE] = tracking
                EventType.unmute -> trackingEvents[VPAIDEvents.AD_UNMUTE] = tracking
                else -> {}
            }
        }
        vastEventMap = trackingEvents.toMap()

        webView = WebView(context)
        // Color 0 is fully transparent, so the host shows through wherever the creative draws
        // nothing.
        webView.setBackgroundColor(0)
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        // A non-interactive creative gets a WebView that cannot take clicks or focus, which leaves
        // key handling to this view.
        webView.isClickable = isInteractive
        webView.isFocusable = isInteractive
        webView.isFocusableInTouchMode = isInteractive

        eventController = VPaidEventController(webView, this)
        // Both bridges are added before the page loads so that scripts can call them from the
        // start.
        webView.addJavascriptInterface(this, jsNsVpaidView)
        webView.addJavascriptInterface(eventController, jsNsVpaidEvents)

        // Any layout change fits the ad to the slot again through resizeAd2.
        webView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> resizeAd2() }

        webView.webChromeClient = VPaidWebChromeClient()
        // Together with LOAD_NO_CACHE below, the creative is downloaded fresh each time.
        webView.clearCache(true)
        webView.layoutParams = FrameLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        webView.isScrollContainer = false
        webView.isVerticalScrollBarEnabled = false
        webView.isHorizontalScrollBarEnabled = false
        webView.setInitialScale(1)

        webView.id = Math.random().toInt()
        webView.webViewClient = webViewClient
        // Touches are consumed unless the creative is interactive
        webView.setOnTouchListener { _, _ -> !isInteractive }
        val webSettings = webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.mediaPlaybackRequiresUserGesture = false
        webSettings.setAllowUniversalAccessFromFileURLs(true)
        webSettings.setAllowFileAccessFromFileURLs(true)
        webSettings.setLoadWithOverviewMode(true)
        webSettings.setUseWideViewPort(true)
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.setSupportZoom(false)
        webSettings.domStorageEnabled = true
        webSettings.allowFileAccess = true
        webSettings.allowContentAccess = true
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        webSettings.mediaPlaybackRequiresUserGesture = false
        addView(webView)

        // The page gives both slots the full viewport. startJs looks up vpaid-slot and video-slot
        // by id and measures vpaid-slot for initAd and resizeAd, and the creative script inside
        // vpaid-slot comes from model.content.
        val html =
            """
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
                    <script src="${model.content}"></script>
                </div>
            </body>
        </html>
    """
        webView.loadDataWithBaseURL("http://localhost/", html, "text/html", null, null)
        settings?.adProcessingEventBus?.post(AdProcessingEvent.CreativeLoaded(buildAdData(null, null)))
    }

    override suspend fun play(adMsecLeft: Long, creativeNumber: Int) {
        // Only the state changes; the creative already started itself after AdLoaded.
        _state.value = AdViewState.Playing
    }

    override suspend fun stopAd() {
        // stopAd is queued to the creative before close tears down the WebView.
        stopVpaidAd()
        close()
    }

    override fun release() {
        // webView stays unset when prepare received other data, hence this check.
        if (::webView.isInitialized) {
            webView.destroy()
        }
        coroutineContext.cancel()
    }

    /**
     * Converts to milliseconds, so 30 becomes 30000; the remaining time is returned as reported.
     */
    override suspend fun getAdDuration(): Int? = duration * 1000
    override suspend fun getAdRemainingTime(): Int? = remainingTime
    override suspend fun getAllViews(): List<AdView>? = listOf(this)
    override suspend fun getCreativeBannerId(): String? = model.bannerId
    override suspend fun getCreativeMimetype(): String? = model.contentType
    override suspend fun getCreativeURL(): String? = model.content
    override suspend fun getErid(): String? =
        model.extensions.filterIsInstance<Extension.AdTune>().firstOrNull()?.token
    override suspend fun getIsAdPod(): Boolean? = model.isAdPod
    override suspend fun getMeta(): AdMeta? {
        // Exclusive is false when the extension or its value is missing.
        val isExclusive = model.extensions.filterIsInstance<Extension.Exclusive>()
            .firstOrNull()?.value ?: false
        return VastAdMeta(isExclusive)
    }
    override suspend fun getVastURL(): String? = model.vastUrl

    private fun stopVpaidAd() {
        // Asks the creative to stop; stopAd and the CloseAct branch of openLink use it.
        webView.executeJs("$vpaidJsVar.stopAd()")
    }
}
