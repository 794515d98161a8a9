/*
 * Lets a String field hold a JSON value of any shape by turning the decoded element back into
 * text.
 */
package one.premier.core.websocket.impl.data.network.entity

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder

// Кастомный сериализатор для получения сырого JSON
object RawJsonSerializer : KSerializer<String> {

    /**
     * Declared as a primitive string, so the field is described as a plain String.
     */
    private val rawJsonDescriptor = PrimitiveSerialDescriptor("RawJson", PrimitiveKind.STRING)

    /**
     * An object like {"a":1} comes back as the text {"a":1}, and a string value keeps its quotes;
     * any decoder that is not a JsonDecoder fails the cast with ClassCastException.
     */
    override fun deserialize(decoder: Decoder): String {
        // Этот сериализатор работает, только если мы используем JSON
        return (decoder as JsonDecoder).decodeJsonElement().toString()
    }

    /**
     * Writes the text as a JSON string, so raw JSON read in is written back quoted rather than as
     * the original element.
     */
    override fun serialize(encoder: Encoder, value: String) {
        // Нужно для соответствия интерфейсу
        encoder.encodeString(value)
    }

    override val descriptor: SerialDescriptor
        get() = rawJsonDescriptor
}
