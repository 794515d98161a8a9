/*
 * A stateless function object that hands a JSON object and its parsing environment straight to
 * DivStrokeStyle.fromJson.
 */
package com.yandex.div2

import com.yandex.div.json.ParsingEnvironment
import org.json.JSONObject

internal object StrokeStyleFromJson : (ParsingEnvironment, JSONObject) -> DivStrokeStyle {
    override fun invoke(env: ParsingEnvironment, json: JSONObject): DivStrokeStyle = DivStrokeStyle.fromJson(env, json)
}
