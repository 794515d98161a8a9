/*
 * Keeps at most one OkHttp socket per connection attempt. connect fetches a token through the
 * Centrifugo API, opens a socket, sends an auth packet and stores the socket in session. Socket
 * callbacks go to a connection manager that is built on first use with the event and state flows.
 * A network observer closes the socket when the network is lost and reconnects when it returns
 * while active. Topics are remembered in subscriptions and sent again each time a socket opens.
 */
package one.premier.core.websocket.impl.data

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

import valvovia.WebSocketHolder

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

import one.premier.core.network.ApiCallHandler
import one.premier.core.network.entity.isSuccess
import one.premier.core.websocket.api.entity.WebSocketEvent
import one.premier.core.websocket.api.entity.WebSocketState
import one.premier.core.websocket.impl.data.network.CentrifugoApi
import one.premier.core.websocket.impl.data.network.entity.WebSocketAuthConnectRequestDto
import one.premier.core.websocket.impl.data.network.entity.WebSocketAuthRequestDto
import one.premier.core.websocket.impl.data.network.entity.WebSocketSubscriptionRequestDataDto
import one.premier.core.websocket.impl.data.network.entity.WebSocketSubscriptionRequestDto
import one.premier.core.websocket.impl.data.socket.NetworkStateEvent
import one.premier.core.websocket.impl.data.socket.NetworkStateObserver
import one.premier.core.websocket.impl.data.socket.ReconnectionScheduler
import one.premier.core.websocket.impl.data.socket.WebSocketConnectionManagerFactory
import one.premier.core.websocket.impl.data.socket.WebSocketMessageParser
import one.premier.core.websocket.impl.domain.WebSocketClientRepository
import one.premier.core.websocket.impl.utils.logger

