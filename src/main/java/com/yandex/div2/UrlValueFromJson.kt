/*
 * Exposes UrlValue.fromJson as a function value that takes a parsing environment and a JSON
 * object.
 */
package com.yandex.div2

import com.yandex.div.json.ParsingEnvironment
import org.json.JSONObject

internal object UrlValueFromJson : (ParsingEnvironment, JSONObject) -> UrlValue {
    override fun invoke(env: ParsingEnvironment, json: JSONObject): UrlValue = UrlValue.fromJson(env, json)
}
