/*
 * Exposes DivCount.fromJson as a function value over a parsing environment and a JSON object.
 */
package com.yandex.div2

import com.yandex.div.json.ParsingEnvironment
import org.json.JSONObject

internal object CountFromJson : (ParsingEnvironment, JSONObject) -> DivCount {
    override fun invoke(env: ParsingEnvironment, json: JSONObject): DivCount = DivCount.fromJson(env, json)
}
