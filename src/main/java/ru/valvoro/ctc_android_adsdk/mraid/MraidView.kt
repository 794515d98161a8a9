/*
 * Shows an MRAID HTML creative in a WebView placed inside this FrameLayout, and implements the
 * AdView contract. prepare must run before any call that touches webView, jsInjector or
 * mraidSettings, because all three are lateinit and are first set there. When the page finishes
 * loading, AdSdkWebViewClient sends placement, features, state, sizes and positions to the
 * creative through JavaScriptInjector, then fires the ready and viewable events. Navigations whose
 * URL authority names a command are intercepted and routed to callbacks in MraidSettings. Closing
 * hides the ad, strips the views, posts AdFinished and calls onAdClosed.
 */
package ru.valvoro.ctc_android_adsdk.mraid

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Point
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import ru.valvoro.ctc_android_adsdk.R
import ru.valvoro.ctc_android_adsdk.adSettings.AdSettings
import ru.valvoro.ctc_android_adsdk.adSettings.MraidSettings
import ru.valvoro.ctc_android_adsdk.mraid.mraidProperties.MraidState
import ru.valvoro.ctc_android_adsdk.mraid.mraidProperties.PlacementType
import ru.valvoro.extensions.px2Dp
import ru.valvoro.interfaces.AdView
import ru.valvoro.models.AdViewState
import ru.valvoro.models.Extension

import tv.valvoro.ads.listeners.AdViewEvent

class MraidView(context: Context) : FrameLayout(context), AdView {
    private lateinit var jsInjector: JavaScriptInjector
    lateinit var mraidSettings: MraidSettings
    private var mraidData: MraidData? = null

    lateinit var webView: WebView

    /**
     * Reads the default display size in pixels, converts each axis with px2Dp and truncates it to
     * Int.
     */
    private fun getDisplaySize(): Size {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        val point = Point()
        display.getSize(point)
        return Size(context.px2Dp(point.x).toInt(), context.px2Dp(point.y).toInt())
    }

    /**
     * Uses the parent's current width and height, so both are 0 when there is no ViewGroup parent
     * or layout has not happened yet.
     */
    private fun getSelfSize(): Size {
        return Size(context.px2Dp((this.parent as? ViewGroup)?.width ?: 0).toInt(), context.px2Dp((this.parent as? ViewGroup)?.height ?: 0).toInt())
    }

