/*
 * Collects the fields of one JSON object during serialization and builds a JsonObject from them.
 * The parent encoder hands it each encoded field through putElement. buildObject then wraps the
 * collected map.
 */
package valvovia

import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/**
 * Encoder used by [Json]
 */
open class JsonObjectEncoder(json: Json, nodeConsumer: Function1<JsonElement, Unit> ) : JsonNodeEncoder(json, nodeConsumer) {
    /**
     * LinkedHashMap keeps fields in the order they were encoded; a repeated key replaces the value
     * but keeps its first position.
     */
    private val entries = LinkedHashMap<String, JsonElement>()

    override fun buildObject(): JsonElement = JsonObject(entries)

    override fun putElement(key: String, element: JsonElement) {
        entries[key] = element
    }

    final override fun <T : Any> encodeNullableSerializableElement(descriptor: SerialDescriptor, index: Int, serializer: SerializationStrategy<T>, value: T?) {
        // A null value is dropped completely unless explicitNulls is on, so the key is left out of
        // the output rather than written as null.
        if (value != null || configuration.explicitNulls) {
            super.encodeNullableSerializableElement(descriptor, index, serializer, value)
        }
    }
}
