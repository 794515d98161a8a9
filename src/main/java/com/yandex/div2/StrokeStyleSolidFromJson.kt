/*
 * A stateless adapter that exposes DivStrokeStyleSolid.fromJson as a function taking a parsing
 * environment and a JSON object.
 */
package com.yandex.div2

import com.yandex.div.json.ParsingEnvironment
import org.json.JSONObject

internal object StrokeStyleSolidFromJson : (ParsingEnvironment, JSONObject) -> DivStrokeStyleSolid {
    override fun invoke(env: ParsingEnvironment, json: JSONObject): DivStrokeStyleSolid = DivStrokeStyleSolid.fromJson(env, json)
}