    /**
     * Assigning through this property also sends the new state to the creative via jsInjector.
     * Writing mraidSettings.adState directly, as prepare does, skips that step.
     */
    var adState: MraidState
        get() = this.mraidSettings.adState
        private set(value) {
            mraidSettings.adState = value
            jsInjector.setState(value)
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_mraid_v, this, true)
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        id = Math.random().toInt()
    }

    override suspend fun beginCaching() {}

    override suspend fun getAdRemainingTime(): Int? {
        return 0
    }

    override suspend fun getAdDuration(): Int? {
        return 0
    }

    override suspend fun getIsAdPod(): Boolean? {
        return null
    }

    override suspend fun getCreativeBannerId(): String? {
        // Gives the first BannerId extension's id. It is null when there is no data, no extension
        // list or no matching extension.
        return mraidData?.extensions?.filterIsInstance<Extension.BannerId>()?.firstOrNull()?.bannerId
    }

    override suspend fun getCreativeURL(): String? {
        return mraidData?.data
    }

    override suspend fun getVastURL(): String? {
        return mraidData?.vastUrl
    }

    override suspend fun getCreativeMimetype(): String? {
        return "text/html"
    }

    override suspend fun getErid(): String? {
        // Same lookup as the banner id, but takes the token of the first AdTune extension.
        return mraidData?.extensions?.filterIsInstance<Extension.AdTune>()?.firstOrNull()?.token
    }

    override suspend fun getMeta(): MraidMeta? {
        return MraidMeta()
    }

    override suspend fun play(adMsecLeft: Long, creativeNumber: Int) {
        withContext(Dispatchers.Main) {
        }
    }

    /**
     * Starts as Playing. Outside callers only see the read-only view exposed below.
     */
    private val mutableStateFlow = MutableStateFlow<AdViewState>(AdViewState.Playing)
    override val state: StateFlow<AdViewState> = mutableStateFlow.asStateFlow()

    override suspend fun getAllViews(): List<AdView>? {
        return listOf(this)
    }

    override suspend fun prepare(data: Any?, adSettings: AdSettings, requestNum: Int) {
        // Both casts throw ClassCastException if the caller passes another data or settings type.
        this.mraidData = data as MraidData
        mraidSettings = adSettings as MraidSettings
        webView = WebView(context).apply {
            clearCache(true)
            layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            isFocusable = true
            isFocusableInTouchMode = true
            isScrollContainer = false
            isVerticalScrollBarEnabled = false
            isHorizontalScrollBarEnabled = false
            // This inner client reads webView, jsInjector and mraidSettings, so it relies on
            // prepare having set them.
            webViewClient = AdSdkWebViewClient()
            id = Math.random().toInt()
        }
        addView(webView)
        webView.settings.apply {
            javaScriptEnabled = true
            mediaPlaybackRequiresUserGesture = false
            allowUniversalAccessFromFileURLs = false
            allowFileAccessFromFileURLs = false
            cacheMode = WebSettings.LOAD_NO_CACHE
            setSupportZoom(false)
            domStorageEnabled = true
            allowFileAccess = true
            mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            mediaPlaybackRequiresUserGesture = false
        }
        jsInjector = JavaScriptInjector(webView)
        // The assets base URL lets relative references in the creative resolve against app assets.
        // Nothing loads when data is null.
        mraidData?.data?.let {
            webView.loadDataWithBaseURL("file:///android_asset/", it, "text/html", null, null)
        }
        // Loading is asynchronous, so onPageFinished later reports this default state to the
        // creative through setState(adState).
        mraidSettings.adState = MraidState.default_
    }

    /**
     * Unknown values fall back to UNSPECIFIED, the same as "none" and null. activityContext must
     * return an Activity, or the cast throws.
     */
    private fun setOrientationProperties(forceOrientation: String?) {
        val requiredOrientation = when (forceOrientation) {
            "portrait" -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            "landscape" -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            "none", null -> ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            else -> ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
        (mraidSettings.activityContext.invoke() as Activity).requestedOrientation = requiredOrientation
    }

    private fun open(url: String) {
        // The URL opens only if the confirmation callback runs the lambda it is given. Nothing
        // happens when adShowConfirmation is null.
        mraidSettings.adShowConfirmation?.invoke { mraidSettings.openMRAIDAdUrl?.invoke(url) }
    }

    inner class AdSdkWebViewClient: WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            webView.visibility = VISIBLE
            super.onPageFinished(view, url)
            // State, sizes and positions are pushed before fireReadyEvent, so the creative already
            // has them when it receives ready. Max size and positions use the parent size, while
            // screen and expand sizes use the whole display.
            jsInjector.apply {
                setPlacementType(mraidSettings.placementType)
                setSupportedFeature(*mraidSettings.supportedFeature)
                setState(adState)
                setScreenSize(size = getDisplaySize())
                setMaxSize(size = getSelfSize())
                setExpandSize(size = getDisplaySize())
                setCurrentPosition(position = AdPosition(0, 0, getSelfSize()))
                setDefaultPosition(position = AdPosition(0, 0, getSelfSize()))
                fireReadyEvent()
                fireViewableChangeEvent(isViewable = true)
            }
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            val uri = Uri.parse(url)
            return when (uri.authority) {
                "open" -> {
                    // Without a url parameter, false lets the WebView navigate to the URL itself.
                    val openUrl = uri.getQueryParameter("url") ?: return false
                    open(openUrl)
                    true
                }

                "expand" -> {
                    true
                }

                "close" -> {
                    closeAd()
                    true
                }

                "playVideo" -> {
                    // A missing url parameter is passed to the handler as an empty string.
                    mraidSettings.playVideoHandler.invoke(uri.getQueryParameter("url") ?: "")
                    true
                }

                "setOrientationProperties" -> {
                    true
                }

                "createCalendarEvent" -> {
                    true
                }

                else -> {
                    // Returning false leaves unrecognised URLs to normal WebView loading.
                    false
                }
            }
        }
    }

    private fun closeAd() {
        // The web view is torn down only from the loading, hidden or inline default state
        if (adState == MraidState.loading || (adState == MraidState.default_ && mraidSettings.placementType != PlacementType.interstitial) || adState == MraidState.hidden) {
            webView.stopLoading()
            adState = MraidState.hidden
            // The WebView's parent is normally this view, so removeAllViews clears every child of
            // this view, not just the WebView.
            if (webView.parent != null) {
                (webView.parent as ViewGroup).removeAllViews()
            }
            mraidSettings.adViewEventBus?.post(AdViewEvent.AdFinished(this))
        }
        // Runs whether or not the teardown branch ran, on GlobalScope's default dispatcher rather
        // than the main thread.
        GlobalScope.launch {
            mraidSettings.onAdClosed()
        }
    }

    override suspend fun stopAd() {
        closeAd()
    }

    override fun release() {

    }

    /**
     * Drops the WebView and every other child when the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        removeAllViews()
        super.onDetachedFromWindow()
    }
}
