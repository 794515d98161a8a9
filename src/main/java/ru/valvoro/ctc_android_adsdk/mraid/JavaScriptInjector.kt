/*
 * Drives a JavaScript mraid object inside a WebView by building script strings and running each
 * one through a single private evaluate helper. Setters push host-side values into the page:
 * screen, max and expand sizes, positions, placement type, supported features and state.
 * fireReadyEvent signals the page. Getters read values back and hand the raw result string to a
 * callback. The class keeps no state beyond the WebView, so every call is independent and the
 * caller decides the setup order.
 */
package ru.valvoro.ctc_android_adsdk.mraid

import android.webkit.JavascriptInterface
import android.webkit.WebView
import ru.valvoro.ctc_android_adsdk.mraid.mraidProperties.AdOrientationProperties
import ru.valvoro.ctc_android_adsdk.mraid.mraidProperties.MraidState
import ru.valvoro.ctc_android_adsdk.mraid.mraidProperties.PlacementType
import ru.valvoro.ctc_android_adsdk.mraid.mraidProperties.SupportedNativeFeature

internal class JavaScriptInjector(private val webView: WebView) {

    /**
     * evaluateJavascript runs asynchronously, and the WebView delivers the JSON-encoded result to
     * the callback later; passing a null callback drops the result.
     */
    private fun evaluate(js: String, callback: ((String) -> Unit)?) {
        webView.evaluateJavascript(js) { result -> callback?.invoke(result) }
    }

    /**
     * Each feature runs its own script, so three features mean three evaluations, and an empty
     * vararg runs nothing.
     */
    fun setSupportedFeature(vararg features: SupportedNativeFeature) {
        for (feature in features) {
            evaluate("mraid.setSupports('${feature.mraidName}', true);", null)
        }
    }

    fun expand(url: String = "") {
        evaluate("mraid.expand(${url});", null)
    }

    fun close() {
        evaluate("mraid.close();", null)
    }


    fun open(url: String) {
        evaluate("mraid.open($url);", null)
    }

    fun fireViewableChangeEvent(isViewable: Boolean) {
        evaluate("mraid.fireViewableChangeEvent($isViewable);", null)
    }

    fun setInfoLogLvl() {
        evaluate("mraid.logLevel = mraid.LogLevelEnum.INFO;", null)
    }

    fun setScreenSize(size: Size) {
        evaluate(
            "mraid.setScreenSize(${size.width}, ${size.height});",
            null
        )
    }

    fun setMaxSize(size: Size) {
        val width = size.width
        val height = size.height
        evaluate(
            "mraid.setMaxSize(${size.width},${size.height});",
            null
        )
    }

    /**
     * For left 10, top 20 and size 320x50, this builds "mraid.setCurrentPosition(10, 20, 320,
     * 50);".
     */
    fun setCurrentPosition(position: AdPosition) {

        val js = StringBuilder("mraid.setCurrentPosition(").apply {
            append(position.left).append(", ").append(position.top)
            append(", ").append(position.size.width).append(", ").append(position.size.height)
            append(");")
        }

        evaluate(js.toString(), null)
    }

    /**
     * Uses the same argument order as setCurrentPosition: left, top, width, height.
     */
    fun setDefaultPosition(position: AdPosition) {

        val js = StringBuilder("mraid.setDefaultPosition(").apply {
            append(position.left).append(", ").append(position.top)
            append(", ").append(position.size.width).append(", ").append(position.size.height)
            append(");")
        }

        evaluate(js.toString(), null)
    }

    fun setExpandSize(size: Size) {
        evaluate(
            "mraid.setExpandSize(${size.width}, ${size.height});",
            null
        )
    }

    /**
     * The type is written through its toString and wrapped in single quotes as a JS string.
     */
    fun setPlacementType(type: PlacementType) {
        evaluate("mraid.setPlacementType('$type');", null)
    }

    fun fireReadyEvent() {
        evaluate("mraid.fireReadyEvent();", null)
    }

    @JavascriptInterface
    fun setState(state: MraidState) {
        val stateName = state.name
        evaluate("mraid.fireStateChangeEvent('$state');", null)

    }

    /**
     * prop is inserted through its toString, so that text must itself be valid JavaScript.
     */
    fun setOrientationProperties(prop: AdOrientationProperties) {
        evaluate("mraid.setOrientationProperties($prop)", null)
    }

    /**
     * The callback receives the raw JSON-encoded result without any parsing.
     */
    fun getCurrentPosition(callback: ((String) -> Unit)?) {
        evaluate("mraid.getCurrentPosition();", callback)
    }

    fun getMaxSize(callback: ((String) -> Unit)?) {
        evaluate("mraid.getMaxSize();", callback)
    }

    fun getVersion(callback: ((String) -> Unit)?) {
        evaluate("mraid.getVersion();", callback)
    }

    /**
     * A result of "\"default\"" is trimmed and uppercased to DEFAULT; a name with no matching
     * constant makes valueOf throw inside the callback.
     */
    fun getState(callback: (MraidState) -> Unit) {
        // The JS result arrives as a quoted JSON string
        evaluate("mraid.getState();") { result ->
            callback(MraidState.valueOf(result.trim('"').uppercase()))
        }
    }
}
