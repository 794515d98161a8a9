/*
 * A stateless adapter that exposes DivPercentageSize.fromJson as a function taking a parsing
 * environment and a JSON object.
 */
package com.yandex.div2

import com.yandex.div.json.ParsingEnvironment
import org.json.JSONObject

internal object PercentageSizeFromJson : (ParsingEnvironment, JSONObject) -> DivPercentageSize {
    override fun invoke(env: ParsingEnvironment, json: JSONObject): DivPercentageSize = DivPercentageSize.fromJson(env, json)
}
