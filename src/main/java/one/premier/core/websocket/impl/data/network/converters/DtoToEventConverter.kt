/*
 * Maps a received topic DTO to a message event for the same topic.
 */
package one.premier.core.websocket.impl.data.network.converters

import one.premier.core.websocket.api.entity.WebSocketEvent
import one.premier.core.websocket.impl.data.network.entity.WebSocketTopicDataDto

internal class DtoToEventConverter {

    fun convert(from: WebSocketTopicDataDto): WebSocketEvent.Message {
        // Only publication.data becomes the event's payload.
        val message = from.publication.data

        return WebSocketEvent.Message(
            topicId = from.topicId,
            webSocketData = message,
        )
    }

}
