package one.premier.core.websocket.impl.data.socket

import gpm.tnt_premier.objects.exceptions.CentrifugoSocketException
import kotlinx.serialization.json.Json
import one.premier.core.websocket.api.entity.WebSocketEvent
import one.premier.core.websocket.impl.data.network.converters.DtoToEventConverter
import one.premier.core.websocket.impl.data.network.entity.WebSocketResponseDto

/**
 * Отвечает за превращение сырой строки в строгую типизированную модель [WebSocketEvent],
 * изолируя процесс парсинга и маппинга от логики сетевого соединения.
 */
internal class WebSocketMessageParser(
    private val converter: DtoToEventConverter, private val json: Json
) {

    /**
     * Парсит сырую строку в доменное событие.
     * @param message JSON-строка от сервера
     */

    operator fun invoke(message: String): WebSocketEvent {
        // runCatching turns any decoding failure into null, so malformed JSON becomes a Failure
        // rather than a thrown exception.
        val response = runCatching {
            json.decodeFromString<WebSocketResponseDto>(message)
        }.getOrNull()

        val error = response?.error

        return when {
            response == null -> {
                val e = IllegalStateException("Response message is null")
                WebSocketEvent.Failure(e)
            }
            // error is checked before push, so a response that carries both yields a Failure.
            error != null -> {
                val e = CentrifugoSocketException(error.code, error.message)
                WebSocketEvent.Failure(e)
            }
            else -> {
                val push = response.push
                // A response with neither error nor push also becomes a Failure.
                push?.let { converter.convert(it) } ?: run {
                    val e = IllegalStateException("Empty socket response body")
                    WebSocketEvent.Failure(e)
                }
            }
        }
    }
}
