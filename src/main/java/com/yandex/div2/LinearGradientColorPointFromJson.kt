/*
 * A stateless function object that builds a DivLinearGradient.ColorPoint from a JSONObject by
 * forwarding environment and JSON to ColorPoint.fromJson.
 */
package com.yandex.div2

import com.yandex.div.json.ParsingEnvironment
import org.json.JSONObject

object LinearGradientColorPointFromJson : Function2<ParsingEnvironment, JSONObject, DivLinearGradient.ColorPoint> {
    override fun invoke(env: ParsingEnvironment, json: JSONObject) = DivLinearGradient.ColorPoint.fromJson(env, json)
}
