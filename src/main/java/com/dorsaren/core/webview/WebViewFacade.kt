/*
 * Hosts a WebView page and routes player segment and manifest requests through it. The init block
 * builds one RequestsController, PendingBuffers, WebSocketFacade and launch state and shares them
 * with the JS bridge, the message handlers and RequestsFacade, then configures the WebView. The
 * first request loads the HTML page. A segment request goes through the page only once the launch
 * state reports segments ready, a manifest goes to RequestsFacade whenever its acceptor takes it,
 * and anything else throws. Query and control calls wait for the JS side to load before messaging
 * it, and after release every request throws.
 */
package com.dorsaren.core.webview

import android.content.Context
import android.net.Uri
import android.webkit.WebView
import com.squareup.moshi.Moshi
import com.dorsaren.core.OkHttpProvider
import com.dorsaren.core.PeeringMode
import com.dorsaren.core.SegmentId
import com.dorsaren.core.StatDetails
import com.dorsaren.core.StatTotalResult
import com.dorsaren.core.TeleportConfiguration
import com.dorsaren.core.internal.RequestInternal
import com.dorsaren.core.internal.ResponseInternal
import com.dorsaren.core.metrics.TimeMilestoneMeasurer
import com.dorsaren.core.server.SSLProvider
import com.dorsaren.core.server.WebSocketFacade
import com.dorsaren.core.utils.Env
import com.dorsaren.core.utils.Log
import com.dorsaren.core.utils.SchedulersProvider
import com.dorsaren.core.utils.Time
import com.dorsaren.core.webview.handlers.Handlers
import com.dorsaren.core.webview.html.ProductionHtmlPageProvider
import com.dorsaren.core.webview.messages.MessagesFacade
import com.dorsaren.core.webview.segment_buffer.SegmentBufferFactory
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

