/*
 * A stateless adapter that exposes DivStrokeStyleDashed.fromJson as a function taking a parsing
 * environment and a JSON object.
 */
package com.yandex.div2

import com.yandex.div.json.ParsingEnvironment
import org.json.JSONObject

internal object StrokeStyleDashedFromJson : (ParsingEnvironment, JSONObject) -> DivStrokeStyleDashed {
    override fun invoke(env: ParsingEnvironment, json: JSONObject): DivStrokeStyleDashed = DivStrokeStyleDashed.fromJson(env, json)
}
