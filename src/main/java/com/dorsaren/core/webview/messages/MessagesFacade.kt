/*
 * Connects native code to the JS side over a JavaScriptBridge: raw bridge messages are parsed by
 * the factory and handed to the dispatcher, and each dispatcher result is sent back over the
 * bridge. All of this runs on one coroutine scope. Request/reply calls register a
 * SendMessageContext holding a suspended continuation with the resolver, send the message, and
 * stay suspended until that continuation is resumed or the wait is cancelled. The latest manifest
 * request is remembered and re-sent after every JS load. release stops the dispatcher and cancels
 * the scope.
 */
package com.dorsaren.core.webview.messages

import android.net.Uri
import com.squareup.moshi.Moshi
import com.dorsaren.core.PeeringMode
import com.dorsaren.core.SegmentId
import com.dorsaren.core.SegmentQuality
import com.dorsaren.core.SegmentType
import com.dorsaren.core.StatDetails
import com.dorsaren.core.StatTotalResult
import com.dorsaren.core.TeleportConfiguration
import com.dorsaren.core.internal.RequestInternal
import com.dorsaren.core.internal.ResponseInternal
import com.dorsaren.core.metrics.TimeMilestoneMeasurer
import com.dorsaren.core.metrics.milestones.SegmentOpenMilestone
import com.dorsaren.core.utils.Log
import com.dorsaren.core.utils.SchedulersProvider
import com.dorsaren.core.utils.Time
import com.dorsaren.core.utils.detailedMessage
import com.dorsaren.core.webview.JavaScriptBridge
import com.dorsaren.core.webview.NativeMessage
import com.dorsaren.core.webview.RequestIdProvider
import com.dorsaren.core.webview.UnprocessedRequestException
import com.dorsaren.core.webview.WebViewLaunchState
import com.dorsaren.core.webview.handlers.Handlers
import com.dorsaren.core.webview.handlers.OpenSegmentHandler
import com.dorsaren.core.webview.handlers.errorMessage
import com.dorsaren.core.webview.handlers.unknownError
import com.dorsaren.core.webview.messages.to_js.AbortSegmentMessage
import com.dorsaren.core.webview.messages.to_js.BufferingMessage
import com.dorsaren.core.webview.messages.to_js.BypassMessage
import com.dorsaren.core.webview.messages.to_js.GetConnectionIdMessage
import com.dorsaren.core.webview.messages.to_js.GetStatDetailsMessage
import com.dorsaren.core.webview.messages.to_js.GetStatTotalsMessage
import com.dorsaren.core.webview.messages.to_js.ManifestRequestMessage
import com.dorsaren.core.webview.messages.to_js.RequestPeeringModeMessage
import com.dorsaren.core.webview.messages.to_js.SegmentRequestMessage
import com.dorsaren.core.webview.messages.to_js.SetPeeringModeMessage
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach

/**
 * Owns the pipelines in both directions between the bridge and the dispatcher, plus the
 * request/reply bookkeeping, for one bridge instance.
 */
