/*
 * Exposes BoolValue.fromJson as a function value that takes a parsing environment and a JSON
 * object.
 */
package com.yandex.div2

import com.yandex.div.json.ParsingEnvironment
import org.json.JSONObject

internal object BoolValueFromJson : (ParsingEnvironment, JSONObject) -> BoolValue {
    override fun invoke(env: ParsingEnvironment, json: JSONObject): BoolValue = BoolValue.fromJson(env, json)
}
