/*
 * Hosts one VPAID creative in a WebView built from the bundled index.html, with the ad URL spliced
 * in and parameters handed to page scripts through a JavaScript bridge. setVpaid starts each load.
 * When progress reaches 100, onLoadingFinished runs once, sends the stored mute and pause state
 * and arms a five-second start timeout. Mute and pause calls made before then are kept in fields
 * and replayed. adSkip or cancelTimer stop the timeout.
 */
package tech.galvatix.player.internal.feature.ads.vpaid

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import tech.galvatix.player.internal.feature.ads.core.domain.model.AdParameters
import tech.galvatix.player.internal.feature.ads.vpaid.events.JsInterface
import tech.galvatix.player.internal.feature.ads.vpaid.events.JsInterfaceImpl

@SuppressLint("SetJavaScriptEnabled")
internal class VpaidView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : WebView(context, attrs, defStyleAttr), VpaidLoadCallback, JsInterface.InternalCallback {

    private val htmlTemplate: String
    private var adParametersData: String
    /**
     * Reset to false by each setVpaid and set on the first full progress, so later progress events
     * cannot re-run the post-load steps.
     */
    private var loaded = false
    private var isPaused = false

    private var muted = false
    /**
     * Set by setVpaid and consumed by onLoadingFinished, so the start timeout is armed at most
     * once per load.
     */
    private var startTimerPending = false

    /**
     * Replaced with a fresh scope before each timeout, since a cancelled scope cannot launch new
     * coroutines.
     */
    private var scope: CoroutineScope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    init {
        setBackgroundColor(resources.getColor(android.R.color.black))
        htmlTemplate = context.assets.open("index.html").bufferedReader().use { it.readText() }
        adParametersData = ""
        with(settings) {
            javaScriptEnabled = true
            domStorageEnabled = true
            blockNetworkLoads = false
            mediaPlaybackRequiresUserGesture = false
            javaScriptCanOpenWindowsAutomatically = true
            allowUniversalAccessFromFileURLs = true
            mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }
        // resumeTimers applies process-wide to all WebViews, so JavaScript timers run even if
        // another view paused them.
        resumeTimers()
    }

    private fun sendMuteState() {
        evaluateJavascript("receiveData('${(if (muted) { "mute" } else { "unmute" })}');", null)
    }

    private fun evaluateJSSkipCreative(message: String) {
        evaluateJavascript("skipCreative(\"$message\")", null)
    }

    override fun adSkip() {
        cancelTimer()
    }

    /** Отменяет таймер для обработки старта проигрывания рекламы*/
    fun cancelTimer() {
        // Cancels every coroutine in the scope, including a pending timeout. The scope stays
        // unusable until onLoadingFinished replaces it.
        scope.cancel()
    }

    /**
     * Read by the page through the bridge. It is empty until setVpaid runs, or when setVpaid got
     * no parameters.
     */
    override fun getAdParameters(): String = adParametersData

    override fun onLoadingFinished() {
        if (!loaded) {
            loaded = true
            evaluateJavascript("removeDummy();", null)
            sendMuteState()
            setFullscreen()

            if (startTimerPending) {
                scope.cancel()
                scope = CoroutineScope(Dispatchers.Default + SupervisorJob())
                // Skips the creative if the ad does not start in time
                scope.launch {
                    // AD_START_TIMEOUT is in seconds, so 5 becomes 5000 ms. The JavaScript call
                    // switches to the main thread because WebView methods must run there.
                    delay(AD_START_TIMEOUT * 1000L)
                    withContext(Dispatchers.Main) {
                        evaluateJSSkipCreative("timeout")
                    }
                }
            }

            startTimerPending = false

            // Reapplies a pause requested before the page finished loading.
            if (isPaused) {
                playPauseAd(true)
            }
        }
    }

    fun playPauseAd(isPause: Boolean) {
        isPaused = isPause
        evaluateJavascript("playPauseAd($isPause);", null)
    }

    fun resetContent(force: Boolean = false) {
        clearCache(true)
        clearFormData()
        clearHistory()
        clearMatches()
        if (force) {
            // A forced reset blanks the page and reapplies the same settings as init.
            loadDataWithBaseURL(null, "", MIME, ENCODING, null)
            with(settings) {
                javaScriptEnabled = true
                domStorageEnabled = true
                blockNetworkLoads = false
                mediaPlaybackRequiresUserGesture = false
                javaScriptCanOpenWindowsAutomatically = true
                allowUniversalAccessFromFileURLs = true
                mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            }
        }
    }

    /**
     * Resize VPAID ad to fullscreen.
     */
    fun setFullscreen() {
        evaluateJavascript("resetVideoElementParams();", null)
    }

    fun setMuteState(isMute: Boolean) {
        muted = isMute

        // Before load the value is only stored; onLoadingFinished sends it.
        if (loaded) {
            sendMuteState()
        }
    }

    fun setVpaid(url: String, adParameters: AdParameters?, callback: JsInterface.Callback) {
        resetContent()
        webViewClient = VpaidWebViewClient(this@VpaidView)
        webChromeClient =
            object : WebChromeClient() {
                override fun getDefaultVideoPoster(): Bitmap {
                    val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(result)
                    val paint = Paint()
                    paint.color = android.graphics.Color.BLACK
                    canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
                    return result
                }

                override fun onConsoleMessage(msg: ConsoleMessage): Boolean {
                    // Console output is consumed without being reported
                    msg.message()
                    msg.lineNumber()
                    msg.sourceId()
                    return true
                }

                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    // Full progress is treated as the end of loading; onLoadingFinished ignores
                    // repeats within the same load.
                    if (newProgress >= 100) {
                        onLoadingFinished()
                    }
                    super.onProgressChanged(view, newProgress)
                }
            }
        val page =
            htmlTemplate.replace(vpaidUrlTemplate, url)
        // Escapes closing script tags in the parameter text. Null parameters or data give an empty
        // string.
        adParametersData = adParameters?.data?.replace(
            oldValue = "</script>",
            newValue = "<\\/script>"
        ).orEmpty()

        addJavascriptInterface(JsInterfaceImpl(callback, this), "androidInterface")
        loaded = false
        loadDataWithBaseURL("https://vpaid.example", page, MIME, ENCODING, null)
        // Set after the load call; progress callbacks arrive later, so onLoadingFinished still
        // sees it.
        startTimerPending = true
    }

    private companion object {
        const val MIME = "text/html; charset=utf-8"
        const val ENCODING = "UTF-8"
        const val vpaidUrlTemplate = "#VPAID_URL#"
        const val adParametersTemplate = "#AD_PARAMETERS#"
        const val BASE_URL = "https://vpaid.example"

        const val AD_START_TIMEOUT = 5
    }
}
