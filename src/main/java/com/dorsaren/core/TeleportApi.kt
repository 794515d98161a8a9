/*
 * Builds the library's object graph in its constructor and forwards calls to it. Peering-mode and
 * statistics calls go to WebViewFacade, and arbitrary HTTP requests go through WebRequestHandler.
 * One OkHttpProvider created from Env is shared by the HTTP handler and the facade. execute blocks
 * the calling thread, and release tears down only the request handler.
 */
package com.dorsaren.core

import android.content.Context
import androidx.annotation.AnyThread
import com.squareup.moshi.Moshi
import com.dorsaren.core.http.HttpRequestHandler
import com.dorsaren.core.internal.RequestInternal
import com.dorsaren.core.metrics.DummyTimeMilestoneMeasurer
import com.dorsaren.core.utils.Env
import com.dorsaren.core.utils.SchedulersProviderImpl
import com.dorsaren.core.utils.Time
import com.dorsaren.core.utils.moshi.buildConfigured
import com.dorsaren.core.webview.WebRequestHandler
import com.dorsaren.core.webview.WebViewFacade
import java.io.IOException
import kotlinx.coroutines.runBlocking

@AnyThread
class TeleportApi(context: Context, configuration: TeleportConfiguration) {
    private val webViewFacade: WebViewFacade

    private val webRequestHandler: WebRequestHandler

    /**
     * Order matters: WebRequestHandler takes the finished WebViewFacade, so the facade must be
     * built first.
     */
    init {
        val env = Env(context)
        val okHttpProvider = OkHttpProvider(env)
        val httpRequestHandler = HttpRequestHandler(okHttpProvider)
        val moshi = Moshi.Builder().buildConfigured()
        val time = Time()
        val measurer = DummyTimeMilestoneMeasurer
        val schedulersProvider = SchedulersProviderImpl()
        webViewFacade = WebViewFacade(
            context,
            configuration,
            moshi,
            measurer,
            time,
            schedulersProvider,
            env,
            okHttpProvider
        )
        webRequestHandler = WebRequestHandler(webViewFacade, httpRequestHandler)
    }

    /**
     * The mode arrives through the callback instead of a return value, and the callback may
     * receive null.
     */
    fun getPeeringMode(onPeeringMode: (PeeringMode?) -> Unit) {
        webViewFacade.requestPeeringMode(onPeeringMode)
    }

    fun setPeeringMode(mode: PeeringMode) {
        webViewFacade.setPeeringMode(mode)
    }

    @Throws(InterruptedException::class)
    fun getStatTotal(): StatTotalResult? = webViewFacade.getStatTotal()

    @Throws(InterruptedException::class)
    fun getStatDetails(): StatDetails? = webViewFacade.getStatDetails()

    @Throws(InterruptedException::class)
    fun getConnectionId(): String? = webViewFacade.getConnectionId()

    /**
     * runBlocking blocks whichever thread calls this until the suspending handle returns, so a
     * call from the main thread holds it for the whole request.
     */
    @Throws(TeleportRequestException::class, IOException::class, InterruptedException::class)
    fun execute(request: TeleportRequest): TeleportResponse =
        runBlocking { webRequestHandler.handle(RequestInternal(request)).toTeleportResponse() }


    @AnyThread
    fun buffering() {
        webViewFacade.buffering()
    }

    @AnyThread
    fun release() {
        webRequestHandler.release()
    }
}