internal class WebSocketClientRepositoryImpl(
    private val socketFactory: OkHttpClient,
    private val webSocketMessageParser: WebSocketMessageParser,
    private val reconnectionScheduler: ReconnectionScheduler,
    private val connectionManagerFactory: WebSocketConnectionManagerFactory,
    private val json: Json,
    private val apiCallHandler: ApiCallHandler,
    private val centrifugoApi: CentrifugoApi,
    private val isTv: Boolean,
    private val coroutineScope: CoroutineScope,
    networkStateObserver: NetworkStateObserver,
    webSocketUrl: String,
) : WebSocketClientRepository {

    /**
     * Lazy because sharedEventsFlow and stateFlow are declared below; built eagerly here, the
     * factory would receive them before their initializers have run.
     */
    private val lazyHolder = lazy {
        connectionManagerFactory.create(coroutineScope, sharedEventsFlow, stateFlow)
    }

    /**
     * Non-null from the moment a socket is created until it is closed or reports failure or close;
     * canStartConnection refuses to connect while it is set.
     */
    private var session: WebSocketHolder? = null
    /**
     * Cleared only by disconnect. It gates reconnects on network restore, cancels an attempt that
     * is still fetching its token, and is passed to the manager on failure or close.
     */
    private var active = true
    private var connecting = false
    private var networkAvailable = true
    /**
     * Maps topic id to its subscription token, which may be null. Subscribing to the same topic
     * again replaces the token, disconnect keeps the map, and only cleanup clears it.
     */
    private val subscriptions = mutableMapOf<String, String?>()
    private val request: Request = Request.Builder().url(webSocketUrl).build()

    /**
     * No replay or buffer, so an event emitted while nobody collects is not kept for later
     * collectors.
     */
    private val sharedEventsFlow = MutableSharedFlow<WebSocketEvent>()
    /**
     * StateFlow skips a value equal to the current one, so two OnConnectionClosed emissions in a
     * row reach collectors once.
     */
    private val stateFlow = MutableStateFlow<WebSocketState>(WebSocketState.Initing)

    override val socketState: Flow<WebSocketState> = stateFlow.asStateFlow()

    override val eventsFlow: Flow<WebSocketEvent> = sharedEventsFlow.asSharedFlow()

    init {
        // Only NetworkRestored counts as connected; every other event is treated as a loss. For
        // example, a restore after disconnect only updates networkAvailable and opens no socket.
        networkStateObserver.observe()
            .map { it == NetworkStateEvent.NetworkRestored }
            .onEach { isConnected ->
                logger.d { "Network state changed -> $isConnected | $active" }
                // Stored before branching; the manager reads it later through the lambda passed in
                // the listener.
                networkAvailable = isConnected
                if (!isConnected) {
                    disconnectDueToNetworkLoss()
                } else if (active) {
                    connect()
                }
            }
            .launchIn(coroutineScope)
    }

    override fun connect() {
        // Set before launching, so a disconnect() after this call cancels the attempt, and a
        // connect() after such a disconnect() lets an attempt still fetching its token go on.
        active = true
        // The guard and the connecting flag are handled inside the coroutine, so connect returns
        // at once.
        coroutineScope.launch {
            if (!canStartConnection()) {
                return@launch
            }
            connecting = true
            try {
                // The finally block clears connecting even if this throws or the coroutine is
                // cancelled; otherwise every later connect would be refused.
                performConnection()
            } finally {
                connecting = false
            }
        }
    }

    /**
     * Returns false while another attempt runs or a socket is stored. This keeps repeated connect
     * calls, from network restore or manager reconnects, from opening a second socket.
     */
    private fun canStartConnection(): Boolean {
        if (connecting) {
            logger.d { "Connection is already in progress" }
            return false
        }
        if (session != null) {
            logger.d { "Socket is already connected" }
            return false
        }
        return true
    }

    private suspend fun performConnection() {
        // Cancels any scheduled reconnect and closes a stored socket, so the attempt starts with
        // none.
        closeSocket()
        reconnectionScheduler.resetAttempts()

        val token = fetchToken()
        // disconnect() or cleanup() during the token fetch cancels this attempt.
        if (!active) {
            logger.d { "Connection cancelled while fetching token" }
            return
        }
        // A null token means the API call did not succeed. It is reported only on stateFlow, and
        // no retry is scheduled here.
        if (token == null) {
            logger.d { "Failed to get Centrifugo token" }
            stateFlow.tryEmit(WebSocketState.OnConnectionFailed(IllegalStateException("Failed to get Centrifugo token")))
            return
        }

        // OkHttp connects asynchronously and queues messages sent before the socket opens, so the
        // auth packet goes out as the first frame once the socket is open.
        val socket = socketFactory.newWebSocket(request, createSocketListener())
        val platform = if (isTv) TV_PLATFORM else MOBILE_PLATFORM
        // The auth packet and every subscription request use the same id, FIRST_PACKAGE (1).
        val authRequest = WebSocketAuthRequestDto(WebSocketAuthConnectRequestDto(token, platform), FIRST_PACKAGE)
        socket.send(json.encodeToJsonElement(WebSocketAuthRequestDto.serializer(), authRequest).toString())
        session = WebSocketHolder(socket)
    }

    // Socket callbacks go through the connection manager; failures and closes schedule a reconnect
    private fun createSocketListener() = object : WebSocketListener() {
        // Replays from a copy of the map, because subscribe writes back into subscriptions while
        // the replay runs.
        override fun onOpen(webSocket: WebSocket, response: Response) {
            // Topics stored while offline are sent again on the new socket.
            lazyHolder.value.onConnected { subscriptions.toMap().forEach { (topicId, token) -> subscribe(topicId, token) } }
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            lazyHolder.value.onMessage(text) { webSocketMessageParser(it) }
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            // Clears session only if this is the stored socket, so a late callback from an old
            // socket cannot drop a newer one. Example: socket A is closed, socket B is stored,
            // then A reports closed; session stays B.
            if (session?.socket === webSocket) session = null
            // active is passed as its value at callback time, while networkAvailable is a lambda,
            // so the manager reads it when it evaluates it.
            lazyHolder.value.onError(t, active, { networkAvailable }, { connect() })
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            if (session?.socket === webSocket) session = null
            lazyHolder.value.onClosed(active, { networkAvailable }, { connect() })
        }
    }

    /**
     * Returns the token only from a successful result; any other outcome gives null.
     */
    private suspend fun fetchToken(): String? {
        val result = apiCallHandler.invoke { centrifugoApi.getCentrifugoConnectionToken() }
        return if (result.isSuccess()) result.data.result.token else null
    }

    private fun closeSocket() {
        logger.d { "closeSocket" }
        reconnectionScheduler.cancelReconnect()
        // Code 1000 is normal closure in the WebSocket protocol. Clearing session right away means
        // the later callback for this socket fails the identity check.
        session?.socket?.close(SOCKET_CLOSE_STATUS_CODE, "Manual disconnect")
        session = null
    }

    /**
     * Unlike disconnect, it leaves active set, so a restored network reconnects.
     * OnConnectionClosed is emitted even when no socket was open.
     */
    private fun disconnectDueToNetworkLoss() {
        session?.let {
            it.socket.close(SOCKET_CLOSE_STATUS_CODE, "Network lost")
            session = null
        }
        reconnectionScheduler.cancelReconnect()
        stateFlow.tryEmit(WebSocketState.OnConnectionClosed)
    }

    /**
     * The topic is stored before the session check, so a subscribe made while offline is kept and
     * sent when the next socket opens.
     */
    override fun subscribe(topicId: String, subscriptionToken: String?) {
        logger.d { "subscribe to $topicId | $session" }
        subscriptions[topicId] = subscriptionToken
        val subscriptionRequest = WebSocketSubscriptionRequestDto(
            id = FIRST_PACKAGE,
            subscribe = WebSocketSubscriptionRequestDataDto(
                channel = topicId,
                token = subscriptionToken,
            )
        )

        // Local copy of the mutable property so the null check smart-casts.
        val session = session
        if (session == null) {
            logger.d { "Subscription failed. Reason - session == null" }
            return
        }

        session.socket.send(json.encodeToJsonElement(WebSocketSubscriptionRequestDto.serializer(), subscriptionRequest).toString())
    }

    /**
     * Clearing active stops network-restore reconnects and cancels an attempt still fetching its
     * token. Subscriptions stay, so a later connect sends them again.
     */
    override fun disconnect() {
        logger.e { "disconnect" }
        active = false

        closeSocket()
        stateFlow.tryEmit(WebSocketState.OnConnectionClosed)
    }

    /**
     * Also forgets every topic, so a later connect subscribes to nothing until subscribe is called
     * again.
     */
    override fun cleanup() {
        disconnect()
        subscriptions.clear()
    }

    private companion object {
        const val FIRST_PACKAGE = 1
        const val SOCKET_CLOSE_STATUS_CODE = 1000
        const val MOBILE_PLATFORM = "StreamApp (Android)"
        const val TV_PLATFORM = "StreamApp (AndroidTV)"
    }
}
