package one.premier.core.websocket.impl.data.socket

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import one.premier.core.websocket.api.entity.WebSocketEvent
import one.premier.core.websocket.api.entity.WebSocketState
import one.premier.core.websocket.impl.utils.logger

/**
 * Управляет жизненным циклом соединения (колбеки Ok, Fail, Closed).
 * Принимает решение о переподключении и управляет состоянием сокета (State & Events).
 *
 * @param scope Скоуп для запуска корутин отправки сообщений.
 * @param reconnectionScheduler Логика расчета задержки и планирования попыток.
 * @param eventsFlow SharedFlow для отправки событий (Message/Failure).
 * @param socketState StateFlow для индикации текущего состояния соединения.
 */
internal class WebSocketConnectionManager(
    private val scope: CoroutineScope,
    private val reconnectionScheduler: ReconnectionScheduler,
    private val eventsFlow: MutableSharedFlow<WebSocketEvent>,
    private val socketState: MutableStateFlow<WebSocketState>,
) {
    /**
     * Always publishes OnConnectionClosed first and schedules a reconnect only when
     * shouldReconnect is true. A plain close leaves the attempt counter unchanged.
     */
    fun onClosed(
        shouldReconnect: Boolean,
        hasConnection: () -> Boolean,
        reconnect: suspend () -> Unit
    ) {
        logger.d { "[WebSocket] Connection closed. State -> OnConnectionClosed" }

        // Уведомляем подписчиков о факте закрытия
        socketState.tryEmit(WebSocketState.OnConnectionClosed)

        if (!shouldReconnect) return

        // Планируем переподключение через планировщик.
        reconnectionScheduler.scheduleReconnect(hasConnection, reconnect) {
            // StateFlow ignores a value equal to the current one, so this is visible only if the
            // state changed after the close.
            socketState.tryEmit(WebSocketState.OnConnectionClosed)
        }
    }

    fun onConnected(onConnected: () -> Unit) {
        logger.d { "[WebSocket] Connected successfully. State -> OnConnectionOpened" }

        socketState.tryEmit(WebSocketState.OnConnectionOpened)

        // Сбрасываем счетчик попыток только после успешного подключения.
        reconnectionScheduler.resetAttempts()

        // Runs last, so the caller already sees OnConnectionOpened and a reset counter.
        onConnected()
    }

    fun onError(
        error: Throwable?,
        shouldReconnect: Boolean,
        hasConnection: () -> Boolean,
        reconnect: suspend () -> Unit
    ) {
        logger.d { "[WebSocket] Connection error: $error" }

        // The failure is counted before scheduling, so the scheduler sees it. Only onConnected
        // resets the counter.
        reconnectionScheduler.incrementAttempts()

        // A null error still yields OnConnectionFailed that carries a throwable.
        val throwable = error ?: IllegalStateException("Unknown socket error")
        socketState.tryEmit(WebSocketState.OnConnectionFailed(throwable))

        if (!shouldReconnect) return

        // Схема переподключения идентична закрытию
        reconnectionScheduler.scheduleReconnect(hasConnection, reconnect) {
            socketState.tryEmit(WebSocketState.OnConnectionClosed)
        }
    }

    fun onMessage(rawData: String?, parser: (String) -> WebSocketEvent) {
        if (rawData == null) return

        // emit suspends until the flow can take the event, so it runs in scope. tryEmit drops a
        // Failure that cannot be buffered at once.
        when (val event = parser(rawData)) {
            is WebSocketEvent.Message -> scope.launch {
                eventsFlow.emit(event)
            }
            is WebSocketEvent.Failure -> eventsFlow.tryEmit(event)
        }
    }
}
