/*
 * Calls deserialize on the held converter with all three arguments null and returns its result as
 * Any?.
 */
package valvovia

import io.ktor.serialization.kotlinx.json.ExperimentalJsonConverter

// Re-enters the suspended ExperimentalJsonConverter.deserialize call.
class JsonDeserializeContinuation(private val converterRef: ExperimentalJsonConverter) {
    public suspend operator fun invoke(): Any? {
        return converterRef.deserialize(null, null, null)
    }
}
