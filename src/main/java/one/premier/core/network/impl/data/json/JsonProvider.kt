/*
 * Creates a compact, lenient kotlinx Json that encodes defaults and ignores unknown keys.
 */
package one.premier.core.network.impl.data.json

import kotlinx.serialization.json.Json

class JsonProvider {
    fun create() =
        Json {
            prettyPrint = false
            encodeDefaults = true
            isLenient = true
            ignoreUnknownKeys = true
        }
}
