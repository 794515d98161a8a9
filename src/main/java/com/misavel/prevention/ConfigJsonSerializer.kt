/*
 * Serializes a remote configuration to JSON by wrapping it in an AndroidConfig and encoding it
 * with default Json settings.
 */
package com.misavel.prevention

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

fun toJson(config: RemoteConfig2): String {
    val androidConfig = AndroidConfig(
        remoteConfig = config
    )
    return Json.encodeToString(androidConfig)
}
