/*
 * Exposes DivPivot.fromJson as a function value over a parsing environment and a JSON object.
 */
package com.yandex.div2

import com.yandex.div.json.ParsingEnvironment
import org.json.JSONObject

internal object PivotFromJson : (ParsingEnvironment, JSONObject) -> DivPivot {
    override fun invoke(env: ParsingEnvironment, json: JSONObject): DivPivot = DivPivot.fromJson(env, json)
}
