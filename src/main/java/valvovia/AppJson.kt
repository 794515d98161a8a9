/*
 * Json subclass built directly from a given configuration and serializers module, passed on
 * unchanged.
 */
package valvovia

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonConfiguration
import kotlinx.serialization.modules.SerializersModule

class AppJson(
    configuration: JsonConfiguration,
    module: SerializersModule
) : Json(
    configuration,
    module
)
