/*
 * Carries messages both ways between a WebView page and native code. Calls from the page arrive
 * through the JavascriptInterface methods, which wrap them as raw messages and queue them on a
 * channel that consumers drain through messages. Native messages are turned into a script by Moshi
 * and evaluated in the page. getConfig reports the request to the launch state before returning
 * the config JSON.
 */
package com.dorsaren.core.webview

import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.annotation.WorkerThread
import com.squareup.moshi.Moshi
import com.dorsaren.core.utils.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.withContext

internal class JavaScriptBridge(
    private val webView: WebView,
    private val requestIdProvider: RequestIdProvider,
    private val moshi: Moshi,
    private val configProvider: JsConfigProvider,
    private val readyState: WebViewLaunchState
) {
    /**
     * Unlimited capacity means trySend from the JavaScript binder thread never fails for lack of
     * room.
     */
    private val messageChannel = Channel<RawJsMessage>(Channel.UNLIMITED)
    val messages: ReceiveChannel<RawJsMessage> get() = messageChannel

    @WorkerThread
    suspend fun send(message: NativeMessage) {
        execute(message)
    }

    @JavascriptInterface
    fun send(method: String, params: String): String {
        // The same id is put in the queued message and returned to the page script as the call's
        // result.
        val requestId = requestIdProvider.getRequestId()
        Log.d { "<- send method:$method requestId:$requestId params:$params" }
        messageChannel.trySend(JsRawSendMessage(method, JsonValue(params), requestId))
        return requestId
    }

    @JavascriptInterface
    fun resolve(requestId: String, params: String) {
        Log.d { "<- resolve requestId:$requestId $ params:$params" }
        messageChannel.trySend(JsRawResolveMessage(requestId, JsonValue(params)))
    }

    private suspend fun execute(message: NativeMessage) {
        val script = message.toJS(moshi)
        Log.d { "-> message: $script" }
        // WebView calls must run on the main thread, so evaluation switches to Dispatchers.Main,
        // and the result callback is ignored.
        withContext(Dispatchers.Main) {
            webView.evaluateJavascript(script) { }
        }
    }

    @JavascriptInterface
    fun getConfig(): String {
        readyState.onConfigRequested()
        return configProvider.jsonConfig.also { Log.d { "Provided configs: $it" } }
    }
}
