/*
 * A stateless function object that forwards a parsing environment and a JSON object to
 * DivIndicator.fromJson.
 */
package com.yandex.div2

import com.yandex.div.json.ParsingEnvironment
import org.json.JSONObject

internal object IndicatorFromJson : (ParsingEnvironment, JSONObject) -> DivIndicator {
    override fun invoke(env: ParsingEnvironment, json: JSONObject): DivIndicator = DivIndicator.fromJson(env, json)
}
