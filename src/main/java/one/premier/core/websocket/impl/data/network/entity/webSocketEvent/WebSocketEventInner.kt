package one.premier.core.websocket.impl.data.network.entity.webSocketEvent

/**
 * Внутреннее событие WebSocket: тип, сырые данные и ошибка.
 */
public class WebSocketEventInner(val type: WebSocketEventType, val rawData: String? = null, val error: Throwable? = null)