internal class MessagesFacade(
    configuration: TeleportConfiguration,
    handlers: Handlers,
    moshi: Moshi,
    private val launchState: WebViewLaunchState,
    private val bridge: JavaScriptBridge,
    private val requestIdProvider: RequestIdProvider,
    private val timeMilestoneMeasurer: TimeMilestoneMeasurer,
    time: Time,
    schedulersProvider: SchedulersProvider,
) {
    /**
     * Configuration callbacks that supply the cleaned URL path, timeslot and buffer size carried
     * by outgoing messages.
     */
    private val urlCleaner = configuration.urlCleaner
    private val timeslotParser = configuration.timeslotParser
    private val bufferSizeGetter = configuration.bufferSizeGetter

    private val dispatcher = MessagesDispatcher(handlers, schedulersProvider)
    internal val resolver = MessagesResolver()
    private val factory = MessagesFactory(moshi, resolver)
    /**
     * Runs all three collectors started in init and every send launched by the request methods;
     * once release cancels it, nothing launched here runs again.
     */
    internal val scope = CoroutineScope(CoroutineName("MessagesFacade") + schedulersProvider.default())

    /**
     * Last manifest actually sent in the current JS session, used only to skip a duplicate send;
     * each JS load resets it to null.
     */
    @Volatile private var manifestUri: Uri? = null
    /**
     * Latest manifest asked for, whether or not JS was ready. It is never cleared, so it is sent again
     * after every JS load.
     */
    @Volatile private var pendingManifestUri: Uri? = null

    init {
        // A message the factory cannot parse gets an error reply carrying its requestId and is
        // then dropped via null, so one bad message does not end the stream; consumeAsFlow lets
        // the channel be collected only once.
        bridge.messages.consumeAsFlow()
            .mapNotNull { message ->
                try {
                    factory.create(message)
                } catch (e: Exception) {
                    val errorMessage = errorMessage(message.requestId, unknownError(e))
                    sendMessage(errorMessage)
                    null
                }
            }
            .onEach(dispatcher::dispatch)
            .catch { e ->
                Log.getName(Throwable())
                e.detailedMessage()
            }
            .launchIn(scope)
        // Each result the dispatcher emits is sent to JS in emission order; as with the incoming
        // flow, an exception here ends the collection.
        dispatcher.results
            .onEach { sendMessage(it) }
            .catch { e ->
                Log.getName(Throwable())
                e.detailedMessage()
            }
            .launchIn(scope)
        // On every JS load, manifestUri is cleared first so the duplicate check in
        // sendManifestMessage cannot suppress the resend. A buffering message is then sent,
        // followed by the pending manifest if one was ever requested.
        launchState.onJsLoaded
            .onEach {
                manifestUri = null
                sendBufferingMessage()
                val url = pendingManifestUri ?: return@onEach
                sendManifestMessage(url)
            }
            .launchIn(scope)
    }

    /**
     * Path for dispatcher results, error replies and the request/reply messages; the
     * fire-and-forget senders below call bridge.send directly.
     */
    internal suspend fun sendMessage(message: NativeMessage) {
        // Debug trace of the outgoing message
        if (Log.isDebugEnabled()) {
            Log.getName(Throwable())
            message.toString()
            Thread.currentThread().name
        }
        bridge.send(message)
    }

    /**
     * Returns null if no reply arrives within TIMEOUT_MS (300 ms) or if the reply is not a
     * StatDetails.
     */
    suspend fun getStatDetails(): StatDetails? {
        val requestId = requestIdProvider.getRequestId()
        val message = GetStatDetailsMessage(requestId)
        var result: Any? = null
        try {
            withTimeout(TIMEOUT_MS) {
                result = suspendCancellableCoroutine<Any?> { continuation ->
                    val messageContext = SendMessageContext(
                        message = message,
                        continuation = continuation,
                        params = null,
                    )
                    // The context is registered before the send is launched, so a reply can never
                    // arrive for a requestId the resolver does not yet know.
                    resolver.registerMessageContext(messageContext)
                    // The suspendCancellableCoroutine block is not a suspending context, so the
                    // suspending send has to be launched on the scope instead of being called
                    // inline.
                    scope.launch {
                        sendMessage(message)
                    }
                }
            }
        } catch (e: TimeoutCancellationException) {
            Log.getName(Throwable())
            e.detailedMessage()
        }
        // A timeout leaves result null, and a value of another type also becomes null through the
        // safe cast.
        return result as? StatDetails
    }

    /**
     * Same request/reply pattern as getStatDetails, with the same 300 ms limit and a null result
     * on timeout or on a reply of the wrong type.
     */
    suspend fun getStatTotals(): StatTotalResult? {
        val requestId = requestIdProvider.getRequestId()
        val message = GetStatTotalsMessage(requestId)
        var result: Any? = null
        try {
            withTimeout(TIMEOUT_MS) {
                result = suspendCancellableCoroutine<Any?> { continuation ->
                    val messageContext = SendMessageContext(
                        message = message,
                        continuation = continuation,
                        params = null,
                    )
                    resolver.registerMessageContext(messageContext)
                    scope.launch {
                        sendMessage(message)
                    }
                }
            }
        } catch (e: TimeoutCancellationException) {
            Log.getName(Throwable())
            e.detailedMessage()
        }
        return result as? StatTotalResult
    }

    /**
     * Same pattern and limit as getStatDetails, but it uses a plain cast, so a non-null reply that
     * is not a String throws ClassCastException instead of yielding null.
     */
    suspend fun getConnectionId(): String? {
        val requestId = requestIdProvider.getRequestId()
        val message = GetConnectionIdMessage(requestId)
        var result: Any? = null
        try {
            withTimeout(TIMEOUT_MS) {
                result = suspendCancellableCoroutine<Any?> { continuation ->
                    val messageContext = SendMessageContext(
                        message = message,
                        continuation = continuation,
                        params = null,
                    )
                    resolver.registerMessageContext(messageContext)
                    scope.launch {
                        sendMessage(message)
                    }
                }
            }
        } catch (e: TimeoutCancellationException) {
            Log.getName(Throwable())
            e.detailedMessage()
        }
        return result as String?
    }

    /**
     * The dispatcher is released before the scope is cancelled; cancelling the scope ends all
     * three collectors and any send not yet run.
     */
    fun release() {
        dispatcher.release()
        scope.cancel()
    }

    /**
     * This call has no timeout, so it waits until the continuation is resumed or the caller is
     * cancelled. The callback then runs on Dispatchers.Main, and a null or non-PeeringMode reply
     * makes the cast throw.
     */
    suspend fun requestPeeringMode(onPeeringMode: (PeeringMode) -> Unit) {
        val requestId = requestIdProvider.getRequestId()
        val message = RequestPeeringModeMessage(requestId)
        val peeringModeFromJs = suspendCancellableCoroutine<Any?> { continuation ->
            val messageContext = SendMessageContext(
                message = message,
                continuation = continuation,
                params = null,
            )
            resolver.registerMessageContext(messageContext)
            scope.launch {
                sendMessage(message)
            }
        }

        withContext(Dispatchers.Main) {
            onPeeringMode.invoke(peeringModeFromJs as PeeringMode)
        }
    }

    /**
     * Fire-and-forget: no requestId, no registered context, and no debug trace.
     */
    suspend fun sendAbortMessage(segmentId: SegmentId) {
        bridge.send(
            AbortSegmentMessage(segmentId = segmentId),
        )
    }

    /**
     * Also sent on every JS load from init, before any pending manifest.
     */
    suspend fun sendBufferingMessage() {
        bridge.send(
            BufferingMessage(),
        )
    }

    /**
     * A requestId is taken but no context is registered, so no reply is awaited; JS receives both
     * the raw URL and its cleaned path.
     */
    suspend fun sendBypassMessage(url: Uri) {
        val requestId = requestIdProvider.getRequestId()
        val cleanedUrlPath = urlCleaner.invoke(url)
        val message = BypassMessage(
            url = url.toString(),
            cleanedUrl = cleanedUrlPath,
            requestId = requestId,
        )
        bridge.send(message)
    }

    suspend fun sendManifestMessage(uri: Uri) {
        // Recorded before the readiness check, so a request made while JS is not ready is still
        // sent on the next JS load. For example, asking for A before load stores A; the load sends
        // A; asking for A again skips it; asking for B sends B.
        pendingManifestUri = uri
        if (launchState.isReadyForMessages().not()) {
            return
        }

        if (manifestUri == uri) {
            return
        }

        val cleanedUrlPath = urlCleaner.invoke(uri)
        val message = ManifestRequestMessage.create(
            uri = uri,
            cleanedUrl = cleanedUrlPath,
        )
        // Debug trace of the outgoing message
        if (Log.isDebugEnabled()) {
            Log.getName(Throwable())
            message.toString()
            Thread.currentThread().name
        }
        bridge.send(message)
        // Set only after bridge.send returns, so a send that throws does not mark the URI as sent.
        manifestUri = uri
    }

    /**
     * Sends a segment request with the cleaned path, timeslot and current buffer size, then
     * suspends with no timeout. It returns the ResponseInternal reply and throws
     * UnprocessedRequestException for a null reply or one of another type.
     */
    suspend fun sendRequestSegmentMessage(
        requestInternal: RequestInternal,
        segmentType: SegmentType,
        segmentQuality: SegmentQuality,
    ): ResponseInternal {
        val uri = requestInternal.uri
        val requestId = requestIdProvider.getRequestId()
        val path = urlCleaner.invoke(uri)
        val timeslot = timeslotParser.invoke(uri).toLong()

        // The getter is invoked on Dispatchers.Main, so this call suspends until the main thread
        // runs it.
        val bufferSize = withContext(Dispatchers.Main) { bufferSizeGetter.invoke() }.toLong()

        val jsMessage = SegmentRequestMessage.create(
            requestId = requestId,
            uri = uri,
            cleanedUri = path,
            segmentType = segmentType,
            timeslot = timeslot,
            segmentQuality = segmentQuality,
            bufferSize = bufferSize,
        )

        // Debug trace of the outgoing message
        if (Log.isDebugEnabled()) {
            Log.getName(Throwable())
            jsMessage.toString()
            Thread.currentThread().name
        }

        // These params travel with the registered context; every other request in this class
        // registers with null params.
        val handler = OpenSegmentHandler.OpenSegmentParams(
            request = requestInternal,
        )

        val segmentOpenMilestone = SegmentOpenMilestone(segmentUrl = uri)

        // The segment-open measure spans registration, send and the wait for the reply.
        timeMilestoneMeasurer.startMeasure(segmentOpenMilestone)

        val result = suspendCancellableCoroutine<Any?> { continuation ->
            val messageContext = SendMessageContext(
                message = jsMessage,
                continuation = continuation,
                params = handler,
            )
            resolver.registerMessageContext(messageContext)
            scope.launch {
                sendMessage(jsMessage)
            }
        }
        val responseInternal = result as? ResponseInternal
        // Reached only when the continuation resumes normally; a cancelled wait exits before
        // stopMeasure is called.
        timeMilestoneMeasurer.stopMeasure(segmentOpenMilestone)
        return responseInternal ?: throw UnprocessedRequestException("Can`t handle open segment message")
    }

    suspend fun sendSetPeeringModeMessage(mode: PeeringMode) {
        bridge.send(
            SetPeeringModeMessage(
                mode = mode,
            ),
        )
    }

    companion object {
        /**
         * Applies only to getStatDetails, getStatTotals and getConnectionId; requestPeeringMode
         * and sendRequestSegmentMessage wait without a limit.
         */
        private const val TIMEOUT_MS = 300L
    }
}