internal class WebViewFacade(
    context: Context,
    configuration: TeleportConfiguration,
    moshi: Moshi,
    timeMilestoneMeasurer: TimeMilestoneMeasurer,
    time: Time,
    schedulersProvider: SchedulersProvider,
    env: Env,
    okHttpProvider: OkHttpProvider,
) : OnPlayerStreamCloseListener, OnAbortSegmentListener {

    /**
     * SupervisorJob keeps one failed launched coroutine from cancelling the others in this scope.
     */
    private val scope: CoroutineScope =
        CoroutineScope(SupervisorJob() + schedulersProvider.default() + CoroutineName("WebViewFacadeScope"))

    /**
     * Page loading and destruction are both posted to this WebView's thread through webView.post.
     */
    private val webView: WebView = WebView(context)

    /**
     * The same instance goes to the bridge, the handlers and the messages facade, so all of them
     * read one view of startup progress.
     */
    val launchState: WebViewLaunchState = WebViewLaunchState(configuration)

    private val requestIdProvider: RequestIdProvider = RequestIdProvider()
    private val requestsController: RequestsControllerImpl

    private val htmlPageProvider: ProductionHtmlPageProvider
    private val webSocketFacade: WebSocketFacade
    private val messagesFacade: MessagesFacade
    private val requestsFacade: RequestsFacade

    private val segmentAcceptor: (Uri) -> Boolean
    private val manifestAcceptor: (Uri) -> Boolean

    /**
     * Volatile so that a release on one thread is seen by request calls on other threads.
     */
    @Volatile
    private var released = false

    init {
        val remoteConfig = RemoteConfig(okHttpProvider)

        // This facade is passed here and to the segment buffer factory; it implements both the
        // stream-close and the abort-segment listener interfaces.
        requestsController = RequestsControllerImpl(remoteConfig, this)

        val segmentBufferFactory = SegmentBufferFactory(this, timeMilestoneMeasurer)
        // The WebSocketFacade and the Handlers get the same PendingBuffers, so buffers created by
        // one are visible to the other.
        val pendingBuffers = PendingBuffers(segmentBufferFactory)

        // One SSLProvider serves both the web socket server and the WebView configurator as its
        // certificate provider.
        val sslProvider = SSLProvider(env)
        webSocketFacade = WebSocketFacade(
            requestsController = requestsController,
            pendingBuffers = pendingBuffers,
            schedulersProvider = schedulersProvider,
            sslProvider = sslProvider
        )

        val jsConfigProvider = JsConfigProvider(
            configuration = configuration,
            webSocketFacade = webSocketFacade,
            moshi = moshi
        )

        val javaScriptBridge = JavaScriptBridge(
            webView = webView,
            requestIdProvider = requestIdProvider,
            moshi = moshi,
            configProvider = jsConfigProvider,
            readyState = launchState
        )

        val webViewConfigurator = WebViewConfigurator(
            bridge = javaScriptBridge,
            webView = webView,
            certificateProvider = sslProvider
        )

        this.htmlPageProvider = ProductionHtmlPageProvider(configuration)

        val httpLoader = HttpLoader(okHttpProvider)

        val handlers = Handlers(
            readyState = launchState,
            requestsController = requestsController,
            httpLoader = httpLoader,
            configuration = configuration,
            webSocketFacade = webSocketFacade,
            remoteConfig = remoteConfig,
            timeMilestoneMeasurer = timeMilestoneMeasurer,
            pendingBuffers = pendingBuffers,
            segmentBufferFactory = segmentBufferFactory,
            schedulersProvider = schedulersProvider,
        )

        messagesFacade = MessagesFacade(
            configuration = configuration,
            handlers = handlers,
            moshi = moshi,
            launchState = launchState,
            bridge = javaScriptBridge,
            requestIdProvider = requestIdProvider,
            timeMilestoneMeasurer = timeMilestoneMeasurer,
            time = time,
            schedulersProvider = schedulersProvider,
        )

        val manifestLoader = ManifestLoader(httpLoader)
        requestsFacade = RequestsFacade(
            messagesFacade = messagesFacade,
            manifestLoader = manifestLoader,
            requestsController = requestsController,
            configuration = configuration,
        )

        segmentAcceptor = configuration.segmentAcceptor
        manifestAcceptor = configuration.manifestAcceptor

        // Runs last, after every collaborator the bridge and the configurator depend on exists.
        webViewConfigurator.configure()
    }

    // Throws with the reason why the request cannot be handled in the current state.
    private fun rejectRequest(request: RequestInternal): Nothing {
        // The checks go from the coarsest state to the finest. For example, a request made after
        // the page has asked for its config but before config arrives gets "WebView started but
        // config is not received."
        val reason = if (released) {
            "TeleportSDK already released. Cannot use TeleportSDK after TeleportApi.release() called."
        } else if (launchState.isReadyForMessages().not()) {
            "WebView is not started."
        } else if (launchState.isReadyForSegments().not()) {
            "WebView started but config is not received."
        } else {
            "\"SegmentAcceptor\" or \"ManifestAcceptor\" not accept this request."
        }
        throw UnprocessedRequestException("WebView can`t process request for url: ${request.uri}. Reason: $reason")
    }

    suspend fun request(request: RequestInternal): ResponseInternal {
        if (released) {
            rejectRequest(request)
        }

        // Checking and marking happen under one lock on the facade, so two concurrent first
        // requests launch only one page load. After that, isNeedStartWebView stays false.
        if (synchronized(this) { launchState.isNeedStartWebView().also { if (it) launchState.onWebViewStartInProgress() } }) {
            scope.launch {
                webView.post {
                    val pageContent = htmlPageProvider.htmlPage
                    // The page is loaded from an in-memory string with no base URL and no history
                    // URL.
                    webView.loadDataWithBaseURL(
                        null,
                        pageContent,
                        "text/html",
                        "UTF-8",
                        null,
                    )
                }
            }
        }

        val uri = request.uri
        // Both acceptors run for every request, even though at most one result is used.
        val isSegmentOk = segmentAcceptor.invoke(uri)
        val isManifestOk = manifestAcceptor.invoke(uri)

        // When both acceptors accept, the segment branch wins. Before segments are ready, a URL
        // taken only by the segment acceptor ends in rejectRequest. If the page has not yet asked
        // for its config, the reason given is "WebView is not started."
        val response = when {
            launchState.isReadyForSegments() && isSegmentOk -> {
                Log.d { request.toString() }
                requestsFacade.requestSegment(request)
            }

            isManifestOk -> {
                Log.d { request.toString() }
                requestsFacade.requestManifest(request)
            }

            else -> {
                rejectRequest(request)
            }
        }

        Log.d { response.toString() }

        return response
    }

    fun buffering() {
        // If called before the page has asked for its config, the call is dropped without sending
        // anything.
        if (!launchState.isReadyForMessages()) return

        scope.launch {
            // Suspends until the loaded flag turns true. onConfigRequested sets that flag right
            // after readyForMessages.
            launchState.onJsLoaded.first()
            messagesFacade.sendBufferingMessage()
        }
    }

    fun getConnectionId(): String? {
        // Returns null until the config enables segments. After that, runBlocking blocks the
        // calling thread until the JS side answers.
        if (!launchState.isReadyForSegments()) return null

        return runBlocking {
            launchState.onJsLoaded.first()
            messagesFacade.getConnectionId()
        }
    }

    fun requestPeeringMode(onPeeringMode: (PeeringMode?) -> Unit) {
        if (!launchState.isReadyForMessages()) {
            // The callback gets null at once if messages are not ready yet. Otherwise the messages
            // facade invokes it later on.
            onPeeringMode(null)
            return
        }

        scope.launch {
            launchState.onJsLoaded.first()
            messagesFacade.requestPeeringMode(onPeeringMode)
        }
    }

    fun setPeeringMode(mode: PeeringMode) {
        if (!launchState.isReadyForMessages()) return

        scope.launch {
            launchState.onJsLoaded.first()
            messagesFacade.sendSetPeeringModeMessage(mode)
        }
    }

    /**
     * Asynchronous, so the caller never waits for the abort message to be sent.
     */
    override fun onAbortSegment(segmentId: SegmentId) {
        scope.launch {
            messagesFacade.sendAbortMessage(segmentId)
        }
    }

    override fun onPlayerStreamClose(segmentId: SegmentId, isFullyRead: Boolean) {
        Log.d { "onSegmentBufferClose $segmentId" }
        // Forwarded synchronously on the caller's thread; only abort is launched asynchronously.
        requestsController.onPlayerStreamClose(segmentId, isFullyRead)
    }

    fun release() {
        runBlocking {
            // post only queues the destroy on the WebView's thread, so released becomes true
            // without waiting for the destroy to run.
            webView.post {
                webView.destroy()
            }
            released = true
        }
    }

    fun getStatDetails(): StatDetails? {
        // Returns null until segments are enabled. After that, the calling thread blocks until the
        // JS side returns the details.
        if (!launchState.isReadyForSegments()) return null

        return runBlocking {
            launchState.onJsLoaded.first()
            messagesFacade.getStatDetails()
        }
    }

    fun getStatTotal(): StatTotalResult? {
        // Returns null until segments are enabled. After that, the calling thread blocks until the
        // totals arrive.
        if (!launchState.isReadyForSegments()) return null

        return runBlocking {
            launchState.onJsLoaded.first()
            messagesFacade.getStatTotals()
        }
    }
}
