/*
 * A stateless function object that hands a JSON object and its parsing environment straight to
 * UrlVariable.fromJson.
 */
package com.yandex.div2

import com.yandex.div.json.ParsingEnvironment
import org.json.JSONObject

internal object UrlVariableFromJson : (ParsingEnvironment, JSONObject) -> UrlVariable {
    override fun invoke(env: ParsingEnvironment, json: JSONObject): UrlVariable = UrlVariable.fromJson(env, json)
}
